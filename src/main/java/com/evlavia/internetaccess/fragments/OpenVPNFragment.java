/*
 * Shows the OpenVPN servers as a searchable list and, when the user picks one, gates the choice by
 * account and server tier, sometimes behind an ad. The chosen server is written into
 * HomeFragment's static fields and the host activity is finished. Server data comes from
 * ApiBuilder's shared list, which is rebuilt from stored JSON when empty. A snapshot of it in
 * originalList feeds the adapter's filter. Ad flows share the interstitialAd, rewardedAd and
 * progressDialog fields, which each flow sets and clears as ads load, show or fail.
 */
package com.evlavia.internetaccess.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.evlavia.internetaccess.ui.SearchEditorActionListener;
import com.evlavia.internetaccess.models.OpenVpnInstance;
import com.evlavia.internetaccess.ui.Premium;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;


public class OpenVPNFragment extends Fragment {
    ListView openvpn_list;
    /**
     * Snapshot of the server list taken in onCreateView; every filter pass reads from it, so an
     * empty search restores exactly these entries.
     */
    private final ArrayList<OpenVpnInstance> originalList = new ArrayList<>();
    private final ArrayList<OpenVpnInstance> filteredList = new ArrayList<>();
    Helper helper;
    OpenVpnAdapter openVpnAdapter;
    EditText search;
    /**
     * Preloaded by loadAd when the view is created; left null when that load fails, in which case
     * showInterstitial loads a fresh ad on demand.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only by loadAndShowRewardedAd and cleared after the ad is dismissed or fails to show, so
     * a single loaded ad is never shown twice.
     */
    private RewardedAd rewardedAd;
    /**
     * Replaced with a new loader dialog at the start of each ad flow; the show and hide helpers
     * tolerate null and check isShowing, so repeated calls are harmless.
     */
    private LottieProgressDialog progressDialog;

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs the filter only for the keyboard's search action and returns true to consume it; any
     * other action returns false so the default editor handling still runs.
     */
    private boolean searchFromEditor(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchText = search.getText().toString();
            openVpnAdapter.getFilter().filter(searchText); // Apply the filter directly
            return true;
        }
        return false;
    }

    /**
     * Static entry point that lets an outside listener object reach the private search handler of
     * a given fragment instance.
     */
    public static boolean onSearchEditorAction(@NonNull OpenVPNFragment openVPNFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        return openVPNFragment.searchFromEditor(textView, actionId, keyEvent);
    }

    /**
     * The caller has already shown the progress dialog, and both the load-failure and load-success
     * paths hide it. When rewarded ads are turned off, no load is attempted and the user just gets
     * a toast.
     */
    private void loadAndShowRewardedAd(AlertDialog alertDialog, OpenVpnInstance openVpnInstance) {
        if (helper.getRewardedAdStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(requireContext(), helper.getRewardedAdId(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                    hideProgressDialog();
                    Toast.makeText(requireContext(), "Failed to load ad. Please try again.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rAd) {
                    rewardedAd = rAd;
                    hideProgressDialog();
                    // Shows the ad immediately after it loads, so the user sees no second tap
                    // between the loader and the ad.
                    showRewardedAd(alertDialog, openVpnInstance);
                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(requireContext(), "No ads available at this moment!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The server is applied only in the reward callback, so closing the ad early leaves the
     * current selection unchanged.
     */
    private void showRewardedAd(AlertDialog alertDialog, OpenVpnInstance openVpnInstance) {
        if (rewardedAd != null) {
            // Clearing the reference on both dismiss and show failure keeps a used or broken ad
            // from being shown again on a later tap.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                }
            });

            rewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Order matters: the dialog is closed and the server applied before the host
                    // activity finishes.
                    alertDialog.dismiss();
                    updateHomeFragment(openVpnInstance);
                    if (requireContext() instanceof Activity activity) {
                        activity.finish(); // Close the host activity
                    }
                }
            });
        } else {
            Toast.makeText(requireContext(), "Failed to load ad. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only shows a dialog that exists and is not already visible, so calling it twice does not
     * stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Fire-and-forget preload. The result lands in interstitialAd later, so a tap made before
     * loading completes takes showInterstitial's on-demand load path.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(requireContext(), helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd adLoad) {
                interstitialAd = adLoad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_open_v_p_n, container, false);
        // Helper is created here and used by every ad and click path, so none of them may run
        // before the view is created.
        helper = new Helper(requireContext());
        openvpn_list = view.findViewById(R.id.openvpn_list);
        search = view.findViewById(R.id.search);
        try {
            // Rebuilds the shared server list from persisted JSON only when it is empty. A parse
            // or processing error is only printed, leaving the list as it was, possibly empty.
            if (ApiBuilder.openVpnInstances.isEmpty()) {
                ApiBuilder.processOpenVpnServers(new JSONArray(helper.getString("processOpenVpnServers")), helper.getString("randomKey"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied after the rebuild attempt so the filter source matches what the adapter starts
        // with.
        originalList.addAll(ApiBuilder.openVpnInstances);

        filteredList.addAll(originalList);

        // The adapter's initial rows come from its own copy of the shared list; after the first
        // filter pass they come from originalList instead.
        openVpnAdapter = new OpenVpnAdapter(ApiBuilder.openVpnInstances);
        openvpn_list.setAdapter(openVpnAdapter);

        // Forwards keyboard actions from the search box to onSearchEditorAction, which filters on
        // the search key.
        search.setOnEditorActionListener(new SearchEditorActionListener(this, 4));

        // Filters on every keystroke, so results update live without pressing search.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                openVpnAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the interstitial preload so an ad is often ready by the time the user picks a
        // free server.
        loadAd();

        return view;
    }

    /**
     * Gives each user two persisted ad slots. The first non-premium selection uses the first slot
     * and a later one uses the second. Once both flags are set, the server is applied with no ad.
     */
    public void showInterstitial(Activity activity, OpenVpnInstance openConnectInstance) {
        // Returns without applying the server; in this file handleItemClick checks premium before
        // calling here, so that case does not arise.
        if (helper.isPremium()) {
            return;
        }

        // First ad slot logic
        if (!helper.getBoolean("first_ad_slot")) {
            // A new loader dialog covers the gap while an ad shows or loads; every callback below
            // hides it.
            progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
            showProgressDialog();

            // Uses the preloaded ad when there is one; otherwise it loads one now, so the user
            // waits on the loader instead of skipping the ad.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideProgressDialog();
                        // The slot is marked used only when the ad is dismissed. A show or load
                        // failure applies the server but leaves the flag false, so the same slot
                        // is tried again on the next selection.
                        helper.putBoolean("first_ad_slot", true); // Update only the first ad slot
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }
                });
                interstitialAd.show(activity);
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();

                // Every load or show outcome ends in updateHomeFragmentAndFinish, so the selection
                // always goes through even when no ad can be shown.
                InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, openConnectInstance);
                                // Here the flag is written after the server is applied and the
                                // activity finished. In the preloaded branch above it is written
                                // before; both paths end with the flag set.
                                helper.putBoolean("first_ad_slot", true); // Update only the first ad slot
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, openConnectInstance);
                            }
                        });
                        ad.show(activity);
                    }
                });
            }
            return; // Exit after handling the first ad slot
        }

        // Second ad slot logic
        if (!helper.getBoolean("second_ad_slot")) {
            // Mirrors the first-slot branch exactly, except that it reads and writes the
            // second_ad_slot flag.
            progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
            showProgressDialog();

            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideProgressDialog();
                        // As with the first slot, only a dismissed ad consumes the slot; failures
                        // leave it open for the next selection.
                        helper.putBoolean("second_ad_slot", true); // Update only the second ad slot
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }
                });
                interstitialAd.show(activity);
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        hideProgressDialog();
                        updateHomeFragmentAndFinish(activity, openConnectInstance);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, openConnectInstance);
                                helper.putBoolean("second_ad_slot", true); // Update only the second ad slot
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                hideProgressDialog();
                                updateHomeFragmentAndFinish(activity, openConnectInstance);
                            }
                        });
                        ad.show(activity);
                    }
                });
            }
            return; // Exit after handling the second ad slot
        }

        // If both ad slots are used, only update the home fragment and finish the activity
        updateHomeFragmentAndFinish(activity, openConnectInstance);
    }

    /**
     * Applies the server and then finishes the activity passed in by the ad flow, which is the one
     * the ad was shown over.
     */
    private void updateHomeFragmentAndFinish(Activity activity, OpenVpnInstance openConnectInstance) {
        updateHomeFragment(openConnectInstance);
        activity.finish();
    }

    /**
     * Publishes the selection to HomeFragment's static fields and closes the host activity.
     */
    private void updateHomeFragment(OpenVpnInstance openVpnInstance) {
        // If a connection is active, the toast asks the user to reconnect and the connect button
        // is clicked programmatically, before the new server's fields are written.
        if (HomeFragment.vpnRunning) {
            Toast.makeText(requireContext(), "Please reconnect!", Toast.LENGTH_SHORT).show();
            HomeFragment.connect.performClick();
        }
        // TYPE is set to the fixed value ovpn, so HomeFragment treats this selection as an OpenVPN
        // server whatever was selected before.
        HomeFragment.TCP_CONFIG = openVpnInstance.getTcp_config();
        HomeFragment.UDP_CONFIG = openVpnInstance.getUdp_config();
        HomeFragment.TYPE = "ovpn";
        HomeFragment._ID = openVpnInstance.getId();
        HomeFragment.Username = openVpnInstance.getUsername();
        HomeFragment.Password = openVpnInstance.getPassword();
        HomeFragment.Flag = openVpnInstance.getFlag();
        HomeFragment.Country = openVpnInstance.getName();
        HomeFragment.City = openVpnInstance.getLocation();

        // Finishes only when the fragment's context is itself an Activity.
        if (requireContext() instanceof Activity activity) {
            activity.finish(); // Close the host activity
        }
    }

    /**
     * Inner class, so it reads the fragment's helper and originalList and calls its selection and
     * ad methods directly.
     */
    public class OpenVpnAdapter extends BaseAdapter {
        private final ArrayList<OpenVpnInstance> items;
        private final ArrayList<OpenVpnInstance> filteredItems;
        private Filter filter;

        public OpenVpnAdapter(ArrayList<OpenVpnInstance> items) {
            this.items = items;
            // Rows are held in a separate list that the filter clears and refills, so filtering
            // never changes the list passed in.
            this.filteredItems = new ArrayList<>(items);
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        /**
         * Creates one Filter lazily and reuses it. Android's Filter runs performFiltering off the
         * main thread and publishResults on it, which is why the row list is only touched in
         * publishResults.
         */
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<OpenVpnInstance> FilteredArrayList = new ArrayList<>();

                    // Null or empty input returns every server. Whitespace-only input trims to an
                    // empty pattern, which every name contains, so it also returns every server.
                    if (constraint == null || constraint.length() == 0) {
                        FilteredArrayList.addAll(originalList);
                    } else {
                        // Lowercasing both sides makes the match case-insensitive: typing " GER"
                        // becomes ger, which matches a name Germany or a location Berlin Germany.
                        String filterPattern = constraint.toString().toLowerCase().trim();

                        for (OpenVpnInstance item : originalList) {
                            if (item.getName().toLowerCase().contains(filterPattern) || item.getLocation().toLowerCase().contains(filterPattern)) {
                                FilteredArrayList.add(item);
                            }
                        }
                    }

                    results.values = FilteredArrayList;
                    results.count = FilteredArrayList.size();
                    return results;
                }

                // The cast is safe because performFiltering always stores an ArrayList of
                // OpenVpnInstance in results.values.
                @SuppressWarnings("unchecked")
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Clear and refill keeps the same list object that getCount, getItem and
                    // getView read, then notifyDataSetChanged redraws the rows.
                    filteredItems.clear();
                    filteredItems.addAll((ArrayList<OpenVpnInstance>) results.values);
                    notifyDataSetChanged();
                }
            };
            return filter;
        }

        @Override
        public Object getItem(int i) {
            return filteredItems.get(i);
        }

        /**
         * The id is the row position, so ids change whenever the filter changes the rows.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled row views are reused; each field below is set on every call so nothing
            // carries over from an earlier server.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.item_server_d, parent, false);
            }

            FrameLayout item_root = view.findViewById(R.id.item_root);
            TextView item_country = view.findViewById(R.id.item_country);
            TextView item_ping = view.findViewById(R.id.item_ping);
            TextView item_city = view.findViewById(R.id.item_city);
            ImageView item_premium = view.findViewById(R.id.item_premium);
            ImageView item_selection = view.findViewById(R.id.item_selection);
            ImageView item_ads = view.findViewById(R.id.ads);
            CircleImageView item_flag = view.findViewById(R.id.item_flag);

            // Both badges are reset before the mode check so a recycled row from a pro or freemium
            // server does not keep its icons.
            item_premium.setVisibility(View.GONE);
            item_ads.setVisibility(View.GONE);


            OpenVpnInstance instance = filteredItems.get(position);
            item_country.setText(instance.getName());
            item_city.setText(instance.getLocation());

            item_flag.setImageDrawable(helper.getFlagDrawable(instance.getFlag()));

            // Ping bounds are numeric strings; a non-numeric value throws NumberFormatException.
            int ping_min = Integer.parseInt(instance.getPing_min());
            int ping_max = Integer.parseInt(instance.getPing_max());

            // Picks a random value from ping_min through ping_max inclusive; for 20 and 80,
            // nextInt(61) gives 0 to 60, plus 20 gives 20 to 80. A new value is drawn on every
            // bind, so it changes as rows scroll. If max is below min, the bound is zero or
            // negative and nextInt throws IllegalArgumentException.
            int ping_generated = new Random().nextInt(ping_max - ping_min + 1) + ping_min;

            // pro shows only the premium badge, freemium shows both the ads and the premium badge,
            // and any other mode shows neither.
            if (instance.getMode().equals("pro")) {
                item_premium.setVisibility(View.VISIBLE);
            } else if (instance.getMode().equals("freemium")) {
                item_ads.setVisibility(View.VISIBLE);
                item_premium.setVisibility(View.VISIBLE);
            } else {
                item_premium.setVisibility(View.GONE);
                item_ads.setVisibility(View.GONE);
            }

            item_ping.setText(ping_generated + "ms");
            String _id = instance.getId();

            // Marks the row whose id matches the server currently stored in HomeFragment.
            if (HomeFragment._ID.equals(_id)) {
                item_selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, requireContext().getTheme()));
            } else {
                item_selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_selected, requireContext().getTheme()));
            }

            // A new listener is bound on each call, tying the row to the server it now shows even
            // when the view is recycled.
            item_root.setOnClickListener(new ServerClickListener(this, instance));

            return view;
        }

        /**
         * Holds the adapter and server so the click can be routed back through the adapter's
         * instance method.
         */
        private static class ServerClickListener implements View.OnClickListener {
            private final OpenVpnAdapter openVpnAdapter;
            private final OpenVpnInstance openOpenVpnInstance;

            public ServerClickListener(OpenVpnAdapter openVpnAdapter, OpenVpnInstance openVpnInstance) {
                this.openVpnAdapter = openVpnAdapter;
                this.openOpenVpnInstance = openVpnInstance;
            }

            @Override
            public void onClick(View view) {
                OpenVpnAdapter.onItemClicked(openVpnAdapter, openOpenVpnInstance, view);
            }
        }

        /**
         * Static bridge that lets the static listener class call the adapter's private click
         * handler.
         */
        public static void onItemClicked(@NonNull OpenVpnAdapter openVpnAdapter, OpenVpnInstance openVpnInstance, View view) {
            openVpnAdapter.handleItemClick(openVpnInstance, view);
        }

        /**
         * Order of checks: premium users get any server directly. Otherwise pro servers open the
         * Premium screen, freemium servers offer a choice between Premium and a rewarded ad, and
         * remaining servers go through the interstitial flow when it is enabled.
         */
        private void handleItemClick(OpenVpnInstance openVpnInstance, View view) {
            // updateHomeFragment already finishes a host that is an Activity, so the finish below
            // repeats that step on the same context.
            if (helper.isPremium()) {
                updateHomeFragment(openVpnInstance);

                if (requireContext() instanceof Activity activity) {
                    activity.finish(); // Close the host activity
                }
            } else if (openVpnInstance.getMode().equals("pro")) {
                startActivity(new Intent(requireContext(), Premium.class));
            } else if (openVpnInstance.getMode().equals("freemium")) {
                // The dialog's yes button leads to the Premium screen, its no button to a rewarded
                // ad, and dismissing it does nothing.
                CustomDialogue customDialogue = new CustomDialogue(requireContext());
                customDialogue.showDialogueWithPreset(CustomDialogue.DialoguePreset.ADS_DIALOGUE, new CustomDialogue.DismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }, new CustomDialogue.YesButtonListener() {
                    @Override
                    public void onYesButtonClick() {
                        startActivity(new Intent(requireContext(), Premium.class));
                    }
                }, new CustomDialogue.NoButtonListener() {
                    @Override
                    public void onNoButtonClick() {
                        // The dialog is closed before the ad loads; the same dialog object is
                        // passed on so the reward callback can dismiss it again.
                        customDialogue.getDialog().dismiss();
                        progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
                        showProgressDialog();
                        loadAndShowRewardedAd(customDialogue.getDialog(), openVpnInstance);
                    }
                });
            } else {
                // With interstitials turned off, free servers are applied at once with no ad.
                if (helper.getInterstitialAdStatus()) {
                    showInterstitial(requireActivity(), openVpnInstance);
                } else {
                    updateHomeFragment(openVpnInstance);
                }
            }
        }
    }
}
