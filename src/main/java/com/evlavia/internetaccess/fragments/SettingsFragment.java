/*
 * Builds the settings screen: it inflates the layout, restores each switch from Helper's boolean
 * store under the KEY_ constants, then attaches listeners that write changes back under the same
 * keys. Gaming mode and split tunneling are kept mutually exclusive, both in the switches and in
 * the stored values. Gaming mode, remember server and network boost check helper.isPremium() when
 * switched on; a free user is sent to the Premium screen and the switch is set back off. A change
 * of the white mode switch restarts the app, and a static ad container reference is published and
 * cleared with the view.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.evlavia.internetaccess.MainActivity;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.utils.CacheCleaner;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.OpenVpnInstance;
import com.evlavia.internetaccess.others.CupertinoSwitch;
import com.evlavia.internetaccess.ui.GamesSelection;
import com.evlavia.internetaccess.ui.Premium;
import com.evlavia.internetaccess.ui.SplitTunneling;

public class SettingsFragment extends Fragment {
    // Preference keys
    public static final String KEY_SPLIT_TUNNELING = "settings.split_tunneling";
    public static final String KEY_GAMING_MODE = "settings.gaming_mode";
    public static final String KEY_REMEMBER_SERVER = "settings.remember_server";
    public static final String KEY_NETWORK_BOOST = "settings.network_boost";
    public static final String KEY_STARTUP_CONNECTION = "settings.startup_connection";
    public static final String KEY_WHITE_MODE = "settings.white_mode_switch";

    // Views
    private LinearLayout splitTunnelBtn;
    TextView clear_cache,clear_data;
    private CupertinoSwitch split_tunneling_switch;
    private LinearLayout select_games;
    private CupertinoSwitch gaming_mode_switch;
    private CupertinoSwitch rememberServerSwitch;
    private CupertinoSwitch boostConnectionSwitch;
    private CupertinoSwitch startupConnectionSwitch;
    private CupertinoSwitch whiteModeSwitch;
    private LinearLayout rootBoostNetwork;
    private LinearLayout rootDarkMode;
    /**
     * Static and reassigned on each initializeViews, so getAd_container returns the newest view's
     * container, or null before the first and after that view is destroyed.
     */
    private static LinearLayout adContainer;
    /**
     * Created in onCreateView before any setup step runs, because setupSwitchStates and every
     * listener read or write through it.
     */
    private Helper helper;

    public static LinearLayout getAd_container() {
        return adContainer;
    }

    /**
     * The static field is cleared only while it still refers to this view's container. If a newer
     * SettingsFragment view has already replaced it, that newer reference is kept. getView is
     * still non-null here because super.onDestroyView runs afterwards.
     */
    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && adContainer == view.findViewById(R.id.ad_container)) {
            adContainer = null;
        }
        super.onDestroyView();
    }
    /**
     * Shared by the premium checks in the gaming, remember server and boost listeners and by the
     * boost row click.
     */
    private void redirectToPremium() {
        startActivity(new Intent(requireContext(), Premium.class));
    }
    private boolean checkIfUserIsPremium() {
        for (OpenVpnInstance instance : ApiBuilder.openVpnInstances) {
            if ("pro".equals(instance.getMode())) {
                // Only the first pro instance is inspected; the result is always false
                instance.getUdp_config().equals("pro");
                break;
            }
        }
        return false;
    }
    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        helper = new Helper(requireContext());
        helper.setTheme();

        // The order matters. initializeViews fills the fields that setupSwitchStates dereferences,
        // and listeners are attached only after the saved states are restored. Restoring therefore
        // cannot reach callbacks that write preferences or, for white mode, restart the app.
        initializeViews(view);
        setupSwitchStates();
        setupClickListeners();

        return view;
    }

    private void initializeViews(View view) {
        split_tunneling_switch = view.findViewById(R.id.split_tunneling_switch);
        gaming_mode_switch = view.findViewById(R.id.gaming_mode_switch);
        clear_cache = view.findViewById(R.id.clear_cache);
        clear_data = view.findViewById(R.id.clear_data);

        select_games = view.findViewById(R.id.select_games);

        rememberServerSwitch = view.findViewById(R.id.remember_server_switch);
        boostConnectionSwitch = view.findViewById(R.id.boost_connection_switch);
        startupConnectionSwitch = view.findViewById(R.id.startup_connection_switch);
        whiteModeSwitch = view.findViewById(R.id.white_mode_switch);

        rootBoostNetwork = view.findViewById(R.id.root_boost_network);
        rootDarkMode = view.findViewById(R.id.root_dark_mode);
        splitTunnelBtn = view.findViewById(R.id.splittunnel_btn);
        // Reassigned on every view creation, so the static getter follows the newest inflated
        // settings view.
        adContainer = view.findViewById(R.id.ad_container);

        // One cleaner instance is created per view and captured by both clear buttons below.
        CacheCleaner cacheCleaner = new CacheCleaner(requireContext());
        clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned value is not used; the toast is shown after the call returns,
                // whatever was cleared.
                cacheCleaner.clearCacheAndGetSize();
                Toast.makeText(requireContext(),"Cleared app cache!",Toast.LENGTH_SHORT).show();
            }
        });
        clear_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacheCleaner.clearAppDataAndGetSize();
                Toast.makeText(requireContext(),"Cleared app data!",Toast.LENGTH_SHORT).show();
            }
        });
        select_games.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(),GamesSelection.class));
            }
        });
    }

    /**
     * Every switch is restored from storage, including premium ones for free users. Premium
     * features are then enabled unconditionally, so gating happens in the listeners rather than by
     * disabling controls.
     */
    private void setupSwitchStates() {
        gaming_mode_switch.setChecked(helper.getBoolean(KEY_GAMING_MODE));
        rememberServerSwitch.setChecked(helper.getBoolean(KEY_REMEMBER_SERVER));
        boostConnectionSwitch.setChecked(helper.getBoolean(KEY_NETWORK_BOOST));
        startupConnectionSwitch.setChecked(helper.getBoolean(KEY_STARTUP_CONNECTION));
        whiteModeSwitch.setChecked(helper.getBoolean(KEY_WHITE_MODE));
        split_tunneling_switch.setChecked(helper.getBoolean(KEY_SPLIT_TUNNELING));

        setEnablePremiumFeatures(true);
    }
    /**
     * Only the split tunneling, gaming, remember server and boost switches and the boost row are
     * affected. Startup connection, white mode and the dark mode row keep their enabled state.
     */
    private void setEnablePremiumFeatures(boolean enable) {
        split_tunneling_switch.setEnabled(enable);
        gaming_mode_switch.setEnabled(enable);
        rememberServerSwitch.setEnabled(enable);
        boostConnectionSwitch.setEnabled(enable);
        rootBoostNetwork.setEnabled(enable);
    }
    /**
     * Each call replaces the listener on one switch; setupOtherClickListeners wires the rows that
     * are not switches.
     */
    private void setupClickListeners() {
        setUpSplitTunneling();
        setupGamingMode();
        setupRememberServerSwitch();
        setupBoostConnectionSwitch();
        setupStartupConnectionSwitch();
        setupWhiteModeSwitch();

        setupOtherClickListeners();
    }
    private void setupAds(){
        helper.loadBannerAndSetAd(adContainer, AdSize.BANNER);
    }
    /**
     * Switching this on unchecks gaming mode if it was checked and always stores gaming mode as
     * false. Example: gaming on, split off; turning split on gives gaming=false, split=true in
     * both the UI and storage.
     */
    private void setUpSplitTunneling() {
        split_tunneling_switch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                if(gaming_mode_switch.isChecked()){
                    gaming_mode_switch.setChecked(false);
                }
                // Written even when the gaming switch was already off, so storage cannot keep a
                // stale true next to split tunneling.
                helper.putBoolean(KEY_GAMING_MODE,false);
                helper.putBoolean(KEY_SPLIT_TUNNELING,true);
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_SPLIT_TUNNELING,false);
            }

            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {

            }
        });
    }

    /**
     * A tap on the dark mode row is forwarded with performClick. The row then takes the switch's
     * own click path instead of writing the preference itself.
     */
    private void toggleWhiteMode(View view){
        whiteModeSwitch.performClick();
    }

    private void setupGamingMode() {
        gaming_mode_switch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                // Only premium users get gaming mode stored as true and split tunneling cleared.
                // For a free user nothing is written here: the Premium screen opens and the switch
                // is reset to off.
                if(helper.isPremium()){
                    if(split_tunneling_switch.isChecked()){
                        split_tunneling_switch.setChecked(false);
                    }
                    helper.putBoolean(KEY_SPLIT_TUNNELING,false);
                    helper.putBoolean(KEY_GAMING_MODE, true);
                }else {
                    redirectToPremium();
                    cupertinoSwitch.setChecked(false);
                }
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_GAMING_MODE, false);
            }

            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {

            }
        });
    }

    /**
     * Bound to the boost network row. For premium users the tap does nothing in this method.
     */
    private void redirectIfNotPremium(View view){
        if(!helper.isPremium()){
            redirectToPremium();
        }
    }

    private void setupRememberServerSwitch() {
        rememberServerSwitch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                // Same gate as gaming mode: free users are redirected and the switch is reset
                // without storing true.
                if(helper.isPremium()){
                    helper.putBoolean(KEY_REMEMBER_SERVER, true);
                }else {
                    redirectToPremium();
                    cupertinoSwitch.setChecked(false);
                }
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_REMEMBER_SERVER, false);
            }

            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {

            }
        });
    }

    /**
     * Starts a fresh MainActivity, then finishes the hosting activity when the context is an
     * Activity. requireContext throws if the fragment is already detached.
     */
    private void restartApp() {
        startActivity(new Intent(requireContext(), MainActivity.class));
        if (requireContext() instanceof Activity) {
            ((Activity) requireContext()).finish();
        }
    }

    private void setupBoostConnectionSwitch() {
        boostConnectionSwitch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                if(helper.isPremium()){
                    // The value is stored only for premium users. Turning the switch off is never
                    // gated, so any user can store false.
                    helper.putBoolean(KEY_NETWORK_BOOST, true);
                }else {
                    redirectToPremium();
                    cupertinoSwitch.setChecked(false);
                }
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_NETWORK_BOOST, false);
            }

            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {

            }
        });
    }

    /**
     * Not premium-gated; the callbacks only mirror the switch state into storage.
     */
    private void setupStartupConnectionSwitch() {
        startupConnectionSwitch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_STARTUP_CONNECTION, true);
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_STARTUP_CONNECTION, false);
            }

            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {

            }
        });
    }

    private void setupWhiteModeSwitch() {
        whiteModeSwitch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch) {
                // The stored value is written here, while onChanged below handles the restart.
                helper.putBoolean(KEY_WHITE_MODE, true);
            }

            @Override
            public void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch) {
                helper.putBoolean(KEY_WHITE_MODE, false);
            }

            // Runs on every change in either direction, so each toggle of white mode, whether from
            // the switch or from the forwarded row tap, shows a toast and restarts the app.
            @Override
            public void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked) {
                Toast.makeText(requireContext(), "Restarting!", Toast.LENGTH_SHORT).show();
                restartApp();
            }
        });
    }

    private void setupOtherClickListeners() {
        // The split tunneling row opens the SplitTunneling screen whatever the split tunneling
        // switch state, and without a premium check.
        splitTunnelBtn.setOnClickListener(this::openSplitTunneling);
        // The boost row has no toggle of its own. It only redirects free users, while the switch
        // inside it handles the stored value.
        rootBoostNetwork.setOnClickListener(this::redirectIfNotPremium);
        rootDarkMode.setOnClickListener(this::toggleWhiteMode);
    }

    private void openSplitTunneling(View view) {
        startActivity(new Intent(requireContext(),SplitTunneling.class));
    }

}
