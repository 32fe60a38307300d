/*
 * Server picker that shows servers as country groups in a sectioned list and records the user's
 * choice in GlobalViewModel. groupServers splits the server list that arrives through the view
 * model's LiveData into four group lists: free or premium, crossed with V2RAY or any other type.
 * The selectedType field decides which free/premium pair updateAdapter turns into Favorites, Free
 * Servers and Premium Servers sections. Tab clicks, search text and favorite changes all re-render
 * through updateAdapter, which creates the adapter on first use and reuses it afterwards. Tapping
 * a server either shows the premium dialog or selects the server, shows an interstitial ad and
 * closes the screen.
 */
package com.evlavia.internetaccess.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.ServerGroupAdapter;
import com.evlavia.internetaccess.enums.ServerType;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.models.ServerGroup;
import com.evlavia.internetaccess.models.ServerListItem;
import com.evlavia.internetaccess.utils.FavoritesManager;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LocationActivity extends AppCompatActivity {

    /**
     * View references are filled by bindViews in onCreate; later methods assume they are non-null.
     */
    public RecyclerView serverList;
    public EditText searchInput;

    /**
     * The selected tab gets the tab_selected background and white text, and the other gets a
     * transparent background and text_secondary; selectServerType swaps them.
     */
    public TextView v2rayTab, openVpnTab;

    public ImageView backButton;

    /**
     * Stays null until the first updateAdapter call creates it; after that, only its items and
     * flags are replaced.
     */
    public ServerGroupAdapter adapter;

    /**
     * groupServers reassigns these with freshly built lists on every server update rather than
     * refilling them in place.
     */
    public List<ServerGroup> freeV2rayGroups = new ArrayList<>();
    public List<ServerGroup> freeOpenVpnGroups = new ArrayList<>();

    public List<ServerGroup> premiumV2rayGroups = new ArrayList<>();
    public List<ServerGroup> premiumOpenVpnGroups = new ArrayList<>();

    /** Currently selected server type - stored here, NOT in the ViewModel. */
    public ServerType selectedType = ServerType.V2RAY;

    /**
     * Assigned first in onCreate because observeViewModel, onServerClick and updateAdapter all
     * read it.
     */
    public GlobalViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        
        EdgeToEdge.enable(this);
        StatusBarUtils.setupStatusBar(this);
        
        setContentView(R.layout.activity_location);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // Views are bound and listeners attached before observeViewModel, so server data reaching
        // groupServers and updateAdapter finds serverList already set up.
        bindViews();
        setupEmpty();
        bindTabClicks();
        addSearchWatcher();
        bindBackButton();
        observeViewModel();

        // The callback disables itself before re-dispatching, so the dispatcher passes the press
        // to the next handler instead of calling this one again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Hand the back press on to the default handling
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    /** Wires up all ViewModel-backed LiveData observers. */
    public final void observeViewModel() {
        // A null or empty list is ignored, so the groups built from the last non-empty list stay
        // on screen.
        viewModel.getServersLiveData().observe(this, servers -> {
            if (servers != null && !servers.isEmpty()) {
                groupServers(servers);
            }
        });

        // Keeps the adapter's highlighted server in step with selections made anywhere through the
        // view model; a null selection is ignored.
        viewModel.getSelectedServerLiveData().observe(this, selected -> {
            if (selected != null) {
                updateSelectedServer(selected.getId());
            }
        });
    }

    private void bindViews() {
        backButton = findViewById(R.id.btn_back);
        searchInput = findViewById(R.id.etSearch);
        v2rayTab = findViewById(R.id.btnV2ray);
        openVpnTab = findViewById(R.id.btnOpenVPN);
        serverList = findViewById(R.id.rvServers);
        // Without a layout manager the RecyclerView lays out no items.
        serverList.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void bindTabClicks() {
        v2rayTab.setOnClickListener(this::selectV2ray);
        openVpnTab.setOnClickListener(this::selectOpenVpn);
    }

    public final void bindBackButton() {
        backButton.setOnClickListener(this::onBackClick);
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void setupEmpty() {
        // Adapter is created inside updateAdapter() once grouped data is ready.
    }

    /**
     * Only a tier equal to "pro" or "premium", ignoring case, counts as premium here. A premium
     * status of null counts as not premium, so for example tier "PRO" with an unknown status opens
     * the dialog and selects nothing.
     */
    public final void onServerClick(Server server) {
        boolean isPremiumServer = "pro".equalsIgnoreCase(server.getTier())
                || "premium".equalsIgnoreCase(server.getTier());
        boolean isPremiumUser = Boolean.TRUE.equals(viewModel.getPremiumStatus().getValue());

        if (isPremiumServer && !isPremiumUser) {
            showPremiumDialog();
            return;
        }

        // Set selected server
        viewModel.selectServer(server);
        updateSelectedServer(server.getId());

        // Show an ad, then close the screen
        viewModel.showInterstitialAd(this, new GlobalViewModel.adViewListener() {
            @Override
            public void onAdFailed(String err) {
                finish();
            }
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Upgrade opens Dashboard with extra "tab" set to 4 and leaves this screen on the back stack;
     * Cancel only dismisses the dialog.
     */
    public final void showPremiumDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Premium Server")
                .setMessage("This server is only available for Premium users. Would you like to upgrade to Premium?")
                .setPositiveButton("Upgrade", (dialog, which) -> {
                    Intent intent = new Intent(this, Dashboard.class);
                    intent.putExtra("tab", 4);
                    startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Registered in updateAdapter as the adapter's upgrade click listener; it starts the same
     * intent as the dialog's Upgrade button.
     */
    public final void goToDashboard() {
        Intent intent = new Intent(this, Dashboard.class);
        intent.putExtra("tab", 4);
        startActivity(intent);
    }

    public final void selectV2ray(View view) {
        selectServerType(ServerType.V2RAY);
    }

    public final void selectOpenVpn(View view) {
        selectServerType(ServerType.OPEN_VPN);
    }

    public final void selectServerType(ServerType type) {
        // selectedType is written before the list is rebuilt because applyFilter and
        // refreshCurrentList read it to pick the pair of lists.
        selectedType = type;

        if (type == ServerType.V2RAY) {
            v2rayTab.setBackgroundResource(R.drawable.tab_selected);
            v2rayTab.setTextColor(ContextCompat.getColor(this, R.color.white));

            openVpnTab.setBackgroundColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
            openVpnTab.setTextColor(
                    ContextCompat.getColor(this, R.color.text_secondary));

        } else {
            openVpnTab.setBackgroundResource(R.drawable.tab_selected);
            openVpnTab.setTextColor(ContextCompat.getColor(this, R.color.white));

            v2rayTab.setBackgroundColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
            v2rayTab.setTextColor(
                    ContextCompat.getColor(this, R.color.text_secondary));
        }

        // Show correct list

        updateAdapter(
                type == ServerType.V2RAY ? freeV2rayGroups : freeOpenVpnGroups,
                type == ServerType.V2RAY ? premiumV2rayGroups : premiumOpenVpnGroups
        );
        // Clears any query from the previous tab so the new tab starts unfiltered.
        searchInput.setText("");
    }

    /**
     * Registered as the adapter's favorite-change listener; it rebuilds from the full lists of the
     * current tab and does not reapply the search text.
     */
    public final void refreshCurrentList() {
        if (selectedType == ServerType.V2RAY) {
            updateAdapter(freeV2rayGroups, premiumV2rayGroups);
        } else {
            updateAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
        }
    }

    /**
     * Each element of the raw list is cast to Server, so any other element type throws
     * ClassCastException. All four lists are cleared and then replaced, so each call fully
     * replaces the previous grouping.
     */
    public final void groupServers(ArrayList list) {
        freeV2rayGroups.clear();
        freeOpenVpnGroups.clear();
        premiumV2rayGroups.clear();
        premiumOpenVpnGroups.clear();

        Map<String, List<Server>> freeMapV2 = new HashMap<>();
        Map<String, List<Server>> freeMapOpen = new HashMap<>();
        Map<String, List<Server>> premiumMapV2 = new HashMap<>();
        Map<String, List<Server>> premiumMapOpen = new HashMap<>();

        for (Object obj : list) {
            Server server = (Server) obj;

            // ✅ Group name (country)
            String countryName = server.getCountry() != null
                    ? server.getCountry()
                    : server.getCountryName();

            // The group key is getCountry, falling back to getCountryName, then to "Unknown" when
            // both are null.
            if (countryName == null) countryName = "Unknown";

            // ✅ Handle null-safe tier & plan
            String tier = server.getTier() != null ? server.getTier().toLowerCase(Locale.US) : "";
            String plan = server.getPlan() != null ? server.getPlan().toLowerCase(Locale.US) : "";

            // ✅ Decide server priority
            boolean isPremium =
                    tier.contains("pro") ||
                            plan.contains("pro") ||
                            plan.contains("premium") ||
                            plan.contains("paid");

            // A server matching both tests counts as free. For example, tier "Pro" with plan "Free
            // trial" sets both flags and ends up free, while a null tier with plan "Paid" ends up
            // "pro". When neither flag is set, the lowercased tier is kept as it is.
            boolean isFree =
                    tier.contains("free") ||
                            plan.contains("free");

            // ✅ Tier priority: free wins over premium
            if (isPremium && !isFree) {
                tier = "pro";
            } else if (isFree) {
                tier = "free";
            }

            // Any type other than V2RAY, including null, goes to the OpenVpn buckets.
            boolean isV2Ray = server.getType() == ServerType.V2RAY;

            // ---------- Assign correct bucket ----------
            Map<String, List<Server>> targetMap;

            if (tier.equals("pro") && isV2Ray) {
                targetMap = premiumMapV2;
            } else if (tier.equals("pro") && !isV2Ray) {
                targetMap = premiumMapOpen;
            } else if (isV2Ray) {
                targetMap = freeMapV2;
            } else {
                targetMap = freeMapOpen;
            }

            // A country's list is created on its first server, and servers keep their input order
            // within a country.
            if (!targetMap.containsKey(countryName)) {
                targetMap.put(countryName, new ArrayList<>());
            }

            targetMap.get(countryName).add(server);
        }

        // ---------- Build Groups ----------
        freeV2rayGroups = buildServerGroups(freeMapV2);
        freeOpenVpnGroups = buildServerGroups(freeMapOpen);
        premiumV2rayGroups = buildServerGroups(premiumMapV2);
        premiumOpenVpnGroups = buildServerGroups(premiumMapOpen);

        // ---------- Refresh UI ----------
        if (selectedType == ServerType.V2RAY) {
            updateAdapter(freeV2rayGroups, premiumV2rayGroups);
        } else {
            updateAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
        }
    }

    /**
     * Each map entry becomes one group whose flag is the first server's icon URL, or "" when that
     * URL is null. Groups are sorted by name, ignoring case, with null names sorted as "".
     */
    public final List<ServerGroup> buildServerGroups(Map<String, List<Server>> map) {
        List<ServerGroup> list = new ArrayList<>();
        for (Map.Entry<String, List<Server>> entry : map.entrySet()) {
            String flag = entry.getValue().isEmpty() ? "" : (entry.getValue().get(0).getIconUrl() != null ? entry.getValue().get(0).getIconUrl() : "");
            list.add(new ServerGroup(entry.getKey(), flag, entry.getValue()));
        }
        // Sort groups by groupName
        Collections.sort(list, (g1, g2) -> {
            String name1 = g1.getGroupName() != null ? g1.getGroupName() : "";
            String name2 = g2.getGroupName() != null ? g2.getGroupName() : "";
            return name1.compareToIgnoreCase(name2);
        });
        return list;
    }

    public final void addSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, with the text as it stands after the
                // change.
                applyFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void applyFilter(String query) {
        // An empty query restores the full lists of the current tab instead of filtering.
        if (query.isEmpty()) {
            // Show original lists
            if (selectedType == ServerType.V2RAY) {
                updateAdapter(freeV2rayGroups, premiumV2rayGroups);
            } else {
                updateAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
            }
            return;
        }

        // Lowercased with Locale.US to match the Locale.US lowercasing of names, cities and
        // regions in filterGroups.
        query = query.toLowerCase(Locale.US);
        String finalQuery = query;

        List<ServerGroup> freeList = selectedType == ServerType.V2RAY ? freeV2rayGroups : freeOpenVpnGroups;
        List<ServerGroup> premiumList = selectedType == ServerType.V2RAY ? premiumV2rayGroups : premiumOpenVpnGroups;

        List<ServerGroup> filteredFree = filterGroups(freeList, finalQuery);
        List<ServerGroup> filteredPremium = filterGroups(premiumList, finalQuery);

        updateAdapter(filteredFree, filteredPremium);
    }

    /**
     * A group whose name contains the query is kept as it is, with all its servers. Otherwise a
     * new expanded group holds only the servers whose name, city or region contains it, and groups
     * with no match are dropped. For example, "par" against a "France" group with Paris and Lyon
     * servers yields a new France group holding only Paris. The input groups are never modified.
     */
    public final List<ServerGroup> filterGroups(List<ServerGroup> groups, String query) {
        List<ServerGroup> filtered = new ArrayList<>();

        for (ServerGroup group : groups) {

            String groupName = group.getGroupName() != null ? group.getGroupName() : "";

            // ✅ Match group name
            if (groupName.toLowerCase(Locale.US).contains(query)) {
                filtered.add(group);
                continue;
            }

            // ✅ Match servers (name OR city OR region)
            List<Server> matchedServers = new ArrayList<>();

            for (Server s : group.getServers()) {

                String name = s.getName() != null ? s.getName() : "";
                String city = s.getCity() != null ? s.getCity() : "";
                String region = s.getRegion() != null ? s.getRegion() : "";

                if (name.toLowerCase(Locale.US).contains(query)
                        || city.toLowerCase(Locale.US).contains(query)
                        || region.toLowerCase(Locale.US).contains(query)) {

                    matchedServers.add(s);
                }
            }

            // ✅ If any matched → keep expanded
            if (!matchedServers.isEmpty()) {
                ServerGroup newGroup = new ServerGroup(
                        group.getGroupName(),
                        group.getGroupKey(),
                        matchedServers
                );
                newGroup.setExpanded(true);
                filtered.add(newGroup);
            }
        }

        return filtered;
    }

    public final void updateAdapter(List<ServerGroup> freeGroups, List<ServerGroup> premiumGroups) {
        Server selected = viewModel.getSelectedServerLiveData().getValue();
        String selectedId = selected != null ? selected.getId() : null;
        List<ServerListItem> finalList = new ArrayList<>();
        FavoritesManager favoritesManager = FavoritesManager.getInstance(this);
        boolean isPremiumUser = Boolean.TRUE.equals(viewModel.getPremiumStatus().getValue());

        // For a non-premium user, every group name in the premium list passed in is removed from
        // favorites; while a search is active, that list is the filtered one.
        if (!isPremiumUser && premiumGroups != null && !premiumGroups.isEmpty()) {
            Set<String> premiumGroupNames = new HashSet<>();
            for (ServerGroup g : premiumGroups) {
                premiumGroupNames.add(g.getGroupName());
            }
            favoritesManager.removeFavorites(premiumGroupNames);
        }

        // Combine all groups for favorites extraction
        List<ServerGroup> allGroups = new ArrayList<>();
        if (freeGroups != null) allGroups.addAll(freeGroups);
        if (premiumGroups != null) allGroups.addAll(premiumGroups);

        // 1. Favorites section
        List<ServerGroup> favoriteGroups = new ArrayList<>();
        for (ServerGroup group : allGroups) {
            if (favoritesManager.isFavorite(group.getGroupName())) {
                favoriteGroups.add(group);
            }
        }
        // A section header is added only when its section has groups. Example: free France and
        // Germany, premium Japan, Germany a favorite, non-premium user. Japan is removed from
        // favorites, leaving seven items: Favorites, Germany, Free Servers, France, Germany,
        // Premium Servers, Japan.
        if (!favoriteGroups.isEmpty()) {
            finalList.add(new ServerListItem("Favorites"));
            for (ServerGroup group : favoriteGroups) {
                finalList.add(new ServerListItem(group, "Favorites"));
            }
        }

        // 2. Free section
        if (freeGroups != null && !freeGroups.isEmpty()) {
            finalList.add(new ServerListItem("Free Servers"));
            for (ServerGroup group : freeGroups) {
                finalList.add(new ServerListItem(group, "Free Servers"));
            }
        }

        // 3. Premium section
        if (premiumGroups != null && !premiumGroups.isEmpty()) {
            finalList.add(new ServerListItem("Premium Servers"));
            for (ServerGroup group : premiumGroups) {
                finalList.add(new ServerListItem(group, "Premium Servers"));
            }
        }

        // The listeners are attached once, when the adapter is created; later calls only swap the
        // item list.
        if (adapter == null) {
            adapter = new ServerGroupAdapter(finalList, this::onServerClick);
            adapter.setUpgradeClickListener(this::goToDashboard);
            adapter.setFavoriteChangeListener(this::refreshCurrentList);
            serverList.setAdapter(adapter);
        } else {
            adapter.setItems(finalList);
        }
        // Premium status and the selected server id are pushed on every call, so a rebuilt list
        // keeps its highlight.
        adapter.setPremiumUser(isPremiumUser);
        adapter.setSearchQuery(selectedId);
    }

    /**
     * Passes the id through setSearchQuery, the same call updateAdapter uses; before the adapter
     * exists, the call is ignored.
     */
    public final void updateSelectedServer(String serverId) {
        if (adapter != null) {
            adapter.setSearchQuery(serverId);
        }
    }

}
