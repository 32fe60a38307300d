/*
 * Shows the cached OpenConnect server list, lets the user search it by name or location, and hands
 * the chosen server to HomeFragment through its static fields before closing the host activity. A
 * tap runs through handleItemClick, which picks a path from the premium flag and the server's
 * mode: apply the server directly, open Premium, offer a rewarded ad, or show an interstitial
 * first. The interstitial path uses two persisted flags, "first_ad_slot" and "second_ad_slot", so
 * a non-premium user sees at most two interstitial ads before free servers apply without one.
 * progressDialog is a single field shared by every ad path, so only one loader can be tracked at a
 * time.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.evlavia.internetaccess.models.OpenConnectInstance;
import com.evlavia.internetaccess.ui.Premium;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

/**
 * Fragment holding the server list, the search box and the ad state that decides what happens when
 * a server is picked.
 */
public class OpenConnectFragment extends Fragment {
    EditText search;
    OpenConnectAdapter openConnectAdapter;
    ListView open_connect_list;
    Helper helper;
    /**
     * Interstitial preloaded by loadAd; it stays null until a load succeeds and is set back to
     * null when a load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Rewarded ad set by the load callback in loadAndShowRewardedAd and cleared once it is
     * dismissed or fails to show.
     */
    private RewardedAd rewardedAd;
    /**
     * Snapshot of ApiBuilder.openConnectInstances taken in onCreateView; the adapter's filter
     * always searches this list.
     */
    private final ArrayList<OpenConnectInstance> originalList = new ArrayList<>();
    private final ArrayList<OpenConnectInstance> filteredList = new ArrayList<>();
    /**
     * Loader shown while an ad loads; each ad path replaces it with a new instance before calling
     * showProgressDialog.
     */
    private LottieProgressDialog progressDialog;
    ApiBuilder apiBuilder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_open_connect, container, false);

        // Initialize helper
        helper = new Helper(requireContext());
        apiBuilder = new ApiBuilder(requireContext());
        // Parse the cached server list if no servers are loaded yet
        try {
            // ApiBuilder.openConnectInstances is static, so it is filled from the cached JSON only
            // on the first creation and is reused afterwards.
            if (ApiBuilder.openConnectInstances.isEmpty()) {
                ApiBuilder.processOpenConnectServers(new JSONArray(helper.getString("processOpenConnectServers")), helper.getString("randomKey"));
            }

        } catch (Exception e) {
            // A missing or malformed cache is only logged, so the list may stay empty and the
            // screen still opens.
            e.printStackTrace();
        }

        // Initialize views
        open_connect_list = view.findViewById(R.id.open_connect_list);
        search = view.findViewById(R.id.search);

        // Initialize adapters and filteredList
        originalList.addAll(ApiBuilder.openConnectInstances);
        filteredList.addAll(originalList);
        // The adapter copies the list it is given into its own filteredItems, so it starts out
        // showing every server.
        openConnectAdapter = new OpenConnectAdapter(ApiBuilder.openConnectInstances);
        open_connect_list.setAdapter(openConnectAdapter);

        // Load interstitial ad
        loadAd();


        // Filters again when the keyboard's search action is pressed; other editor actions return
        // false and get the default handling.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Filter the list by the entered query
                    String query = search.getText().toString();
                    openConnectAdapter.getFilter().filter(query);
                    return true; // Consume the event
                }
                return false; // Don't consume the event
            }
        });

        // Add TextWatcher for search functionality
        search.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on every keystroke, so results follow the text without pressing search.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the list based on the input
                openConnectAdapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        return view;
    }

    /**
     * Preloads an interstitial so that showInterstitial can often show one at once instead of
     * loading on demand.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(requireContext(),
                helper.getInterstitialAdId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }


    /**
     * Runs only for non-premium users; for a premium user none of the branches run. The first slot
     * is used until an interstitial is dismissed, then the second slot, and after both flags are
     * set the server is applied with no ad.
     */
    public void showInterstitial(final Activity activity, final OpenConnectInstance openConnectInstance) {
        if (!helper.isPremium()) {
            if (!helper.getBoolean("first_ad_slot")) {
                // A new loader covers the wait, whether the ad is already preloaded or still has
                // to be loaded.
                progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
                showProgressDialog();

                if (interstitialAd != null) {
                    // Dismissal sets the slot flag, so the next pick moves on to the next slot; a
                    // failure to show leaves the flag unset, so the same slot is tried again next
                    // time.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            hideProgressDialog();
                            helper.putBoolean("first_ad_slot", true);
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
                    // No preloaded ad, so one is loaded on the spot; if the load fails the server
                    // is still applied, so the user is never stuck without a connection target.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest,
                            new InterstitialAdLoadCallback() {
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
                                            // Here the flag is written after the activity has been
                                            // told to finish; the preference write happens
                                            // regardless.
                                            helper.putBoolean("first_ad_slot", true);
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
            } else if (!helper.getBoolean("second_ad_slot")) {
                // Same flow as the first slot, but dismissing the ad marks "second_ad_slot", which
                // sends later picks to the no-ad branch.
                progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
                showProgressDialog();

                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            hideProgressDialog();
                            helper.putBoolean("second_ad_slot", true);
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
                    InterstitialAd.load(activity, helper.getInterstitialAdId(), adRequest,
                            new InterstitialAdLoadCallback() {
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
                                            helper.putBoolean("second_ad_slot", true);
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
            } else {
                // Both slots are used, so the server is applied at once.
                updateHomeFragmentAndFinish(activity, openConnectInstance);
            }
        }
    }

    /**
     * Applies the server and finishes the given activity, so the selector closes once an ad flow
     * ends.
     */
    private void updateHomeFragmentAndFinish(Activity activity, OpenConnectInstance instance) {
        updateHomeFragment(instance);
        activity.finish();
    }

    /**
     * Writes the selection into HomeFragment's static fields, which are read after this screen
     * closes; TYPE "open_connect" marks the server kind.
     */
    private void updateHomeFragment(OpenConnectInstance openConnectInstance) {
        // If a VPN is already running, the connect control is clicked so the running connection
        // reacts before the new server details are stored.
        if (HomeFragment.vpnRunning) {
            Toast.makeText(requireContext(), "Please reconnect!", Toast.LENGTH_SHORT).show();
            HomeFragment.connect.performClick();
        }

        HomeFragment.IP_PORT = openConnectInstance.getIp_port();
        HomeFragment.TYPE = "open_connect";
        HomeFragment._ID = openConnectInstance.getId();
        HomeFragment.Username = openConnectInstance.getUsername();
        HomeFragment.Password = openConnectInstance.getPassword();
        HomeFragment.Flag = openConnectInstance.getFlag();
        HomeFragment.Country = openConnectInstance.getName();
        HomeFragment.City = openConnectInstance.getLocation();
        // Finishes the host only when the context really is an Activity; the ad and tap paths
        // depend on this to return to the previous screen.
        if (requireContext() instanceof Activity) {
            ((Activity) requireContext()).finish();
        }

    }

    /**
     * The caller must have shown progressDialog first, because every branch here hides it,
     * including the branch where rewarded ads are switched off.
     */
    private void loadAndShowRewardedAd(AlertDialog dialog, OpenConnectInstance openConnectInstance) {
        if (helper.getRewardedAdStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(requireContext(), helper.getRewardedAdId(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    // Qualified with the outer class because the callback parameter has the same
                    // name as the field.
                    OpenConnectFragment.this.rewardedAd = rewardedAd;
                    hideProgressDialog();
                    showRewardedAd(dialog, openConnectInstance);

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                    hideProgressDialog();
                    Toast.makeText(requireContext(), "Failed to load ad. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(requireContext(), "No ads available at this moment!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Guards against showing the same dialog twice.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call on every path, even when no loader was created or it is already gone.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Shows the loaded rewarded ad; the server is applied only when the reward is earned, so
     * closing the ad early changes nothing.
     */
    private void showRewardedAd(AlertDialog dialog, OpenConnectInstance openConnectInstance) {
        if (rewardedAd != null) {
            // Each callback clears the field, since a rewarded ad object can be shown only once
            // and must be loaded again.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                }
            });

            // Applies the server and closes the screen only inside the reward callback.
            rewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    dialog.dismiss();
                    updateHomeFragment(openConnectInstance);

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
     * Inner class, so it can reach the fragment's helper, originalList and navigation methods.
     */
    public class OpenConnectAdapter extends BaseAdapter {
        /**
         * Stored but not read by the adapter; rows and counts come from filteredItems.
         */
        private final ArrayList<OpenConnectInstance> items;
        /**
         * The rows currently shown; getCount, getItem and getView all index into it, and
         * publishResults replaces its contents.
         */
        private final ArrayList<OpenConnectInstance> filteredItems;
        private Filter filter;

        public OpenConnectAdapter(ArrayList<OpenConnectInstance> items) {
            this.items = items;
            this.filteredItems = new ArrayList<>(items);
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
            // Positions change after each filter, so an id stays stable only until the next
            // search.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every view state below is reset on each call instead of
            // relying on the inflated defaults.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_d, parent, false);
            }

            FrameLayout itemRoot = convertView.findViewById(R.id.item_root);
            TextView itemCountry = convertView.findViewById(R.id.item_country);
            TextView itemPing = convertView.findViewById(R.id.item_ping);
            TextView city = convertView.findViewById(R.id.item_city);
            ImageView premium = convertView.findViewById(R.id.item_premium);
            ImageView ads = convertView.findViewById(R.id.ads);
            ImageView selection = convertView.findViewById(R.id.item_selection);
            CircleImageView item_flag = convertView.findViewById(R.id.item_flag);
            // Badges are hidden first so a recycled row does not keep icons from the item it
            // showed before.
            premium.setVisibility(View.GONE);
            ads.setVisibility(View.GONE);

            final OpenConnectInstance openConnectInstance = filteredItems.get(position);
            itemCountry.setText(openConnectInstance.getName());
            city.setText(openConnectInstance.getLocation());
            item_flag.setImageDrawable(helper.getFlagDrawable(openConnectInstance.getFlag()));
            // Ping bounds come as strings; a non-numeric value throws NumberFormatException here.
            int min = Integer.parseInt(openConnectInstance.getPing_min());
            int max = Integer.parseInt(openConnectInstance.getPing_max());
            // Picks a ping in the closed range min..max, e.g. min 20, max 50: nextInt(31) gives
            // 0..30, plus 20 gives 20..50. max must be at least min or nextInt throws, and a new
            // value is drawn each time the row is bound.
            int randomPing = new Random().nextInt(max - min + 1) + min;
            // "pro" shows only the premium badge, "freemium" shows the premium and ads badges, and
            // any other mode shows none; getMode must not be null.
            if (openConnectInstance.getMode().equals("pro")) {
                premium.setVisibility(View.VISIBLE);
            } else if (openConnectInstance.getMode().equals("freemium")) {
                ads.setVisibility(View.VISIBLE);
                premium.setVisibility(View.VISIBLE);
            } else {
                premium.setVisibility(View.GONE);
                ads.setVisibility(View.GONE);
            }

            itemPing.setText(randomPing + "ms");

            final String itemId = openConnectInstance.getId();
            // Marks the row whose id matches the server HomeFragment currently holds;
            // HomeFragment._ID must not be null.
            if (HomeFragment._ID.equals(itemId)) {
                selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, requireContext().getTheme()));
            } else {
                selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_selected, requireContext().getTheme()));
            }

            // The listener is set again on each bind so a recycled row captures its current item
            // instead of an old one.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleItemClick(openConnectInstance, view);
                }
            });

            return convertView;
        }

        /**
         * Premium users always apply the server at once; others are routed by the server's mode.
         */
        private void handleItemClick(OpenConnectInstance openConnectInstance, View view) {
            if (helper.isPremium()) {
                updateHomeFragment(openConnectInstance);

                if (requireContext() instanceof Activity) {
                    ((Activity) requireContext()).finish();
                }

            } else {
                // A "pro" server cannot be used without premium, so the user is sent to the
                // Premium screen and nothing is applied.
                if (openConnectInstance.getMode().equals("pro")) {
                    startActivity(new Intent(requireContext(), Premium.class));
                } else if (openConnectInstance.getMode().equals("freemium")) {

                    // A "freemium" server asks the user to choose between buying premium and
                    // watching a rewarded ad.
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
                            // The dialog is closed before the ad loads, and the same reference is
                            // passed on so the reward callback can dismiss it too.
                            AlertDialog dialog = customDialogue.getDialog();
                            dialog.dismiss();
                            // The loader is shown before loadAndShowRewardedAd, which hides it on
                            // success, on failure and when ads are off.
                            progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
                            showProgressDialog();
                            loadAndShowRewardedAd(dialog, openConnectInstance);
                        }
                    });


                } else {
                    // Free servers go through the interstitial slots only when interstitials are
                    // enabled; otherwise the server is applied straight away.
                    if (helper.getInterstitialAdStatus()) {
                        showInterstitial(requireActivity(), openConnectInstance);
                    } else {
                        updateHomeFragment(openConnectInstance);
                    }
                }
            }
        }

        /**
         * Built lazily and cached, so every call returns the same Filter and a new query replaces
         * one still pending.
         */
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<OpenConnectInstance> filteredList = new ArrayList<>();
                    // A null or empty query returns every server.
                    if (constraint == null || constraint.length() == 0) {
                        filteredList.addAll(originalList);
                    } else {
                        // Lowercased then trimmed, e.g. " Lon " becomes "lon". A query of only
                        // spaces has length above zero but trims to "", and contains("") matches
                        // every item.
                        String filterPattern = constraint.toString().toLowerCase().trim();
                        for (OpenConnectInstance item : originalList) {
                            // Case-insensitive substring match on name or location, e.g. "lon"
                            // matches a name "London"; getName and getLocation must not be null.
                            if (item.getName().toLowerCase().contains(filterPattern) || item.getLocation().toLowerCase().contains(filterPattern)) {
                                filteredList.add(item);
                            }
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread; the shown list is replaced in place and
                    // notifyDataSetChanged makes the ListView rebind its rows.
                    filteredItems.clear();
                    filteredItems.addAll((ArrayList<OpenConnectInstance>) results.values);
                    notifyDataSetChanged();
                }
            };
            return filter;
        }
    }

}
