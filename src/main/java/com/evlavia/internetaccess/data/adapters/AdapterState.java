/*
 * Binds a list of VirtualNetwork entries into item_sub_server cards for a RecyclerView.
 * onCreateViewHolder inflates the layout, checks that its child views exist and wraps them in an
 * ItemSubServerBinding held by ViewHolderState. onBindViewHolder then fills each card from the
 * item at that position: a title from the state or country name, a randomly drawn ping text, a
 * badge chosen by the premium flag and server type, and a click listener. The list and the premium
 * flag are fixed at construction, and the click callback receives the bound VirtualNetwork.
 */
package com.evlavia.internetaccess.data.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.model.servers.Country;
import com.evlavia.internetaccess.data.model.servers.PingNumbers;
import com.evlavia.internetaccess.data.model.servers.State;
import com.evlavia.internetaccess.data.model.servers.VirtualNetwork;

import com.evlavia.internetaccess.databinding.ItemSubServerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class AdapterState extends RecyclerView.Adapter<AdapterState.ViewHolderState> {

    /**
     * Backing items; its size is the item count, and each position indexes straight into it.
     */
    private final List<VirtualNetwork> virtualNetworks;
    /**
     * When true, every card hides its badge whatever the server type.
     */
    private final boolean isPremium;
    private Function1<? super VirtualNetwork, Unit> onClick;

    public AdapterState(List<VirtualNetwork> virtualNetworks, boolean isPremium,
            Function1<? super VirtualNetwork, Unit> onClick) {
        Intrinsics.checkNotNullParameter(virtualNetworks, "virtualNetworks");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.virtualNetworks = virtualNetworks;
        this.isPremium = isPremium;
        this.onClick = onClick;
    }

    @Override
    public final int getItemCount() {
        return virtualNetworks.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(ViewHolderState viewHolderState, int position) {
        String name;
        Integer pingStart;
        Integer pingEnd;
        Intrinsics.checkNotNullParameter(viewHolderState, "holder");
        VirtualNetwork virtualNetwork = virtualNetworks.get(position);
        ItemSubServerBinding binding = viewHolderState.getBinding();
        TextView textView = binding.title;
        State state = virtualNetwork.getState();
        // The title falls back from the state's name to the country's name; if the state has no
        // name and no country is set, the title is set to null.
        if (state == null || (name = state.getName()) == null) {
            Country country = virtualNetwork.getCountry();
            name = country != null ? country.getName() : null;
        }
        textView.setText(name);
        // The ping is not measured: a number is drawn from the item's ping range on every bind, so
        // it changes whenever the row is rebound, for example while scrolling.
        Random.Default random = Random.Default;
        PingNumbers pingNumbers = virtualNetwork.getPingNumbers();
        // Each bound falls back on its own: a missing range or start gives 10 and a missing end
        // gives 50, so a range with only an end of 30 draws from 10 to 29.
        if (pingNumbers == null || (pingStart = pingNumbers.getStart()) == null) {
            pingStart = 10;
        }
        PingNumbers pingNumbers2 = virtualNetwork.getPingNumbers();
        if (pingNumbers2 == null || (pingEnd = pingNumbers2.getEnd()) == null) {
            pingEnd = 50;
        }
        // nextInt excludes the upper bound, so the defaults 10 and 50 give 10 to 49 ms; an end
        // that is not above the start makes nextInt throw IllegalArgumentException.
        binding.textPing.setText(random.nextInt(pingStart, pingEnd) + " ms");
        boolean premium = this.isPremium;
        ImageView imageView = binding.imageMiddle;
        String serverType;
        // Premium users see no badge; otherwise paid and reward servers get one and free servers none.
        if (premium || (serverType = virtualNetwork.getServerType()) == null) {
            Intrinsics.checkNotNullExpressionValue(imageView, "imageMiddle");
            imageView.setVisibility(View.GONE);
        } else {
            // The hash comparison only narrows the choice, and each branch also checks equals, so
            // only the exact strings paid, free and reward act; any other type leaves the badge
            // untouched.
            int hashCode = serverType.hashCode();
            if (hashCode != -934326481) {
                if (hashCode != 3151468) {
                    if (hashCode == 3433164 && serverType.equals("paid")) {
                        Intrinsics.checkNotNullExpressionValue(imageView, "imageMiddle");
                        imageView.setVisibility(View.VISIBLE);
                        int premiumIcon = R.drawable.ic_premium;
                        // Coil loads the drawable asynchronously, so the badge is made visible
                        // first and the image appears when the request completes.
                        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                        builder.data(premiumIcon);
                        builder.target(imageView);
                        imageLoader.enqueue(builder.build());
                    }
                } else if (serverType.equals("free")) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageMiddle");
                    imageView.setVisibility(View.GONE);
                }
            } else if (serverType.equals("reward")) {
                Intrinsics.checkNotNullExpressionValue(imageView, "imageMiddle");
                imageView.setVisibility(View.VISIBLE);
                int rewardIcon = R.drawable.ic_reward;
                ImageLoader imageLoader2 = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder2 = new ImageRequest.Builder(imageView.getContext());
                builder2.data(rewardIcon);
                builder2.target(imageView);
                imageLoader2.enqueue(builder2.build());
            }
        }
        // The listener is set on every bind and replaces the previous item's, so a recycled holder
        // reports the item it now shows.
        viewHolderState.itemView.setOnClickListener(view -> onClick.invoke(virtualNetwork));
    }

    @Override
    public final ViewHolderState onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_server, parent, false);
        // missingId is advanced before each lookup, so the exception names the first absent view,
        // checked in the order imageEnd, imageMiddle, imageStart, textPing, title.
        int missingId = R.id.imageEnd;
        if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageEnd)) != null) {
            missingId = R.id.imageMiddle;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageMiddle);
            if (imageView != null) {
                missingId = R.id.imageStart;
                if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageStart)) != null) {
                    missingId = R.id.textPing;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textPing);
                    if (textView != null) {
                        missingId = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.title);
                        if (textView2 != null) {
                            // imageEnd and imageStart must exist but are not kept; the root must
                            // be a MaterialCardView, or the cast throws.
                            return new ViewHolderState(new ItemSubServerBinding((MaterialCardView) viewInflate, imageView, textView, textView2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the binding, so each bind reuses the views already looked up instead of searching the
     * item view again.
     */
    public static final class ViewHolderState extends RecyclerView.ViewHolder {

        private final ItemSubServerBinding binding;

        public ViewHolderState(ItemSubServerBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemSubServerBinding getBinding() {
            return this.binding;
        }
    }
}
