/*
 * Builds a sectioned server picker from a flat list of ServerListItem entries. Type 0 entries are
 * section titles; any other type is a group row that expands to show its servers in a nested
 * ServerListAdapter. A group row combines a flag, a favourites star, a premium badge and an expand
 * state, which is stored on the ServerGroup model so it survives recycling. Changing premium
 * status or the search query rebinds every row. Favourite toggles go through the FavoritesManager
 * singleton and are reported to an optional listener, while server taps and upgrade requests go to
 * their own listeners.
 */
package com.evlavia.internetaccess.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.models.ServerGroup;
import com.evlavia.internetaccess.models.ServerListItem;
import com.evlavia.internetaccess.utils.FavoritesManager;
import com.evlavia.internetaccess.utils.Helper;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for grouping servers by country with expand/collapse functionality
 * Supports both section headers and server groups
 */
public class ServerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ServerListItem> items;
    public OnServerClickListener serverListener;
    public OnUpgradeClickListener upgradeListener;

    public OnFavoriteChangeListener favoriteListener;
    /**
     * Passed to each nested ServerListAdapter at bind time; null means no query.
     */
    public String searchQuery;
    /**
     * Controls the Premium Servers upgrade button and whether a non-premium user may add premium
     * groups to favourites.
     */
    public boolean isPremiumUser = false;

    public void setFavoriteChangeListener(OnFavoriteChangeListener listener) {
        this.favoriteListener = listener;
    }

    public ServerGroupAdapter(List<ServerListItem> items, OnServerClickListener serverListener) {
        this.items = items;
        this.serverListener = serverListener;
        this.searchQuery = null;
        this.isPremiumUser = false;
    }

    public void setPremiumUser(boolean isPremium) {
        this.isPremiumUser = isPremium;
        // A full rebind is needed because the header buttons and the favourite gating in existing
        // rows both read this flag.
        notifyDataSetChanged();
    }

    public void setSearchQuery(String query) {
        this.searchQuery = query;
        // Each group row then builds a new nested adapter that carries the query.
        notifyDataSetChanged();  // Refresh all views
    }

    public void setUpgradeClickListener(OnUpgradeClickListener listener) {
        this.upgradeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type picks the holder: onCreateViewHolder maps 0 to a header and any other
        // value to a group row, and onBindViewHolder casts on the same test, so the two must
        // agree.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a section header
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_section_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_server_group, parent, false);
            return new ServerGroupViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServerListItem item = items.get(position);

        if (item.getType() == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.title.setText(item.getName());

            // Show upgrade button for Premium Servers section if user is not premium
            if (item.getName().equals("Premium Servers") && !isPremiumUser) {
                headerHolder.upgradeButton.setVisibility(View.VISIBLE);
                headerHolder.upgradeButton.setOnClickListener(v -> {
                    if (upgradeListener != null) {
                        upgradeListener.onUpgradeRequested();
                    }
                });
            } else {
                headerHolder.upgradeButton.setVisibility(View.GONE);
            }

            // Adjust header top padding - Premium Servers section gets a larger one
            if (item.getName().equals("Premium Servers")) {
                // The dp values are multiplied by screen density, so on a 2.0-density screen
                // Premium Servers gets 32 px of top padding and other headers get 8 px; the left,
                // right and bottom padding are kept from the layout.
                headerHolder.itemView.setPadding(
                        headerHolder.itemView.getPaddingLeft(),
                        (int) (16 * headerHolder.itemView.getContext().getResources().getDisplayMetrics().density), // 16dp
                        headerHolder.itemView.getPaddingRight(),
                        headerHolder.itemView.getPaddingBottom()
                );
            } else {
                // Other sections - smaller top padding
                headerHolder.itemView.setPadding(
                        headerHolder.itemView.getPaddingLeft(),
                        (int) (4 * headerHolder.itemView.getContext().getResources().getDisplayMetrics().density), // 4dp
                        headerHolder.itemView.getPaddingRight(),
                        headerHolder.itemView.getPaddingBottom()
                );
            }

        } else {
            ServerGroupViewHolder groupHolder = (ServerGroupViewHolder) holder;
            ServerGroup group = item.getGroup();

            // Load flag based on group key, or on group name for BGMI groups
            String serverKey = group.getGroupKey();
            String serverName = group.getGroupName();
            
            // BGMI groups use their name as the flag key
            if (serverName != null && serverName.toLowerCase(Locale.US).contains("bgmi")) {
                serverKey = serverName;
            }
            
            // Resolve the flag drawable for the key
            if (serverKey != null && !serverKey.isEmpty()) {
                // A null or empty key clears the flag image.
                Drawable flagDrawable = Helper.getFlagDrawable(serverKey, groupHolder.itemView.getContext());
                groupHolder.flag.setImageDrawable(flagDrawable);
            } else {
                // Clearing the image here stops a recycled row from keeping the previous group's
                // flag.
                groupHolder.flag.setImageDrawable(null);
            }

            groupHolder.countryName.setText(group.getGroupName());
            // Counts the group's servers, so three servers read "3 Locations"; getServers must be
            // non-null.
            groupHolder.serverCount.setText(group.getServers().size() + " Locations");

            // Favorites functionality
            FavoritesManager favoritesManager = FavoritesManager.getInstance(groupHolder.itemView.getContext());
            // Favourites are keyed by group name, so two groups with the same name share one star
            // state.
            boolean isFavorite = favoritesManager.isFavorite(group.getGroupName());
            
            // Update favorite icon
            groupHolder.favoriteIcon.setImageResource(
                isFavorite ? R.drawable.ic_star_filled : R.drawable.ic_star_outline
            );

            // Check if server is premium - check multiple possible values
            boolean isPremium = false;
            // Premium is judged only from the first server's tier, matching "pro" or "premium" in
            // any case; an empty group counts as not premium.
            if (!group.getServers().isEmpty()) {
                String serverTier = group.getServers().get(0).getTier();
                isPremium = serverTier != null && 
                           (serverTier.equalsIgnoreCase("pro") || 
                            serverTier.equalsIgnoreCase("premium"));
            }
            
            // Check if we're in the Favorites section
            boolean isInFavoritesSection = "Favorites".equals(item.getLabel());
            
            // Show premium badge ONLY if it's a premium server AND it's in the Favorites section
            if (isPremium && isInFavoritesSection && groupHolder.premiumBadge != null) {
                groupHolder.premiumBadge.setVisibility(View.VISIBLE);
            } else if (groupHolder.premiumBadge != null) {
                groupHolder.premiumBadge.setVisibility(View.GONE);
            }

             // Favorite click listener with premium check
            final boolean finalIsPremium = isPremium;
            groupHolder.favoriteIcon.setOnClickListener(v -> {
                // The state is re-read at click time instead of reusing isFavorite from bind,
                // because the star may have been toggled since then.
                boolean currentlyFavorite = favoritesManager.isFavorite(group.getGroupName());
                // Check if trying to favorite a premium server as free user
                if (finalIsPremium && !isPremiumUser && !currentlyFavorite) {
                    Toast.makeText(groupHolder.itemView.getContext(),
                        "Please Upgrade to Premium!",
                        Toast.LENGTH_SHORT).show();
                    return;
                }
                // toggleFavorite's return value drives the icon directly, without rebinding the
                // row.
                boolean nowFavorite = favoritesManager.toggleFavorite(group.getGroupName());
                groupHolder.favoriteIcon.setImageResource(
                    nowFavorite ? R.drawable.ic_star_filled : R.drawable.ic_star_outline
                );
                // Add animation
                groupHolder.favoriteIcon.animate()
                    .scaleX(1.3f)
                    .scaleY(1.3f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        groupHolder.favoriteIcon.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(150)
                            .start();
                    })
                    .start();
                
                // Notify favorites changed (for immediate UI update)
                if (favoriteListener != null) {
                    // The adapter never changes its own items, so this callback is how the owner
                    // learns to rebuild sections such as Favorites.
                    favoriteListener.onFavoritesChanged();
                }
            });

            // Setup server list
            ServerListAdapter serverAdapter = new ServerListAdapter(
                group.getServers(),
                serverListener,
                searchQuery
            );
            // A fresh layout manager and nested adapter are attached on every bind, so the inner
            // list always reflects the current group's servers, the click listener and the search
            // query.
            groupHolder.serverList.setLayoutManager(new LinearLayoutManager(groupHolder.itemView.getContext()));
            groupHolder.serverList.setAdapter(serverAdapter);

            // Expand/collapse state
            boolean isExpanded = group.isExpanded();
            groupHolder.serverList.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            // A 180-degree turn flips the arrow while the group is expanded.
            groupHolder.expandIcon.setRotation(isExpanded ? 180 : 0);

            // Update root layout background for active state
            if (isExpanded) {
                groupHolder.rootLayout.setBackgroundResource(R.drawable.server_group_card_bg_expanded);
                // These are 8 raw pixels, not scaled by density as the header padding is.
                groupHolder.rootLayout.setPadding(0, 8, 0, 8);
            } else {
                groupHolder.rootLayout.setBackgroundResource(R.drawable.server_group_card_bg);
                groupHolder.rootLayout.setPadding(0, 0, 0, 0);
            }

            // Expand/collapse listener
            groupHolder.headerLayout.setOnClickListener(v -> {
                // The new state is stored on the model, and rebinding the row redraws visibility,
                // arrow and background through this same method.
                group.setExpanded(!group.isExpanded());
                notifyItemChanged(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Update the server list items
     */
    public void setItems(List<ServerListItem> newItems) {
        // The list reference is replaced and everything is refreshed, since the new items may
        // differ in count and in view type.
        this.items = newItems;
        notifyDataSetChanged();
    }


    /**
     * Callback for favorites changed
     */
    public interface OnFavoriteChangeListener {
        void onFavoritesChanged();
    }

    /**
     * Callback for server click
     */
    public interface OnServerClickListener {
        void onServerClick(Server server);
    }

    /**
     * Callback for upgrade button click
     */
    public interface OnUpgradeClickListener {
        void onUpgradeRequested();
    }

    /**
     * ViewHolder for section headers
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View upgradeButton;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvSectionTitle);
            upgradeButton = itemView.findViewById(R.id.btnUpgrade);
        }
    }

    /**
     * ViewHolder for server group items
     */
    public static class ServerGroupViewHolder extends RecyclerView.ViewHolder {
        public View headerLayout;
        public View rootLayout;
        public ImageView flag;
        public TextView countryName;
        public TextView serverCount;
        public ImageView premiumBadge;
        public ImageView favoriteIcon;
        public ImageView expandIcon;
        public RecyclerView serverList;

        public ServerGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.headerLayout);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            flag = itemView.findViewById(R.id.ivFlag);
            countryName = itemView.findViewById(R.id.tvCountryName);
            serverCount = itemView.findViewById(R.id.tvServerCount);
            premiumBadge = itemView.findViewById(R.id.ivPremium);
            favoriteIcon = itemView.findViewById(R.id.ivFavorite);
            expandIcon = itemView.findViewById(R.id.ivExpandIcon);
            serverList = itemView.findViewById(R.id.rvServers);
        }
    }
}
