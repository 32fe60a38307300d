/*
 * Drives the main VPN screen: binds views, watches the shared GlobalViewModel (selected server,
 * detected location, duration, connection flags, server list, ad settings) and redraws the
 * connected, connecting or disconnected look. The power switch either runs connectSelectedServer,
 * which checks for a selected server, a non-empty config, remaining bandwidth for free V2Ray
 * users, no connection already under way and a 1.5 s debounce before starting V2Ray or OpenVPN, or
 * runs resetConnectionState to stop whichever engine is up. Three broadcast receivers push engine
 * state, traffic counters and duration back into the view model, and its observers call
 * refreshStatus, which re-syncs the switch through a single delayed post. suppressToggle marks
 * every programmatic switch change so the switch listener ignores it. Free users' V2Ray traffic is
 * charged against remaining bandwidth, and a dialog offers premium or rewarded ads when it runs
 * out.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velmeza.v2ray.V2rayController;
import com.velmeza.v2ray.utils.V2rayConstants;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.screens.AIChatActivity;
import com.evlavia.internetaccess.screens.Dashboard;
import com.evlavia.internetaccess.utils.AdManager;
import com.evlavia.internetaccess.utils.Helper;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.evlavia.internetaccess.views.CupertinoSwitch;

import de.blinkt.openvpn.DurationService;
import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Fragment whose connection data lives in the shared view model; its own fields only hold
 * switch-sync timing, animation handles, receiver references and ad retry state, all tied to this
 * instance.
 */
public class Home extends Fragment {

    /////////////////////////////////Globals
    public GlobalViewModel GLOBAL_VM;

    /////////////////////////////////UI
    public ImageView locationFlag, worldMap;
    public TextView locationName, locationDetails, serverLabel, selectAction;
    public CupertinoSwitch powerSwitch;
    public View separatorTop, separatorBottom;
    public TextView protectionStatus, warningMessage, connectionDuration, protocolType;
    public FrameLayout selectServerButton, adContainer;
    public LinearLayout warningContainer, timeBlock, connectionStats;
    /**
     * Makes onServersLoaded act on the first non-empty list only; after that later server list
     * emissions are ignored for the life of this instance.
     */
    public boolean initialServersHandled = false;
    //    switch state sync
    public Handler handler;
    /**
     * Holds the latest pending applySwitchState post; each refresh removes the previous one first,
     * so only the newest target reaches the switch.
     */
    public Runnable toggleRunnable;
    ////////Typing animation of the protection status
    public Handler typeHandler;
    /**
     * Runnable that types the status title one character at a time; it is replaced whenever a new
     * typing run starts.
     */
    public Runnable typingRunnable;
    /**
     * True while a typing run is in progress; it stops a second run from starting and stops
     * updateConnectionStatus from overwriting the half-typed text.
     */
    public boolean typingActive = false;
    ///////////////////////////////Flags
    public boolean suppressToggle = false;
    /**
     * Time of the last user toggle; cleared to zero when a connect attempt is refused.
     */
    public long lastToggleTime = 0;
    /**
     * Last on/off requested by the user; cleared together with the pending toggle fields on
     * refused connects.
     */
    public boolean pendingState = false;

    /**
     * Null when no user toggle awaits confirmation; otherwise the requested state, which
     * updateConnectionStatus holds the switch at until engine state agrees or the time limit
     * passes.
     */
    public Boolean pendingToggleState = null;
    /**
     * elapsedRealtime of the toggle stored in pendingToggleState, used to measure the 2 s and 15 s
     * limits.
     */
    public long pendingToggleTime = 0;

    /**
     * Time of the last connect that passed shouldBlockConnect; resetConnectionState sets it back
     * to zero so the next connect is not debounced.
     */
    public long lastConnectAttempt = 0;

    /**
     * Marks that the connect ad path already ran for the current session; showConnectAd sets it
     * once, the disconnect paths show the disconnect ad only when it is true and then clear it,
     * and refreshConnectionState recomputes it from the engines.
     */
    public boolean vpnActive = false;

    /**
     * Connected value seen by the previous applyConnectionVisuals call; null until the first call,
     * so the first render has no transition and never animates.
     */
    public Boolean lastConnected = null;

    /**
     * Connecting value from the previous applyConnectionVisuals call, paired with lastConnected to
     * detect transitions.
     */
    public Boolean lastConnecting = null;

    //    broadcast receivers
    public BroadcastReceiver statsReceiver, durationReceiver, stateReceiver;

    //  ad
    public AdManager adManager;

    /**
     * Failed show attempts within one rewarded-ad request; reset when a request starts, when a
     * reward is earned and after the third failure.
     */
    public int adRetryCount = 0;
    /**
     * Bound to the main looper so delayed rewarded-ad retries run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reports whether the system's active network uses a VPN transport; a missing manager, network
     * or capabilities object, or any exception, gives false.
     */
    public final boolean hasVpnTransport() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Wraps the OpenVPN status flag and turns any exception into false so callers never need their
     * own try block.
     */
    public final boolean isOpenVpnConnected() {
        try {
            return VpnStatus.isVPNActive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * V2Ray counts as connected only when the controller reports CONNECTED and the active network
     * is a VPN transport, so a CONNECTED state with no tunnel on the device reads as not
     * connected.
     */
    public final boolean isV2RayConnected() {
        boolean v2rayConnected = V2rayController.getConnectionState() == V2rayConstants.CONNECTION_STATES.CONNECTED;
        boolean vpnTransport = hasVpnTransport();
        return v2rayConnected && vpnTransport;
    }

    /**
     * Unlike the connected check, this reads the controller state alone, with no network transport
     * test.
     */
    public final boolean isV2RayConnecting() {
        return V2rayController.getConnectionState() == V2rayConstants.CONNECTION_STATES.CONNECTING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: views must be bound before the switch listener and observers touch
        // them, and autoConnectIfRequested runs last so the switch and labels exist when it flips
        // state.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        MainApplication app = (MainApplication) requireActivity().getApplication();
        GLOBAL_VM = app.getViewModel(GlobalViewModel.class);
        adManager = app.getAdManager();
        // Falls back to a fragment-local AdManager when the application has none, so later ad
        // calls can still find a manager.
        if (adManager == null) {
            adManager = new AdManager(requireContext(), GLOBAL_VM);
        }
        bindViews(view);
        bindToolbar(view);
        bindSwitch(view);
        registerBroadcastReceivers();
        observeServerAndLocation();
        observeDuration();
        observeConnectionFlags();
        // Removing ads at runtime drops the banner; re-enabling loads it again, subject to the
        // resumed and visible checks in onAdVisibilityChanged.
        GLOBAL_VM.getAdsRemoved().observe(getViewLifecycleOwner(), this::onAdVisibilityChanged);
        observeServerList();
        autoConnectIfRequested();
        return view;
    }

    /**
     * Looks up every view this fragment updates; the other methods null-check most of these
     * fields, but bindViews itself assumes the server button is present.
     */
    public final void bindViews(View view) {
        locationName = view.findViewById(R.id.tv_location_name);
        locationDetails = view.findViewById(R.id.tv_location_details);
        serverLabel = view.findViewById(R.id.tv_server_label);
        selectAction = view.findViewById(R.id.tv_select_action);
        locationFlag = view.findViewById(R.id.location_flag);
        worldMap = view.findViewById(R.id.iv_world_map);
        protectionStatus = view.findViewById(R.id.tvProtectionStatus);
        warningMessage = view.findViewById(R.id.tvWarningMessage);
        connectionDuration = view.findViewById(R.id.tv_connection_duration);
        timeBlock = view.findViewById(R.id.time_block);

        protocolType = view.findViewById(R.id.tv_protocol_type);
        powerSwitch = view.findViewById(R.id.my_switch);

        adContainer = view.findViewById(R.id.ad_container);
        selectServerButton = view.findViewById(R.id.btnSelectServer);

        separatorTop = view.findViewById(R.id.separator_line_top);
        separatorBottom = view.findViewById(R.id.separator_line_bottom);

        connectionStats = view.findViewById(R.id.connection_stats_container);
        warningContainer = view.findViewById(R.id.warning_container);

        // Tapping the server card asks the Dashboard to show tab 1; inside any other activity the
        // tap does nothing.
        selectServerButton.setOnClickListener(this::onServerSelectClick);
    }

    /**
     * Each toolbar element is optional in the layout and is null-checked; this screen shows the
     * title and support button and hides back and search.
     */
    public final void bindToolbar(View view) {
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) toolbarTitle.setVisibility(View.VISIBLE);
        View btnMenu = view.findViewById(R.id.btn_menu);
        if (btnMenu != null) btnMenu.setOnClickListener(this::onMenuClick);
        View btnPremium = view.findViewById(R.id.btn_premium);
        if (btnPremium != null) {
            // Observed rather than read once, so the premium button hides or reappears as soon as
            // the premium flag changes.
            GLOBAL_VM.getIsPremium().observe(getViewLifecycleOwner(), isPremium -> {
                if (btnPremium != null) {
                    btnPremium.setVisibility(Boolean.TRUE.equals(isPremium) ? View.GONE : View.VISIBLE);
                }
            });
            btnPremium.setOnClickListener(this::onPremiumClick);
        }
        View btnSupport = view.findViewById(R.id.btn_support);
        if (btnSupport != null) {
            btnSupport.setVisibility(View.VISIBLE);
            btnSupport.setOnClickListener(this::onSupportClick);
        }
        View btnBack = view.findViewById(R.id.btn_back);
        if (btnBack != null) btnBack.setVisibility(View.GONE);
        View toolbarSearch = view.findViewById(R.id.toolbar_search_container);
        if (toolbarSearch != null) toolbarSearch.setVisibility(View.GONE);
    }

    /**
     * Connects the switch to onPowerToggle; with no switch in the layout the screen cannot start
     * connections from here.
     */
    public final void bindSwitch(View view) {
        if (powerSwitch != null) {
            powerSwitch.setOnStateChangeListener(this::onPowerToggle);
        }
    }

    /**
     * The selected server drives the location card; the country code, country and city observers
     * redraw the detected location only while no server is selected.
     */
    public final void observeServerAndLocation() {
        GLOBAL_VM.getSelectedServer().observe(getViewLifecycleOwner(), this::onServerChanged);
        GLOBAL_VM.getCountryCode().observe(getViewLifecycleOwner(), this::onLocationChanged);
        GLOBAL_VM.getCountry().observe(getViewLifecycleOwner(), this::onCountryChanged);
        GLOBAL_VM.getCity().observe(getViewLifecycleOwner(), this::onCityChanged);
    }

    public final void observeDuration() {
        // Shows or hides the time block as the duration string changes.
        GLOBAL_VM.getDuration().observe(getViewLifecycleOwner(), this::onDurationChanged);
    }

    /**
     * Connected and connecting changes both end in refreshStatus; a second duration observer
     * refreshes the detail labels while connected.
     */
    public final void observeConnectionFlags() {
        GLOBAL_VM.getIsConnected().observe(getViewLifecycleOwner(), this::onStateFlagChanged);
        GLOBAL_VM.getIsConnecting().observe(getViewLifecycleOwner(), this::onSecondaryFlagChanged);
        GLOBAL_VM.getDuration().observe(getViewLifecycleOwner(), this::onDetailsChanged);
    }

    public final void observeServerList() {
        // Server list emissions go to onServersLoaded, which reacts once per fragment instance.
        GLOBAL_VM.getServers().observe(getViewLifecycleOwner(), this::onServersLoaded);
    }

    /**
     * Connects at start only when the auto-connect flag is true, the view model is neither
     * connected nor connecting, and a server is already selected; otherwise it returns without
     * touching anything.
     */
    public final void autoConnectIfRequested() {
        Boolean trigger = GLOBAL_VM.getAutoConnect().getValue();
        if (trigger == null || !Boolean.TRUE.equals(trigger)) return;
        if (Boolean.TRUE.equals(GLOBAL_VM.getIsConnected().getValue()) ||
                Boolean.TRUE.equals(GLOBAL_VM.getIsConnecting().getValue())) return;
        Server s = GLOBAL_VM.getSelectedServer().getValue();
        if (s == null) return;
        s.getName();
        // Goes through the same connect path as a user toggle, with all of its checks, but without
        // setting the pending toggle fields.
        connectOnUiThread();
    }

    /**
     * Builds three receivers: statsReceiver for V2Ray statistics and state, durationReceiver for
     * OpenVPN duration ticks, and stateReceiver for string states sent through
     * LocalBroadcastManager; all of them write into the view model on the UI thread.
     */
    public final void registerBroadcastReceivers() {
        // Keeps its own per-session counters, so the byte total and the once-per-connection
        // refresh survive between broadcasts.
        statsReceiver = new BroadcastReceiver() {
            // Cumulative upload plus download bytes from the latest CONNECTED broadcast, recorded
            // only for free users with the bandwidth limit on; it is charged to used bandwidth at
            // DISCONNECTED.
            public long totalBytes = 0;
            // Ensures refreshBandwidth runs once per connection, although CONNECTED broadcasts
            // keep arriving with every statistics update.
            public boolean connectedHandled = false;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (requireActivity() == null) return;
                // Broadcasts can arrive off the UI thread; all view model and view updates run
                // inside this posted block, and any exception inside it is dropped.
                requireActivity().runOnUiThread(() -> {
                    try {
                        String duration = intent.getStringExtra("SERVICE_DURATION_EXTRA");
                        // Missing numeric extras default to zero, so a partial broadcast zeroes
                        // the speeds and counters instead of failing.
                        long uploadSpeed = intent.getLongExtra("UPLOAD_SPEED_RAW_BYTES", 0);
                        long downloadSpeed = intent.getLongExtra("DOWNLOAD_SPEED_RAW_BYTES", 0);
                        long uploadBytes = intent.getLongExtra("UPLOADED_TRAFFIC_RAW_BYTES", 0);
                        long downloadBytes = intent.getLongExtra("DOWNLOADED_TRAFFIC_RAW_BYTES", 0);

                        V2rayConstants.CONNECTION_STATES connState =
                                (V2rayConstants.CONNECTION_STATES)
                                        intent.getSerializableExtra("CONNECTION_STATE_EXTRA");
                        // A broadcast without a connection state is ignored completely, including
                        // its statistics.
                        if (connState == null) return;
                        switch (connState) {
                            case CONNECTED:
                                if (!connectedHandled) {
                                    // Refreshes the stored bandwidth once when a session becomes
                                    // connected, before the first charge against it.
                                    GLOBAL_VM.refreshBandwidth();
                                    connectedHandled = true;
                                }
                                // A null duration becomes "00:00:00", which onDurationChanged
                                // treats as no duration and hides.
                                GLOBAL_VM.setDuration(duration != null ? duration : "00:00:00");
                                GLOBAL_VM.setUploadSpeed((double) uploadSpeed);
                                GLOBAL_VM.setDownloadSpeed((double) downloadSpeed);
                                GLOBAL_VM.setUploadedTraffic((double) uploadBytes);
                                GLOBAL_VM.setDownloadedTraffic((double) downloadBytes);
                                GLOBAL_VM.setConnected(true);
                                GLOBAL_VM.setConnecting(false);
                                if (!Boolean.TRUE.equals(GLOBAL_VM.getIsPremium().getValue())) {
                                    if (GLOBAL_VM.isBandwidthLimitEnabled()) {
                                        // Converts the cumulative bytes to MiB, e.g. 3,145,728
                                        // bytes gives 3.0, subtracts that from the stored
                                        // remaining value and clamps the result at zero before
                                        // saving it.
                                        totalBytes = uploadBytes + downloadBytes;
                                        double latestUsage = totalBytes / (1024.0 * 1024.0);
                                        double remaining = GLOBAL_VM.getRemainingBandwidth() - latestUsage;
                                        if (remaining < 0.0) remaining = 0.0;
                                        GLOBAL_VM.setRemainingBandwidth(remaining);
                                        // At zero remaining the connection is torn down, the
                                        // switch is turned off silently and the exceeded flag is
                                        // set; the toast and dialog follow only if the limit
                                        // dialog was not yet shown.
                                        if (remaining <= 0.0) {
                                            resetConnectionOnUi();
                                            if (powerSwitch != null) {
                                                // Without this flag the updateChecked callback would
                                                // reach onPowerToggle and run resetConnectionOnUi a
                                                // second time.
                                                suppressToggle = true;
                                                try {
                                                    powerSwitch.updateChecked(false, true);
                                                } finally {
                                                    suppressToggle = false;
                                                }
                                            }
                                            GLOBAL_VM.setBandwidthExceeded(true);
                                            // The shown flag stops every following statistics
                                            // broadcast from opening another dialog while the
                                            // limit stays at zero.
                                            boolean triggered = GLOBAL_VM.isLimitDialogShown();
                                            if (!triggered) {
                                                GLOBAL_VM.setLimitDialogShown(true);
                                                requireActivity().runOnUiThread(() -> showLimitToast());
                                                showBandwidthDialog();
                                            }
                                        }
                                    }
                                }
                                // Safe to call on each CONNECTED broadcast because showConnectAd
                                // returns early once vpnActive is set.
                                showConnectAd();
                                refreshStatus();
                                break;
                            case DISCONNECTED:
                                // Clears the once-per-connection flag so the next session
                                // refreshes bandwidth again.
                                connectedHandled = false;
                                if (!Boolean.TRUE.equals(GLOBAL_VM.getIsPremium().getValue())) {
                                    // Charges the session's MiB to used bandwidth for free users,
                                    // then zeros the total so a repeated DISCONNECTED broadcast
                                    // cannot charge it twice.
                                    if (totalBytes > 0) {
                                        double used = totalBytes / (1024.0 * 1024.0);
                                        GLOBAL_VM.addUsedBandwidth(used);
                                        String.format(Locale.US, "%.2f", used);
                                        totalBytes = 0;
                                    }
                                }
                                GLOBAL_VM.setDuration("00:00:00");
                                GLOBAL_VM.setUploadSpeed(0.0);
                                GLOBAL_VM.setDownloadSpeed(0.0);
                                GLOBAL_VM.setUploadedTraffic(0.0);
                                GLOBAL_VM.setDownloadedTraffic(0.0);
                                GLOBAL_VM.setConnected(false);
                                GLOBAL_VM.setConnecting(false);
                                // The disconnect ad appears only when this session had been marked
                                // active; clearing vpnActive afterwards lets the next session show
                                // its connect ad.
                                if (vpnActive) showDisconnectAd();
                                vpnActive = false;
                                refreshStatus();
                                break;
                            case CONNECTING:
                                // A new attempt starts from zero bytes and allows the next
                                // CONNECTED broadcast to refresh bandwidth again.
                                totalBytes = 0;
                                connectedHandled = false;
                                GLOBAL_VM.setConnected(false);
                                GLOBAL_VM.setConnecting(true);
                                refreshStatus();
                                break;
                        }
                    } catch (Exception e) {
                    }
                });
            }

            public final void showLimitToast() {
                Toast.makeText(requireContext(),
                        "Bandwidth limit reached! VPN disconnected.",
                        Toast.LENGTH_LONG).show();
            }
        };

        // Prefers the pre-formatted text; otherwise builds HH:MM:SS from milliseconds, e.g.
        // 3,723,000 ms gives 3 seconds, 2 minutes and 1 hour, "01:02:03"; hours are not wrapped,
        // so 100 hours prints as 100.
        durationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (requireActivity() == null) return;
                requireActivity().runOnUiThread(() -> {
                    String durationText = intent.getStringExtra("formatted_duration");
                    if (durationText == null || durationText.isEmpty()) {
                        long durationMs = intent.getLongExtra("duration", 0);
                        long seconds = (durationMs / 1000) % 60;
                        long minutes = (durationMs / 60000) % 60;
                        long hours = (durationMs / 3600000);
                        durationText = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
                    }
                    if (!durationText.isEmpty()) GLOBAL_VM.setDuration(durationText);
                    else GLOBAL_VM.setDuration("00:00:00");
                });
            }
        };

        // Handles plain string states; unknown strings fall through the switch and change nothing,
        // and the CONNECTING and DISCONNECTED cases also zero all counters.
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (requireActivity() == null) return;
                try {
                    String state = intent.getStringExtra("state");
                    // Intents without a "state" extra, such as plain usage updates, return here
                    // without touching any state.
                    if (state == null) return;
                    requireActivity().runOnUiThread(() -> {
                        switch (state) {
                            case "CONNECTED":
                                GLOBAL_VM.setConnected(true);
                                GLOBAL_VM.setConnecting(false);
                                showConnectAd();
                                refreshStatus();
                                break;
                            case "CONNECTING":
                                GLOBAL_VM.setDuration("00:00:00");
                                GLOBAL_VM.setUploadSpeed(0.0);
                                GLOBAL_VM.setDownloadSpeed(0.0);
                                GLOBAL_VM.setUploadedTraffic(0.0);
                                GLOBAL_VM.setDownloadedTraffic(0.0);
                                GLOBAL_VM.setConnected(false);
                                GLOBAL_VM.setConnecting(true);
                                refreshStatus();
                                break;
                            case "DISCONNECTED":
                                GLOBAL_VM.setDuration("00:00:00");
                                GLOBAL_VM.setUploadSpeed(0.0);
                                GLOBAL_VM.setDownloadSpeed(0.0);
                                GLOBAL_VM.setUploadedTraffic(0.0);
                                GLOBAL_VM.setDownloadedTraffic(0.0);
                                GLOBAL_VM.setConnected(false);
                                GLOBAL_VM.setConnecting(false);
                                if (vpnActive) showDisconnectAd();
                                vpnActive = false;
                                refreshStatus();
                                break;
                        }
                    });
                } catch (Exception e) {
                }
            }
        };

        // On API 33 and later registerReceiver accepts the not-exported flag directly; on older
        // versions ContextCompat applies the same flag, so these system-wide broadcasts are
        // received only from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(statsReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(durationReceiver,
                    new IntentFilter("de.blinkt.openvpn.DURATION_UPDATE"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(requireContext(), statsReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), durationReceiver,
                    new IntentFilter("de.blinkt.openvpn.DURATION_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Local broadcasts stay inside the process, so this receiver needs no export flag.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stateReceiver,
                new IntentFilter("connectionState"));

        // The same receiver object is registered for a second action; one unregisterReceiver call
        // in onDestroy removes both registrations.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stateReceiver,
                new IntentFilter("usage_data_updated"));
    }

    @Override
    public void onResume() {
        // Re-reads the real engine state first, since broadcasts sent while the fragment was
        // paused may have been missed.
        super.onResume();
        refreshConnectionState();
        Boolean adsRemoved = GLOBAL_VM.getAdsRemoved().getValue();
        // The banner is requested again on each resume because onPause removes it.
        if (!Boolean.TRUE.equals(adsRemoved)) {
            loadBannerAd();
        }
        if (isAdded()) {
            refreshStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the banner while the screen is not in the foreground.
        removeAdView();
    }

    @Override
    public void onDestroy() {
        // Receivers live until onDestroy rather than onDestroyView; each cleanup step has its own
        // try so a failure in one still lets the rest run.
        super.onDestroy();
        try {
            // Cancels a pending switch update so it cannot fire after the fragment is gone.
            if (handler != null && toggleRunnable != null) handler.removeCallbacks(toggleRunnable);
        } catch (Exception e) {
        }
        try {
            if (statsReceiver != null) requireContext().unregisterReceiver(statsReceiver);
        } catch (Exception e) {
        }
        try {
            if (durationReceiver != null) requireContext().unregisterReceiver(durationReceiver);
        } catch (Exception e) {
        }
        try {
            if (stateReceiver != null) {
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(stateReceiver);
            }
        } catch (Exception e) {
        }
        // Frees the banner in case onPause did not already do so.
        removeAdView();
    }

    // Syncs the stored connection flags with the actual state of the VPN engines
    public final void refreshConnectionState() {
        // Picks one of three cases: an engine is up but the model is not connected; V2Ray is
        // connecting while the model is idle; or the model thinks it is busy while no engine is.
        try {
            boolean v2rayConnected = isV2RayConnected();
            boolean v2rayConnecting = isV2RayConnecting();
            boolean openVpnConnected = isOpenVpnConnected();
            boolean isConnected = Boolean.TRUE.equals(GLOBAL_VM.getIsConnected().getValue());
            boolean isConnecting = Boolean.TRUE.equals(GLOBAL_VM.getIsConnecting().getValue());
            // Recomputed from the engines, so resuming into a live session does not fire the
            // connect ad a second time.
            vpnActive = openVpnConnected || v2rayConnected;
            // Marks the model connected and, when the remembered connected server differs by id
            // from the selection, restores it as the selected server so the card shows the server
            // actually in use.
            if ((openVpnConnected || v2rayConnected) && !isConnected) {
                GLOBAL_VM.setConnected(true);
                GLOBAL_VM.setConnecting(false);
                Server connectedServer = GLOBAL_VM.getConnectedServer().getValue();
                Server selected = GLOBAL_VM.getSelectedServer().getValue();
                if (connectedServer != null && (selected == null || !connectedServer.getId().equals(selected.getId()))) {
                    GLOBAL_VM.setSelectedServer(connectedServer);
                    connectedServer.getName();
                }
            } else if (v2rayConnecting && !isConnecting && !isConnected) {
                GLOBAL_VM.setConnected(false);
                GLOBAL_VM.setConnecting(true);
            } else {
                // Leaves things alone while any engine is up or connecting, or when the model is
                // already idle; the reset below runs only when the model is connected or
                // connecting but no engine is.
                if (openVpnConnected || v2rayConnected || v2rayConnecting || (!isConnected && !isConnecting)) return;
                GLOBAL_VM.setConnected(false);
                GLOBAL_VM.setConnecting(false);
                GLOBAL_VM.setDuration("00:00:00");
                GLOBAL_VM.setUploadSpeed(0.0);
                GLOBAL_VM.setDownloadSpeed(0.0);
                GLOBAL_VM.setUploadedTraffic(0.0);
                GLOBAL_VM.setDownloadedTraffic(0.0);
                // Besides clearing the counters, the view model's own disconnect handling runs
                // here, the same call made before a disconnect ad.
                GLOBAL_VM.onDisconnected();
            }
            refreshStatus();
        } catch (Exception e) {
        }
    }

    public final void onStateFlagChanged(Boolean isConnected) {
        refreshStatus();
    }

    public final void onSecondaryFlagChanged(Boolean ignored) {
        refreshStatus();
    }

    /**
     * No-op when the fragment is detached; otherwise posts updateConnectionStatus to the UI
     * thread, so it may run after the current call returns.
     */
    public final void refreshStatus() {
        if (getActivity() == null || !isAdded()) return;
        requireActivity().runOnUiThread(this::updateConnectionStatus);
    }

    /**
     * Works out where the switch should be, posts that with an 80 ms delay, then redraws the
     * status visuals straight away.
     */
    public final void updateConnectionStatus() {
        try {
            Boolean connValue = GLOBAL_VM.getIsConnected().getValue();
            Boolean connVal = connValue;
            Boolean connecting = GLOBAL_VM.getIsConnecting().getValue();
            boolean isConnected = Boolean.TRUE.equals(connVal);
            boolean isConnecting = Boolean.TRUE.equals(connecting);
            if (powerSwitch != null) {
                long now = SystemClock.elapsedRealtime();
                // Starts from the switch's current position, which is kept whenever no rule below
                // changes it.
                boolean targetState = powerSwitch.isChecked();
                if (pendingToggleState != null) {
                    long sinceToggle = now - pendingToggleTime;
                    // A pending "on" request holds the switch on until the model is connected and
                    // not connecting, or until 15 s pass, after which the switch simply follows
                    // isConnected.
                    if (pendingToggleState) {
                        if (isConnected && !isConnecting) {
                            pendingToggleState = null;
                            targetState = isConnected;
                        } else if (sinceToggle > 15000) {
                            pendingToggleState = null;
                            targetState = isConnected;
                        } else {
                            targetState = true;
                        }
                    } else {
                        // A pending "off" request is released once the model is fully idle and at
                        // least 2 s have passed: toggled off at 0 s and idle at 1.5 s, the switch
                        // stays off and the request stays pending; at 2.1 s it is cleared.
                        if (!isConnected && !isConnecting && sinceToggle > 2000) {
                            pendingToggleState = null;
                            targetState = isConnected;
                        } else if (sinceToggle > 15000) {
                            pendingToggleState = null;
                            targetState = isConnected;
                        } else {
                            targetState = false;
                        }
                    }
                } else {
                    // With no pending request the switch follows isConnected, except that during
                    // connecting it keeps its current position.
                    if (!isConnecting) targetState = isConnected;
                }
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Rapid refreshes collapse into one applySwitchState that runs 80 ms after the
                // last of them.
                if (toggleRunnable != null) handler.removeCallbacks(toggleRunnable);
                boolean finalTargetState = targetState;
                toggleRunnable = () -> applySwitchState(finalTargetState);
                handler.postDelayed(toggleRunnable, 80);
            }
            applyConnectionVisuals(isConnected, isConnecting);
        } catch (Exception e) {
            // Clears the suppress flag so a failure here cannot leave user toggles ignored.
            suppressToggle = false;
        }
    }

    /**
     * End action of the warning slide-out; it resets translation and alpha so the next plain show
     * starts from a normal position.
     */
    public final void hideWarningContainer() {
        warningContainer.setVisibility(View.GONE);
        warningContainer.setTranslationX(0);
        warningContainer.setAlpha(1f);
    }

    /**
     * End action of the stats slide-out, with the same reset for the stats row.
     */
    public final void hideStatsContainer() {
        connectionStats.setVisibility(View.GONE);
        connectionStats.setTranslationX(0);
        connectionStats.setAlpha(1f);
    }

    /**
     * Returns early when detached or when the status texts are missing, so lastConnected and
     * lastConnecting are not updated in that case.
     */
    public final void applyConnectionVisuals(boolean connected, boolean connecting) {
        if (!isAdded() || protectionStatus == null || warningMessage == null) return;
        // All three transition flags need both previous values, so the first call after creation
        // counts as no change.
        boolean stateChanged = lastConnected != null && lastConnecting != null &&
                (lastConnected != connected || lastConnecting != connecting);
        // Connecting to connected; the direct step from idle to connected counts as a state change
        // but not as justConnected.
        boolean justConnected = lastConnected != null && lastConnecting != null &&
                lastConnecting && connected && !connecting;
        // Fully connected to fully idle; a failed attempt that goes from connecting to idle is
        // neither justConnected nor justDisconnected.
        boolean justDisconnected = lastConnected != null && lastConnecting != null &&
                lastConnected && !lastConnecting && !connected && !connecting;
        int statusColor;
        int warningTextColor;
        int statusTextRes;
        int warningTextRes;
        if (connected) {
            statusColor = ContextCompat.getColor(requireContext(), R.color.colorConnected);
            warningTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextPrimary);
            statusTextRes = R.string.status_title_protected;
            warningTextRes = R.string.status_message_connected;
            if (worldMap != null) {
                worldMap.setImageResource(R.drawable.world_map_primary);
            }
            if (separatorTop != null) separatorTop.setVisibility(View.VISIBLE);
            // Fixed ARGB colour for the lower separator while connected; the other states make it
            // transparent.
            if (separatorBottom != null) separatorBottom.setBackgroundColor(0xFF2A2F36);
            if (connectionStats != null) {
                // Slides the stats in from the right for connected states reached by another path,
                // for example idle to connected after a resume; after a normal connecting phase
                // they simply appear.
                if (stateChanged && !justConnected) {
                    connectionStats.setVisibility(View.VISIBLE);
                    connectionStats.setTranslationX(400);
                    connectionStats.setAlpha(0f);
                    connectionStats.animate()
                            .translationX(0)
                            .alpha(1f)
                            .setDuration(350)
                            .setInterpolator(new OvershootInterpolator(0.8f))
                            .start();
                } else {
                    connectionStats.setVisibility(View.VISIBLE);
                    connectionStats.setTranslationX(0);
                    connectionStats.setAlpha(1f);
                }
            }
            if (justConnected) {
                // Starts a typing run only when none is active, cancelling any leftover runnable
                // first.
                if (protectionStatus != null && !typingActive) {
                    if (typeHandler != null && typingRunnable != null) {
                        typeHandler.removeCallbacks(typingRunnable);
                    }
                    final String status = getString(R.string.status_title_protected);
                    protectionStatus.setText("");
                    protectionStatus.setTextColor(statusColor);
                    typingActive = true;
                    // The handler binds to the calling thread's looper, which here is the UI
                    // thread because refreshStatus posts this work there.
                    typeHandler = new Handler();
                    // A one-element array so the anonymous runnable can advance the index between
                    // runs.
                    final int[] currentIndex = {0};
                    typingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Shows one more character every 60 ms, from empty to the full title;
                            // a title of length n takes n+1 steps, and the run ends, clearing
                            // typingActive, when the index passes the length or the fragment is
                            // detached.
                            if (currentIndex[0] <= status.length() && protectionStatus != null && isAdded()) {
                                protectionStatus.setText(status.substring(0, currentIndex[0]));
                                currentIndex[0]++;
                                if (typeHandler != null)
                                    typeHandler.postDelayed(this, 60);
                            } else {
                                typingActive = false;
                            }
                        }
                    };
                    typeHandler.post(typingRunnable);
                }
            }
            if (warningContainer != null) {
                // A visible warning slides out to the left on any state change; otherwise it is
                // hidden at once.
                if (stateChanged && warningContainer.getVisibility() == View.VISIBLE) {
                    warningContainer.animate()
                            .translationX(-400)
                            .alpha(0f)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator(1.5f))
                            .withEndAction(this::hideWarningContainer)
                            .start();
                } else {
                    warningContainer.setVisibility(View.GONE);
                    warningContainer.setTranslationX(0);
                    warningContainer.setAlpha(1f);
                }
            }
            if (serverLabel != null) {
                // Fixed English label, not taken from string resources.
                serverLabel.setText("Connected Server");
            }
            updateDetailLabels();
        } else if (connecting) {
            statusColor = ContextCompat.getColor(requireContext(), R.color.colorWarning);
            warningTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextPrimary);
            statusTextRes = R.string.status_title_connecting;
            // Connecting shows the same warning message as disconnected.
            warningTextRes = R.string.status_message_disconnected;
            if (separatorTop != null) separatorTop.setVisibility(View.VISIBLE);
            if (separatorBottom != null) separatorBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            if (connectionStats != null) {
                connectionStats.setVisibility(View.GONE);
                connectionStats.setTranslationX(0);
                connectionStats.setAlpha(1f);
            }
            if (warningContainer != null) {
                warningContainer.setVisibility(View.VISIBLE);
                warningContainer.setTranslationX(0);
                warningContainer.setAlpha(1f);
            }
            if (serverLabel != null) {
                serverLabel.setText("Connecting Server");
            }
            updateDetailLabels();
        } else {
            statusColor = ContextCompat.getColor(requireContext(), R.color.colorDisconnected);
            warningTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextPrimary);
            statusTextRes = R.string.status_title_not_protected;
            warningTextRes = R.string.status_message_disconnected;
            if (worldMap != null) {
                worldMap.setImageResource(R.drawable.world_map_dark);
            }
            if (separatorTop != null) separatorTop.setVisibility(View.VISIBLE);
            if (separatorBottom != null) separatorBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            if (connectionStats != null) {
                // Stats slide out to the right only on a true connected-to-idle step while
                // visible; every other idle render hides them at once.
                if (justDisconnected && connectionStats.getVisibility() == View.VISIBLE) {
                    connectionStats.animate()
                            .translationX(400)
                            .alpha(0f)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator(1.5f))
                            .withEndAction(this::hideStatsContainer)
                            .start();
                } else {
                    connectionStats.setVisibility(View.GONE);
                    connectionStats.setTranslationX(0);
                    connectionStats.setAlpha(1f);
                }
            }
            if (warningContainer != null) {
                // The warning slides in from the left after a disconnect and is shown plainly on
                // any other idle render.
                if (justDisconnected) {
                    warningContainer.setVisibility(View.VISIBLE);
                    warningContainer.setTranslationX(-400);
                    warningContainer.setAlpha(0f);
                    warningContainer.animate()
                            .translationX(0)
                            .alpha(1f)
                            .setDuration(350)
                            .setInterpolator(new OvershootInterpolator(0.8f))
                            .start();
                } else {
                    warningContainer.setVisibility(View.VISIBLE);
                    warningContainer.setTranslationX(0);
                    warningContainer.setAlpha(1f);
                }
            }
            if (justDisconnected) {
                if (protectionStatus != null && !typingActive) {
                    if (typeHandler != null && typingRunnable != null) {
                        typeHandler.removeCallbacks(typingRunnable);
                    }
                    final String status = getString(R.string.status_title_not_protected);
                    protectionStatus.setText("");
                    protectionStatus.setTextColor(statusColor);
                    typingActive = true;
                    typeHandler = new Handler();
                    final int[] currentIndex = {0};
                    typingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (currentIndex[0] <= status.length() && protectionStatus != null && isAdded()) {
                                protectionStatus.setText(status.substring(0, currentIndex[0]));
                                currentIndex[0]++;
                                if (typeHandler != null)
                                    typeHandler.postDelayed(this, 60);
                            } else {
                                typingActive = false;
                            }
                        }
                    };
                    typeHandler.post(typingRunnable);
                }
            }
            if (serverLabel != null) {
                // The label reflects whether the user has picked a server, since an idle screen
                // shows either that server or the detected location.
                if (GLOBAL_VM.getSelectedServer().getValue() != null) {
                    serverLabel.setText("Selected Server");
                } else {
                    serverLabel.setText("Your location");
                }
            }
        }
        // Without a transition the static title and colour are set, unless a typing run is still
        // going, in which case the runnable owns the text.
        if (!justConnected && !justDisconnected) {
            if (!typingActive) {
                protectionStatus.setText(statusTextRes);
                protectionStatus.setTextColor(statusColor);
            }
        } else {
            if (!typingActive) {
                if (typeHandler != null && typingRunnable != null) {
                    typeHandler.removeCallbacks(typingRunnable);
                }
                typingActive = false;
            }
        }
        // The warning text and colour are set on every call, whatever the state.
        warningMessage.setText(warningTextRes);
        warningMessage.setTextColor(warningTextColor);
        // Stored last, so the next call can compare against this render to detect a transition.
        lastConnected = connected;
        lastConnecting = connecting;
    }

    /**
     * Touches the switch only when still attached and when its state differs, so repeated calls
     * with the same target change nothing.
     */
    public final void applySwitchState(boolean target) {
        if (isAdded()) {
            if (powerSwitch != null && powerSwitch.isChecked() != target) {
                // Marks the change as programmatic so onPowerToggle does not treat it as a user
                // action.
                suppressToggle = true;
                try {
                    powerSwitch.updateChecked(target, true);
                } finally {
                    suppressToggle = false;
                }
            }
        }
    }

    public final void onServerSelectClick(View v) {
        // Tab 1 is where this screen sends the user to pick a server.
        if (getActivity() instanceof Dashboard) ((Dashboard) getActivity()).selectTab(1);
    }

    /**
     * Runs once, on the first non-empty list; an empty or null list leaves the one-shot flag unset
     * so a later list can still trigger it.
     */
    public final void onServersLoaded(ArrayList<Server> list) {
        if (initialServersHandled) return;
        if (list == null || list.isEmpty()) return;
        Boolean connValue = GLOBAL_VM.getIsConnected().getValue();
        Boolean connecting = GLOBAL_VM.getIsConnecting().getValue();
        // During a live or starting connection, or while the model is waiting, the current
        // selection is left alone and the flag is still set, so no refresh happens later either.
        if (Boolean.TRUE.equals(connValue) || Boolean.TRUE.equals(connecting)) {
            initialServersHandled = true;
            return;
        }
        Boolean waiting = GLOBAL_VM.getIsWaiting().getValue();
        if (Boolean.TRUE.equals(waiting)) {
            initialServersHandled = true;
            return;
        }
        Server selected = GLOBAL_VM.getSelectedServer().getValue();
        if (selected != null) {
            // Asks the view model to refresh the selected server from the new list, and only when
            // a server is selected.
            GLOBAL_VM.refreshSelectedServer();
        }
        initialServersHandled = true;
    }

    public final void onDurationChanged(String seconds) {
        if (connectionDuration == null || !isAdded()) return;
        // Null, empty, or any text containing "00:00:00" hides the whole time block instead of
        // showing a zero timer.
        if (seconds == null || seconds.isEmpty() || seconds.contains("00:00:00")) {
            timeBlock.setVisibility(View.GONE);
            return;
        }
        timeBlock.setVisibility(View.VISIBLE);
        connectionDuration.setText(seconds);
    }

    public final void onCountryChanged(String countryName) {
        // The detected location shows only while no server is selected; a selected server's card
        // takes precedence.
        if (GLOBAL_VM.getSelectedServer().getValue() == null) {
            updateLocationDisplay();
        }
    }

    public final void onCityChanged(String city) {
        // Same rule as for country changes: city updates redraw only the detected-location card.
        if (GLOBAL_VM.getSelectedServer().getValue() == null) {
            updateLocationDisplay();
        }
    }

    /**
     * Builds the card from detected data, treating blank or "Unknown" (any case) as missing: city
     * "Paris" with code "fr" gives "Paris, FR", country "France" with no code gives "France", and
     * nothing at all gives "Select Server".
     */
    public final void updateLocationDisplay() {
        String country = GLOBAL_VM.getCountry().getValue();
        String city = GLOBAL_VM.getCity().getValue();
        String countryCode = GLOBAL_VM.getCountryCode().getValue();
        String ip = GLOBAL_VM.getIpAddress().getValue();
        boolean hasCountry = country != null && !country.trim().isEmpty() && !"Unknown".equalsIgnoreCase(country.trim());
        boolean hasCity = city != null && !city.trim().isEmpty() && !"Unknown".equalsIgnoreCase(city.trim());
        if (serverLabel != null) {
            serverLabel.setText("Your location");
        }
        if (selectAction != null) {
            selectAction.setText("Select");
        }
        if (locationName != null) {
            StringBuilder display = new StringBuilder();
            if (hasCity) {
                display.append(city);
            } else if (hasCountry) {
                display.append(country);
            }
            if (countryCode != null && !countryCode.isEmpty() && !"Unknown".equalsIgnoreCase(countryCode)) {
                if (display.length() > 0) display.append(", ");
                display.append(countryCode.toUpperCase());
            }
            locationName.setText(display.length() > 0 ? display.toString() : "Select Server");
        }
        if (locationDetails != null) {
            // The detected IP address fills the details line, which is blank when the IP is
            // missing or "Unknown".
            if (ip != null && !ip.isEmpty() && !"Unknown".equalsIgnoreCase(ip)) {
                locationDetails.setText(ip);
            } else {
                locationDetails.setText("");
            }
        }
        if (locationFlag != null) {
            locationFlag.setVisibility(View.VISIBLE);
            // Flags are looked up by the lowercased country code; without a usable code the app
            // logo is shown.
            if (countryCode != null && !countryCode.isEmpty() && !"Unknown".equalsIgnoreCase(countryCode)) {
                locationFlag.setImageDrawable(
                        Helper.getFlagDrawable(countryCode.toLowerCase(), requireContext())
                );
            } else {
                locationFlag.setImageResource(R.drawable.logo);
            }
        }
    }

    public final void onServerChanged(Server server) {
        // A selected server takes over the card; clearing the selection falls back to the detected
        // location.
        if (server != null) {
            showSelectedServer(server);
        } else {
            updateLocationDisplay();
        }
    }

    public final void onLocationChanged(String loc) {
        // Country code changes matter only while no server is selected.
        if (GLOBAL_VM.getSelectedServer().getValue() == null) {
            updateLocationDisplay();
        }
    }

    public final void updateDetailLabels() {
        // Fills the duration and protocol labels from the model; nothing happens when detached or
        // when either label is missing.
        if (!isAdded() || connectionDuration == null || protocolType == null) return;
        String duration = GLOBAL_VM.getDuration().getValue();
        if (duration != null && !duration.isEmpty()) {
            connectionDuration.setText(duration);
        } else {
            connectionDuration.setText("00:00:00");
        }
        Server server = GLOBAL_VM.getSelectedServer().getValue();
        // Maps the protocol's string form to a display name, e.g. "OPEN_VPN" or "openvpn" gives
        // "OpenVPN"; unrecognised values are shown as they are, and a missing server or protocol
        // shows "Unknown".
        if (server != null && server.getProtocol() != null) {
            String protocol = server.getProtocol().toString();
            if ("V2RAY".equalsIgnoreCase(protocol)) {
                protocolType.setText("V2Ray");
            } else if ("OPENVPN".equalsIgnoreCase(protocol) || "OPEN_VPN".equalsIgnoreCase(protocol)) {
                protocolType.setText("OpenVPN");
            } else {
                protocolType.setText(protocol);
            }
        } else {
            protocolType.setText("Unknown");
        }
    }

    /**
     * Title falls back from country name to location to "Unknown"; subtitle falls back from server
     * name to description to an empty string.
     */
    public final void showSelectedServer(Server server) {
        if (serverLabel != null) {
            serverLabel.setText("Selected Server");
        }
        if (selectAction != null) {
            selectAction.setText("Change");
        }
        if (locationName != null) {
            String name = server.getCountryName();
            if (name == null || name.isEmpty()) name = server.getLocation();
            locationName.setText(name != null ? name : "Unknown");
        }
        if (locationDetails != null) {
            String subtitle = server.getName();
            if (subtitle == null || subtitle.isEmpty()) subtitle = server.getDescription();
            locationDetails.setText(subtitle != null ? subtitle : "");
        }
        if (locationFlag != null) {
            locationFlag.setVisibility(View.VISIBLE);
            String realCountry = server.getCountryCode();
            String serverName = server.getName();
            String alternateName = server.getCountryName();
            String flagCode = realCountry;
            // When the server name, or else the country name, contains "bgmi" in any case, that
            // whole name is passed to the flag lookup instead of the country code.
            if (serverName != null && serverName.toLowerCase(Locale.US).contains("bgmi")) {
                flagCode = serverName;
            } else if (alternateName != null && alternateName.toLowerCase(Locale.US).contains("bgmi")) {
                flagCode = alternateName;
            }
            // A null or empty flag code shows the app logo.
            if (flagCode != null && !flagCode.isEmpty()) {
                locationFlag.setImageDrawable(
                        Helper.getFlagDrawable(flagCode, requireContext())
                );
            } else {
                locationFlag.setImageResource(R.drawable.logo);
            }
        }
    }

    public final void onDetailsChanged(String seconds) {
        // Detail labels are refreshed on duration ticks only while connected.
        if (GLOBAL_VM.getIsConnected().getValue() != null && Boolean.TRUE.equals(GLOBAL_VM.getIsConnected().getValue())) {
            updateDetailLabels();
        }
    }

    public final void onAdVisibilityChanged(Boolean removeAds) {
        // Ignored unless the fragment is attached, resumed and visible; onResume loads the banner
        // again in the other cases.
        if (!isAdded() || !isResumed() || !isVisible()) return;
        if (Boolean.TRUE.equals(removeAds)) {
            removeAdView();
        } else {
            loadBannerAd();
        }
    }

    public final void onMenuClick(View v) {
        FragmentActivity activity = requireActivity();
        // Menu opening is delegated to Dashboard; in any other host activity the tap does nothing.
        if (activity instanceof Dashboard) {
            ((Dashboard) activity).openMenu();
        }
    }

    public final void onPremiumClick(View v) {
        FragmentActivity activity = requireActivity();
        // The premium button sends the user to Dashboard tab 4.
        if (activity instanceof Dashboard) {
            ((Dashboard) activity).selectTab(4); // Navigate to Premium tab
        }
    }

    public final void onSupportClick(View v) {
        // The support button opens AIChatActivity as a separate screen.
        Intent intent = new Intent(getContext(), AIChatActivity.class);
        startActivity(intent);
    }

    /**
     * User toggles only: programmatic changes return at once, and each real toggle records a
     * pending request with its time for updateConnectionStatus to honour.
     */
    public final void onPowerToggle(CupertinoSwitch cs, boolean isOn) {
        if (suppressToggle) return;
        lastToggleTime = SystemClock.elapsedRealtime();
        pendingState = isOn;
        pendingToggleState = isOn;
        pendingToggleTime = lastToggleTime;
        if (isOn) {
            connectOnUiThread();
        } else {
            resetConnectionOnUi();
        }
    }

    public final void showDisconnectAd() {
        // The view model's disconnect handling runs even when there is no activity to show the ad
        // on.
        GLOBAL_VM.onDisconnected();
        if (getActivity() == null) return;
        GLOBAL_VM.showInterstitialAd(requireActivity(), new GlobalViewModel.adViewListener() {
            @Override
            public void onAdFailed(String msg) {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    // Show bandwidth limit exceeded dialog
    public final void showBandwidthDialog() {
        // Without an activity there is nothing to attach the dialog to, so the limit is flagged
        // but no dialog appears.
        if (getActivity() == null) return;

        // Create custom dialog
        Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bandwidth_exceeded);

        // Set dialog window size
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog is 85% of the screen width, e.g. 1080 px gives 918 px, centred with a
            // transparent background.
            layoutParams.width = (int) (requireActivity().getResources().getDisplayMetrics().widthPixels * 0.85);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        LinearLayout btnBuyPremium = dialog.findViewById(R.id.btn_buy_premium);
        LinearLayout btnWatchAds = dialog.findViewById(R.id.btn_watch_ads);
        LinearLayout btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvAdsButton = null;
        // The ad button's label is taken to be its first child when that child is a TextView;
        // otherwise the label text is left as it is in the layout.
        if (btnWatchAds != null && btnWatchAds.getChildCount() > 0 && btnWatchAds.getChildAt(0) instanceof TextView) {
            tvAdsButton = (TextView) btnWatchAds.getChildAt(0);
        }

        // Set dynamic text
        if (tvTitle != null) {
            tvTitle.setText("Bandwidth Limit Reached");
        }

        if (tvMessage != null) {
            tvMessage.setText("Your free daily bandwidth limit has been used. Upgrade to Premium for unlimited bandwidth or watch ads to earn more bandwidth.");
        }

        if (btnWatchAds != null) {
            // With no reward available the watch button is hidden; otherwise its label shows the
            // reward, e.g. 100 gives "Watch Ads for +100MB".
            if (!GLOBAL_VM.isRewardAvailable()) {
                btnWatchAds.setVisibility(View.GONE);
            } else if (tvAdsButton != null) {
                tvAdsButton.setText("Watch Ads for +" + GLOBAL_VM.getRewardBandwidth() + "MB");
            }
        }
        if (btnBuyPremium != null) {
            // Each button dismisses the dialog before acting, so a second tap cannot run its
            // action twice.
            btnBuyPremium.setOnClickListener(v -> {
                dialog.dismiss();
                if (getActivity() instanceof Dashboard) {
                    ((Dashboard) getActivity()).selectTab(4);
                }
            });
        }
        if (btnWatchAds != null) {
            btnWatchAds.setOnClickListener(v -> {
                dialog.dismiss();
                requestRewardedAd();
            });
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * Checks the ad manager and reward availability, telling the user when either is missing, then
     * starts a fresh retry cycle.
     */
    public final void requestRewardedAd() {
        if (adManager == null) {
            Toast.makeText(requireContext(), "Ad system not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!GLOBAL_VM.isRewardAvailable()) {
            Toast.makeText(requireContext(), "Rewards are currently unavailable.", Toast.LENGTH_SHORT).show();
            return;
        }
        adRetryCount = 0;
        showRewardedAd();
    }

    public final void showRewardedAd() {
        if (adManager == null || !isAdded()) return;
        // The reward amount is read before the ad is shown, and that value is credited, not the
        // amount passed to the callback.
        final int rewardAmount = GLOBAL_VM.getRewardBandwidth();
        boolean shown = adManager.showRewardedAd(requireActivity(), new AdManager.RewardedAdCallback() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onUserEarnedReward2(int amount, String type) {
                GLOBAL_VM.addBandwidth(rewardAmount);
                Toast.makeText(requireContext(),
                        "Added " + rewardAmount + "MB bandwidth!", Toast.LENGTH_SHORT).show();
                // Earning a reward resets the retry counter for the next request.
                adRetryCount = 0;
            }

            @Override
            public void onAdFailed(String err) {
            }
        });
        // Up to three attempts: the first failure shows a toast, loads an ad and retries after 2
        // s, the second retries after 4 s, and the third gives up with a toast and resets the
        // counter.
        if (!shown) {
            adRetryCount++;
            if (adRetryCount == 1) {
                Toast.makeText(requireContext(),
                        "Loading ad, please wait...", Toast.LENGTH_SHORT).show();
                adManager.loadRewardedAd();
            }
            if (adRetryCount < 3) {
                mainHandler.postDelayed(this::retryRewardAd, 2000L * adRetryCount);
            } else {
                Toast.makeText(requireContext(),
                        "Ad not available. Please try again later.",
                        Toast.LENGTH_LONG).show();
                adRetryCount = 0;
            }
        }
    }

    public final void retryRewardAd() {
        // A retry that fires after the fragment was detached is dropped.
        if (isAdded()) {
            showRewardedAd();
        }
    }

    public final void showConnectAd() {
        // Runs once per session: the first CONNECTED signal sets vpnActive, and later ones return
        // here.
        if (vpnActive) return;
        vpnActive = true;
        Server current = GLOBAL_VM.getSelectedServer().getValue();
        if (current != null) {
            // The connected server is recorded before the activity check, so
            // refreshConnectionState can restore it even if no ad is shown.
            GLOBAL_VM.setConnectedServer(current);
            current.getName();
        }
        if (getActivity() == null) return;
        GLOBAL_VM.showInterstitialAd(requireActivity(), new GlobalViewModel.adViewListener() {
            @Override
            public void onAdFailed(String msg) {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public final void connectOnUiThread() {
        // Moves the connect onto the UI thread, since callers include broadcast and switch
        // callbacks.
        if (requireActivity() == null) return;
        requireActivity().runOnUiThread(this::connectSelectedServer);
    }

    public final void resetConnectionOnUi() {
        // Moves the reset onto the UI thread for the same reason.
        if (requireActivity() == null) return;
        requireActivity().runOnUiThread(this::resetConnectionState);
    }

    /**
     * Checks a selected server, a non-empty config and, for free V2Ray users, remaining bandwidth,
     * then the duplicate and debounce rules; each refusal turns the switch off silently and leaves
     * the model idle.
     */
    public final void connectSelectedServer() {
        Server server = GLOBAL_VM.getSelectedServer().getValue();
        // With no server the user is sent to the server tab, and the pending toggle is cleared so
        // updateConnectionStatus will not hold the switch on for the next 15 s.
        if (server == null) {
            Toast.makeText(requireContext(),
                    "Please select a server first", Toast.LENGTH_SHORT).show();
            if (getActivity() instanceof Dashboard) {
                ((Dashboard) getActivity()).selectTab(1);
            }
            if (powerSwitch != null) {
                suppressToggle = true;
                try {
                    powerSwitch.updateChecked(false, true);
                } finally {
                    suppressToggle = false;
                }
            }
            pendingToggleState = null;
            pendingToggleTime = 0;
            pendingState = false;
            lastToggleTime = 0;
            GLOBAL_VM.setConnected(false);
            GLOBAL_VM.setConnecting(false);
            return;
        }
        String config = server.getConfig();
        // An empty config refuses the connect the same way, without changing tabs.
        if (config == null || config.isEmpty()) {
            Toast.makeText(requireContext(),
                    "Server configuration is invalid", Toast.LENGTH_SHORT).show();
            if (powerSwitch != null) {
                suppressToggle = true;
                try {
                    powerSwitch.updateChecked(false, true);
                } finally {
                    suppressToggle = false;
                }
            }
            pendingToggleState = null;
            pendingToggleTime = 0;
            pendingState = false;
            lastToggleTime = 0;

            GLOBAL_VM.setConnected(false);
            GLOBAL_VM.setConnecting(false);
            return;
        }
        boolean isV2Ray = server.getProtocol() != null && server.getProtocol().toString().equalsIgnoreCase("V2RAY");
        boolean isPremium = Boolean.TRUE.equals(GLOBAL_VM.getIsPremium().getValue());
        // Only free V2Ray connections with the limit on are gated here; OpenVPN and premium users
        // go straight on.
        if (isV2Ray && !isPremium && GLOBAL_VM.isBandwidthLimitEnabled()) {
            // Refreshes first so the check reads the current stored remaining value.
            GLOBAL_VM.refreshBandwidth();
            double remaining = GLOBAL_VM.getRemainingBandwidth();
            if (remaining <= 0.0) {
                GLOBAL_VM.setBandwidthExceeded(true);
                if (powerSwitch != null) {
                    suppressToggle = true;
                    try {
                        powerSwitch.updateChecked(false, true);
                    } finally {
                        suppressToggle = false;
                    }
                }
                pendingToggleState = null;
                pendingToggleTime = 0;
                pendingState = false;
                lastToggleTime = 0;
                GLOBAL_VM.setConnected(false);
                GLOBAL_VM.setConnecting(false);
                Toast.makeText(requireContext(),
                        "Bandwidth limit reached! Cannot connect.", Toast.LENGTH_LONG).show();
                showBandwidthDialog();
                return;
            }
        }
        // A blocked attempt turns the switch off but keeps the pending toggle fields as they are.
        if (shouldBlockConnect(server)) {
            if (powerSwitch != null) {
                suppressToggle = true;
                try {
                    powerSwitch.updateChecked(false, true);
                } finally {
                    suppressToggle = false;
                }
            }
            return;
        }
        // The model shows connecting before any engine starts, and both engines are stopped first
        // so a switch between protocols never leaves two running.
        GLOBAL_VM.setConnected(false);
        GLOBAL_VM.setConnecting(true);
        stopV2Ray();
        stopOpenVpn();
        if (isV2Ray) {
            startV2Ray(server);
        } else {
            startOpenVpn(server);
            // The duration service is started only for OpenVPN.
            startDurationService();
        }
    }

    /**
     * Refuses when the model is already connecting, when the same engine is already connected (or,
     * for V2Ray, connecting), or when the last accepted attempt was under 1.5 s ago.
     */
    public final boolean shouldBlockConnect(Server server) {
        if (Boolean.TRUE.equals(GLOBAL_VM.getIsConnecting().getValue())) {
            refreshStatus();
            return true;
        }
        boolean isV2Ray = server.getProtocol() != null
                && server.getProtocol().toString().equalsIgnoreCase("V2RAY");
        if (isV2Ray && (isV2RayConnected() || isV2RayConnecting())) {
            refreshStatus();
            return true;
        }
        if (!isV2Ray && isOpenVpnConnected()) {
            refreshStatus();
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        // Debounce example: an accepted attempt at 10,000 ms blocks one at 11,000 ms, while one at
        // 11,600 ms passes; blocked attempts do not move the window.
        if (now - lastConnectAttempt < 1500) {
            return true;
        }
        lastConnectAttempt = now;
        return false;
    }

    /**
     * Starts V2Ray with one of three package lists: the per-server split-tunnel list, the model's
     * excluded apps merged with the global list, or the global list alone.
     */
    public final void startV2Ray(Server server) {
        try {
            String name = server.getName() != null
                    ? server.getName()
                    : "V2Ray Server";
            String config = server.getConfig();
            if (config == null || config.isEmpty()) {
                Toast.makeText(requireContext(), "V2Ray configuration is empty",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Called after the config check and before the engine start, so an empty config
            // returns without preparing anything.
            GLOBAL_VM.prepareConnection();
            if (server.isSplitTunnelEnabled()) {
                var excludeValue = server.getExcludedApps();
                // For split tunnelling the list passed on is built by getAllowedPackages: every
                // installed package except this app and those named by the server.
                var excludePackages = getAllowedPackages(excludeValue);
                excludeValue.size();
                excludeValue.toString();
                excludePackages.size();
                V2rayController.startV2ray(
                        requireActivity(),
                        name,
                        config,
                        excludePackages
                );
            } else if (Boolean.TRUE.equals(GLOBAL_VM.getExcludeAppsEnabled().getValue())) {
                // Adds each global package not already in the excluded list, so the merged list
                // has no duplicates from the global side.
                var combinedApps = GLOBAL_VM.getExcludedApps();
                var globalApps = GLOBAL_VM.getGlobalExcludedApps();
                int i = 0;
                int size = globalApps.size();
                for (; i < size; i++) {
                    Object oElement = globalApps.get(i);
                    String element = (String) oElement;
                    if (!combinedApps.contains(element)) {
                        combinedApps.add(element);
                    }
                }
                combinedApps.size();
                V2rayController.startV2ray(
                        requireActivity(),
                        name,
                        config,
                        combinedApps
                );
            } else {
                var globalExcludeApps = GLOBAL_VM.getGlobalExcludedApps();
                V2rayController.startV2ray(
                        requireActivity(),
                        name,
                        config,
                        globalExcludeApps
                );
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Toast.makeText(requireContext(),
                    "Failed to start V2Ray: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            // On a start failure the user sees the error and the connecting flag is cleared,
            // leaving the model idle.
            GLOBAL_VM.setConnecting(false);
        }
    }

    /**
     * Does nothing unless V2Ray is connected or connecting; because "connected" also needs a VPN
     * transport, a CONNECTED state without one is not stopped here.
     */
    public final void stopV2Ray() {
        boolean cloudConnected = isV2RayConnected();
        boolean cloudConnecting = isV2RayConnecting();
        if (!cloudConnected && !cloudConnecting) return;
        try {
            V2rayController.stopV2ray(requireContext());
        } catch (Exception e) {
        }
    }

    public final void startOpenVpn(Server server) {
        try {
            String profileName = server.getName() != null
                    ? server.getName()
                    : "OpenVPN Server";
            String config = server.getConfig();
            String username = server.getUsername();
            String password = server.getPassword();
            if (config == null || config.isEmpty()) {
                Toast.makeText(requireContext(), "OpenVPN configuration is empty",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The package calls below run after OpenVpnApi.clearExcludedApps and before OpenVpnApi.startVpn, and
            // the same three list sources are used as for V2Ray.
            OpenVpnApi.clearExcludedApps();
            // Prepared after the exclusion list is cleared and before any package is added.
            GLOBAL_VM.prepareConnection();
            if (server.isSplitTunnelEnabled()) {
                var withoutValue = server.getExcludedApps();
                ArrayList<String> allowedModeUseSelected = getAllowedPackages(withoutValue);
                withoutValue.size();
                var appsToWithout = allowedModeUseSelected;
                // Each allowed package becomes an excluded app for OpenVPN, matching what the
                // V2Ray split-tunnel path passes on.
                for (var pkg : appsToWithout) {
                    OpenVpnApi.addExcludedApp(pkg);
                }
            } else if (Boolean.TRUE.equals(GLOBAL_VM.getExcludeAppsEnabled().getValue())) {
                var combinedGlobal = GLOBAL_VM.getExcludedApps();
                var globalExcludedApps = GLOBAL_VM.getGlobalExcludedApps();
                // Same merge of global packages as the V2Ray path, added one by one to the OpenVPN
                // exclusions.
                for (var pkg : globalExcludedApps) {
                    if (!combinedGlobal.contains(pkg)) {
                        combinedGlobal.add(pkg);
                    }
                }
                combinedGlobal.size();
                var appsToExcludeGlobal = combinedGlobal;
                for (var pkg : appsToExcludeGlobal) {
                    OpenVpnApi.addExcludedApp(pkg);
                }
            } else {
                var globalWithoutApps = GLOBAL_VM.getGlobalExcludedApps();
                globalWithoutApps.size();
                var appsToWithoutGlobal = globalWithoutApps;
                for (var pkg : appsToWithoutGlobal) {
                    OpenVpnApi.addExcludedApp(pkg);
                }
            }
            // Get DNS server
            String dnsServer = GLOBAL_VM.getDnsServer().getValue() != null
                    ? GLOBAL_VM.getDnsServer().getValue()
                    : "";
            // A missing DNS setting is passed as an empty string; the profile name falls back to
            // "OpenVPN Server" when the server has no name.
            OpenVpnApi.startVpn(
                    requireContext(),
                    getString(R.string.app_name),
                    config,
                    profileName,
                    username,
                    password,
                    dnsServer
            );

        } catch (Exception e) {
            String msg = e.getMessage();
            Toast.makeText(requireContext(),
                    "Failed to start OpenVPN: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            // On failure the connecting flag is cleared and the error text is shown.
            GLOBAL_VM.setConnecting(false);
        }
    }

    public final void stopOpenVpn() {
        // Acts only while OpenVPN reports active; it then also clears exclusions and stops the
        // duration service.
        if (!isOpenVpnConnected()) return;
        try {
            OpenVpnApi.stopVpn();
            OpenVpnApi.clearExcludedApps();
            stopDurationService();
        } catch (Exception e) {
        }
    }

    public final void startDurationService() {
        try {
            Intent i = new Intent(requireContext(), DurationService.class);
            // Any failure to start the service is dropped, so the connection itself goes on
            // without it.
            requireContext().startService(i);
        } catch (Exception e) {
        }
    }

    public final void stopDurationService() {
        try {
            Intent i = new Intent(requireContext(), DurationService.class);
            requireContext().stopService(i);
        } catch (Exception e) {
        }
    }

    public final void resetConnectionState() {
        // Stops whichever engine is running, zeros every counter and the timer, and clears the
        // debounce so an immediate reconnect is allowed.
        stopV2Ray();
        stopOpenVpn();
        GLOBAL_VM.setConnected(false);
        GLOBAL_VM.setConnecting(false);
        GLOBAL_VM.setDuration("00:00:00");
        GLOBAL_VM.setUploadSpeed(0.0);
        GLOBAL_VM.setDownloadSpeed(0.0);
        GLOBAL_VM.setUploadedTraffic(0.0);
        GLOBAL_VM.setDownloadedTraffic(0.0);
        lastConnectAttempt = 0;
    }

    /**
     * Returns installed package names except this app and those listed, compared
     * case-insensitively; e.g. listing "Com.Example.App" removes "com.example.app", and blank
     * entries are skipped.
     */
    public final ArrayList<String> getAllowedPackages(List<String> withoutApps) {
        ArrayList<String> allowedApps = new ArrayList<>();
        try {
            PackageManager pm = requireContext().getPackageManager();
            List<ApplicationInfo> installedApps =
                    pm.getInstalledApplications(PackageManager.GET_META_DATA);
            Set<String> withoutSet = new HashSet<>();
            // A null list excludes nothing beyond this app itself.
            if (withoutApps != null) {
                for (var pkg : withoutApps) {
                    if (pkg != null && !pkg.trim().isEmpty()) {
                        withoutSet.add(pkg.toLowerCase());
                    }
                }
            }
            String ownPackage = requireContext().getPackageName();
            installedApps.size();
            withoutSet.toString();
            for (var app : installedApps) {
                var pkgName = app.packageName;
                // This app is always left out, so its own traffic is never in the returned list.
                if (pkgName.equals(ownPackage)) {
                    continue;
                }
                if (withoutSet.contains(pkgName.toLowerCase())) {
                    continue;
                }
                allowedApps.add(pkgName);
            }
        } catch (Exception e) {
        }
        // On any exception the names gathered so far are returned, which may be an empty list.
        return allowedApps;
    }

    public final void loadBannerAd() {
        if (adContainer == null) return;
        Boolean premium = GLOBAL_VM.getBannerEnabled().getValue();
        Boolean adsRemoved = GLOBAL_VM.getAdsRemoved().getValue();
        // The banner shows only when the banner-enabled flag is true and ads are not removed;
        // otherwise any existing banner is removed.
        if (!Boolean.TRUE.equals(premium) || Boolean.TRUE.equals(adsRemoved)) {
            removeAdView();
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        if (adManager != null) {
            adManager.showBanner(requireActivity(), adContainer, new AdManager.BannerAdCallback() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed(String error) {
                    // A failed load hides the container instead of leaving an empty gap.
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
    }

    public final void removeAdView() {
        // The banner is destroyed only when the container had children, so calling this repeatedly
        // is harmless.
        boolean hadView = false;
        if (adContainer != null) {
            hadView = adContainer.getChildCount() > 0;
            adContainer.setVisibility(View.GONE);
            // Hides and empties the container before the manager releases the banner itself.
            adContainer.removeAllViews();
        }

        if (hadView && adManager != null) {
            adManager.destroyBanner();
        }
    }
}
