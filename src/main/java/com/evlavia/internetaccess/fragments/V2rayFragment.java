/*
 * Lists V2Ray servers in a searchable list and, once the user picks one, writes its details into
 * HomeFragment's static fields and closes the host activity. Server data comes from ApiBuilder's
 * shared list, which is parsed from a cached JSON string when it is empty. That data is copied
 * into originalList, which the adapter's filter searches as the user types or presses search. A
 * click is routed by the user's premium status and the server's mode: premium users switch at
 * once, "pro" servers open the Premium screen, "freemium" servers offer a rewarded ad, and other
 * servers may go through an interstitial ad. Interstitials are limited by two flags kept through
 * helper. Every path that completes a switch goes through updateHomeFragment.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.CustomDialogue;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.LottieProgressDialog;
import com.evlavia.internetaccess.models.V2rayInstance;
import com.evlavia.internetaccess.ui.Premium;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

public class V2rayFragment extends Fragment {

    /**
     * ListView that shows the adapter's filteredItems rows.
     */
    ListView openvpn_list;
    V2rayAdapter v2rayAdapter;
    /**
     * Copy of ApiBuilder.v2rayInstances taken in onCreateView; every filter pass searches this
     * list, so search results come from the servers known when the view was created.
     */
    private final ArrayList<V2rayInstance> originalList = new ArrayList<>();
    private final ArrayList<V2rayInstance> filteredList = new ArrayList<>();
    /**
     * Interstitial preloaded by loadAd; null until loaded or after a failed load, in which case
     * showInterstitial loads one on demand.
     */
    private InterstitialAd interstitialAd;
    Helper helper;
    /**
     * Set by the rewarded load callback in loadAndShowRewardedAd and cleared once that ad is
     * dismissed or fails to show.
     */
    private RewardedAd rewardedAd;
    /**
     * Loader created anew at each ad step; null until the first one exists, hence the null checks
     * in the show and hide helpers.
     */
    private LottieProgressDialog progressDialog;
    EditText search;

    /**
     * Shows the loader only when one exists and is not already on screen, so repeated calls don't
     * stack it.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    /**
     * Dismisses the loader only if it is showing, so several ad callbacks that each end a flow can
     * all call this.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the keyboard's search action by filtering with the field's full text; returning true
     * consumes that action, while any other action returns false and keeps default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = search.getText().toString();
            v2rayAdapter.getFilter().filter(query);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_v2ray, container, false);
        // helper supplies the cached strings, ad ids, ad switches, premium status and flag
        // drawables used throughout the fragment.
        helper = new Helper(requireContext());

        openvpn_list = view.findViewById(R.id.v2ray_list);
        search = view.findViewById(R.id.search);
        // Parses the server list from the cached JSON only when the shared list is empty, so a
        // list filled earlier is reused; a parse or lookup failure is printed and the list stays
        // as it was.
        try {
            if (ApiBuilder.v2rayInstances.isEmpty()) {
                ApiBuilder.processV2rayServers(new JSONArray(helper.getString("processV2rayServers")), helper.getString("randomKey"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Snapshot taken after the parse attempt, so it holds whatever servers exist now, possibly
        // none.
        originalList.addAll(ApiBuilder.v2rayInstances);
        filteredList.addAll(originalList);

        // Initialize the adapter and set it to the ListView
        v2rayAdapter = new V2rayAdapter(ApiBuilder.v2rayInstances);
        // The adapter first shows every item of the shared list; after the first filter pass its
        // rows come from originalList instead.
        openvpn_list.setAdapter(v2rayAdapter);
        // Search runs both on the IME search action and on every keystroke below, each reusing the
        // adapter's single Filter.
        search.setOnEditorActionListener(this::handleEditorAction);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change, including deleting back to empty, which restores
                // the full list.
                v2rayAdapter.getFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Preloads an interstitial so a later click on a free server can show it without waiting.
        loadAd();
        return view;
    }

    //Load Interstitial Ad
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Stores the loaded ad in the field; the callback parameter shadows the field, hence the
        // explicit V2rayFragment.this, while in onAdFailedToLoad the bare name already means the
        // field.
        InterstitialAd.load(requireContext(), helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                V2rayFragment.this.interstitialAd = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Adapter that shows filteredItems, the current search result, while its Filter rebuilds that
     * list from the fragment's originalList.
     */
    public class V2rayAdapter extends BaseAdapter {

        private final ArrayList<V2rayInstance> items;
        private final ArrayList<V2rayInstance> filteredItems;
        /**
         * Created lazily by getFilter and reused afterwards.
         */
        private Filter filter;

        public V2rayAdapter( ArrayList<V2rayInstance> items) {
            this.items = items;
            // Starts with a copy so the list shows every server before any search.
            this.filteredItems = new ArrayList<>(items); // Initialize filtered list with all items
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids shift whenever the filter changes the
            // list.
            return position;
        }

        @Override
        public View getView(int position,  View convertView,  ViewGroup parent) {
            // Reuses a recycled row when given one; every view it touches is set again below, so
            // nothing from the server it showed before carries over.
            View itemView = convertView == null
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_d, parent, false)
                    : convertView;
            FrameLayout root = itemView.findViewById(R.id.item_root);;
            TextView country = itemView.findViewById(R.id.item_country);
            TextView ping = itemView.findViewById(R.id.item_ping);
            TextView city = itemView.findViewById(R.id.item_city);
            ImageView premium = itemView.findViewById(R.id.item_premium);
            ImageView selection = itemView.findViewById(R.id.item_selection);
            ImageView isAds = itemView.findViewById(R.id.ads);
            CircleImageView flag = itemView.findViewById(R.id.item_flag);
            // Badges are hidden first and then shown by mode, so a recycled row that showed a pro
            // server's badge loses it when it shows a free one.
            premium.setVisibility(View.GONE);
            isAds.setVisibility(View.GONE);

            V2rayInstance item = filteredItems.get(position);

            country.setText(item.getName());
            city.setText(item.getLocation());
            flag.setImageDrawable(helper.getFlagDrawable(item.getFlag()));
            // Ping bounds must be numeric strings with max not below min; otherwise parseInt or
            // nextInt throws.
            int _min = Integer.parseInt(item.getPing_min());
            int _max = Integer.parseInt(item.getPing_max());

            Random random = new Random();
            // Picks a displayed ping uniformly in [min, max] inclusive; e.g. min 40 and max 60
            // give nextInt(21) + 40, so 40 to 60. A new value is drawn each time the row is bound,
            // so it changes as the list scrolls.
            int res = random.nextInt((_max - _min) + 1) + _min;

            // Mode "pro" shows only the premium badge, "freemium" shows both the premium and ads
            // badges, and any other mode shows neither.
            if (item.getMode().equals("pro")) {
                premium.setVisibility(View.VISIBLE);

            }else if (item.getMode().equals("freemium")) {
                isAds.setVisibility(View.VISIBLE);
                premium.setVisibility(View.VISIBLE);
            }else {
                premium.setVisibility(View.GONE);
                isAds.setVisibility(View.GONE);
            }
            ping.setText(res+"ms");
            String _id = item.getId();
            // Marks the row whose id matches HomeFragment._ID, the value updateHomeFragment writes
            // when a server is chosen.
            if (HomeFragment._ID.equals(_id)){
                selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, requireContext().getTheme()));
            }else{
                selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_selected, requireContext().getTheme()));
            }
            // Set again on each bind so a recycled row's click acts on the server it now shows.
            root.setOnClickListener(v -> handleItemClick(item, v));
            return itemView;
        }

        /**
         * Routes a chosen server: premium users switch at once; otherwise the mode picks the
         * Premium screen, a rewarded-ad offer, or the interstitial path.
         */
        private void handleItemClick(V2rayInstance v2rayInstance, View view) {

            if (helper.isPremium()) {
                updateHomeFragment(v2rayInstance);
                if (requireContext() instanceof Activity) {
                    ((Activity) requireContext()).finish();
                }
                return;
            }

            if (v2rayInstance.getMode().equals("pro")) {
                Intent i = new Intent(requireContext(), Premium.class);
                startActivity(i);
            }
            else if (v2rayInstance.getMode().equals("freemium")) {

                // Yes sends the user to Premium; no closes the dialog and starts a rewarded ad,
                // which switches the server only once its reward is earned; the dismiss listener
                // does nothing.
                final CustomDialogue customDialogue = new CustomDialogue(requireContext());
                customDialogue.showDialogueWithPreset(
                        CustomDialogue.DialoguePreset.ADS_DIALOGUE,
                        new CustomDialogue.DismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        },
                        new CustomDialogue.YesButtonListener() {
                            @Override
                            public void onYesButtonClick() {
                                Intent i = new Intent(requireContext(), Premium.class);
                                startActivity(i);
                            }
                        },
                        new CustomDialogue.NoButtonListener() {
                            @Override
                            public void onNoButtonClick() {

                                // The dialog is closed before the ad loads, but its reference is
                                // still passed along so the reward callback can dismiss it too.
                                customDialogue.getDialog().dismiss();
                                // A fresh loader stays on screen until the rewarded ad loads or
                                // fails.
                                progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
                                showProgressDialog();
                                loadAndShowRewardedAd(customDialogue.getDialog(), v2rayInstance);
                            }
                        });
            }
            else {
                // With interstitials enabled the switch waits for the ad flow to end; otherwise it
                // happens immediately.
                if (helper.getInterstitialAdStatus()) {
                    showInterstitial(requireActivity(), v2rayInstance);
                }
                else {
                    updateHomeFragment(v2rayInstance);
                }
            }
        }

        /**
         * Builds the Filter once and caches it, so all search triggers share one instance.
         */
        public Filter getFilter() {
            if (filter != null) return filter;
            return filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread started by Filter and builds a new list, so
                    // filteredItems is changed only in publishResults on the main thread.
                    FilterResults results = new FilterResults();
                    ArrayList<V2rayInstance> filtered = new ArrayList<>();
                    // A null or empty query restores every server from originalList.
                    if (constraint == null || constraint.length() == 0) {
                        filtered.addAll(originalList);
                    }  else {
                        // Case-insensitive substring match on name or location after trimming;
                        // e.g. "  Ber " becomes "ber" and matches location "Berlin", while a query
                        // of only spaces trims to "" and matches every server.
                        String filterPattern = constraint.toString().toLowerCase().trim();
                        for (V2rayInstance item : originalList) {
                            if (item.getName().toLowerCase().contains(filterPattern) || item.getLocation().toLowerCase().contains(filterPattern)) {
                                filtered.add(item);
                            }
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                    return results;
                }
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the shown list in place with the result and asks the ListView to
                    // redraw.
                    filteredItems.clear();
                    filteredItems.addAll((ArrayList<V2rayInstance>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Loads a fresh rewarded ad on each request. When rewarded ads are turned off, the loader is
     * hidden and a toast is shown.
     */
    private void loadAndShowRewardedAd( AlertDialog alertDialog, V2rayInstance v2rayInstance) {
        if (helper.getRewardedAdStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // A failed load clears the field, hides the loader and asks the user to retry; the
            // server is not switched.
            RewardedAd.load(requireContext(), helper.getRewardedAdId(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                    hideProgressDialog();
                    Toast.makeText(requireContext(), "Failed to load ad. Please try again.", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    // On a successful load the loader is hidden just before the ad is
                    // shown.
                    rewardedAd = ad;
                    hideProgressDialog();
                    // Ad loaded successfully, show the ad
                    showRewardedAd(alertDialog, v2rayInstance);
                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(requireContext(), "No ads available at this moment!", Toast.LENGTH_SHORT).show();
        }
    }

    //Show Interstitial Ad
    public void showInterstitial(Activity activity, V2rayInstance v2rayInstance){
        // Premium users get neither an ad nor a switch from this method.
        if (helper.isPremium()){
            return;
        }

        // Two slots limit interstitials: this branch runs while first_ad_slot is unset, the next
        // one while second_ad_slot is unset, and once both are set the server switches with no ad.
        // A slot is marked only when an ad is dismissed, so a failed load or show still switches
        // the server but leaves that slot open. E.g. first click watched sets first_ad_slot,
        // second click watched sets second_ad_slot, third click switches at once.
        if (!helper.getBoolean("first_ad_slot")) {
            progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
            showProgressDialog();
            // Uses the preloaded ad when present; otherwise loads one now while the loader is up.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideProgressDialog();
                        helper.putBoolean("first_ad_slot", true);
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                });
                interstitialAd.show(activity);
            }
            else{
                AdRequest adRequest = new AdRequest.Builder().build();
                // Every outcome of this on-demand load ends with the loader hidden and the server
                // switched, so the click does not stall on a failed ad.
                InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, v2rayInstance);
                                helper.putBoolean("first_ad_slot", true);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, v2rayInstance);
                            }
                        });
                        ad.show(activity);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                });
            }
        }
        else if(!helper.getBoolean("second_ad_slot")){
            // Same flow as the first slot, marking second_ad_slot instead.
            progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader,true);
            showProgressDialog();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideProgressDialog();
                        helper.putBoolean("second_ad_slot", true);
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                });
                interstitialAd.show(activity);
            }
            else{
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, v2rayInstance);
                                helper.putBoolean("second_ad_slot", true);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, v2rayInstance);
                            }
                        });
                        ad.show(activity);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, v2rayInstance);
                    }
                });
            }
        }else{
            // Both slots are used: switch with no ad.
            updateHomeFragmentAndFinish(activity, v2rayInstance);
        }
    }

    /**
     * Shows the rewarded ad held in the field; the reward callback, not dismissal, performs the
     * switch, so closing the ad without the reward leaves the server unchanged.
     */
    private void showRewardedAd(AlertDialog alertDialog, V2rayInstance v2rayInstance) {
        if (rewardedAd != null) {
            // Clears the field on dismissal or show failure so the spent ad isn't reused; the next
            // offer loads a new one.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Ad dismissed, clean up the reference
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Ad failed to show, clean up the reference
                    rewardedAd = null;
                }
            });

            rewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Grant the reward to the user.
                    alertDialog.dismiss();
                    updateHomeFragment(v2rayInstance);
                    if (requireContext() instanceof Activity) {
                        ((Activity) requireContext()).finish();
                    }
                }
            });

        } else {
            Toast.makeText(requireContext(), "Failed to load ad. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the server, then finishes the activity the ad was shown over.
     */
    private void updateHomeFragmentAndFinish(Activity activity, V2rayInstance v2rayInstance) {
        updateHomeFragment(v2rayInstance);
        activity.finish();
    }

    /**
     * Publishes the chosen server through HomeFragment's static fields; _ID is also what getView
     * compares to draw the selection mark.
     */
    private void updateHomeFragment(V2rayInstance v2rayInstance) {

        // If a connection is active, the user is told to reconnect and the connect button is
        // clicked programmatically, running its handler before the new server details are written.
        if (HomeFragment.vpnRunning){
            Toast.makeText(requireContext(), "Please reconnect!", Toast.LENGTH_SHORT).show();
            HomeFragment.connect.performClick();
        }
        // TYPE marks the choice as a V2Ray server; the id, config, flag, name and location fill
        // the rest.
        HomeFragment.TYPE = "v2ray";
        HomeFragment._ID = v2rayInstance.getId();
        HomeFragment.V2RAY_CONFIG = v2rayInstance.getConfig();
        HomeFragment.Flag = v2rayInstance.getFlag();
        HomeFragment.Country = v2rayInstance.getName();
        HomeFragment.City = v2rayInstance.getLocation();
        // Closes the host activity when the fragment's context is one.
        if (requireContext() instanceof Activity) {
            ((Activity) requireContext()).finish();
        }
    }
}
