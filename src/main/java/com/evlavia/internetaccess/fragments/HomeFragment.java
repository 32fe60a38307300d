/*
 * Runs the home screen of a VPN client that can connect over OpenVPN, V2Ray or OpenConnect, chosen
 * by the static TYPE string ("ovpn", "v2ray" or "open_connect"). A tap on the connect button saves
 * the selected server. It then asks the system for VPN consent if needed and starts or stops the
 * matching engine. Broadcasts from the V2Ray service, the duration service and a local
 * "connectionState" channel, plus callbacks from the OpenConnect connector, drive a three-value
 * state machine that redraws the button, status text, timer and quick-settings tile. Server
 * details live in public static strings shared with other screens and are mirrored to preferences
 * under fixed keys. Each connect tap also posts connection details to a backend with a short retry
 * loop, and interstitial ads are shown through two one-time slots.
 */
package com.evlavia.internetaccess.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velmeza.openconnect.AuthFormHandler;
import com.velmeza.openconnect.VpnProfile;
import com.velmeza.openconnect.api.APIVpnProfile;
import com.velmeza.openconnect.core.FragCache;
import com.velmeza.openconnect.core.OpenVpnService;
import com.velmeza.openconnect.core.ProfileManager;
import com.velmeza.openconnect.core.VPNConnector;
import com.velmeza.v2ray.V2rayController;
import com.velmeza.v2ray.utils.V2rayConstants;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.LottieProgressDialog;
import com.evlavia.internetaccess.helper.VpnTileService;
import com.evlavia.internetaccess.models.OpenVpnInstance;
import com.evlavia.internetaccess.ui.ServerLocations;

import de.blinkt.openvpn.DurationService;
import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Several views are held in public static fields, which lint flags as a possible Context leak; the
 * annotation silences that warning for the whole class.
 */
@SuppressLint("StaticFieldLeak")
public class HomeFragment extends Fragment {

    public static boolean isConnected;
    /**
     * Built anew in each onResume when TYPE is "open_connect" and unbound in onPause, so it can be
     * null or unbound; every stop path checks both it and its service for null before use.
     */
    public static VPNConnector vpnConnector;
    public static ImageView img_connect, home_flag;
    public static LinearLayout connect;
    /**
     * Selected-server details shared with other screens. An empty string means "not chosen", which
     * is what the connect and display checks test with isEmpty. The first ten are persisted by
     * saveServer and restored by initServer. CONNECTION_DURATION and _ID feed the connection
     * report, and time keeps the last formatted duration.
     */
    public static String V2RAY_CONFIG = "", TCP_CONFIG = "", UDP_CONFIG = "", IP_PORT = "", TYPE = "",
            Country = "", COUNTRY_FOR_POST = "", City = "", Flag = "", Username = "", Password = "",
            _ID = "", TOTAL_DOWN_SPEED = "00:00:00", TOTAL_UP_SPEED = "00:00:00", DOWN_SPEED = "00:00:00",
            UP_SPEED = "00:00:00", CONNECTION_DURATION = "00:00:00", TOTAL_BANDWIDTH_FOR_POST = "0", time = "";
    private static final String TAG = "LOCATION_PROCESS";
    public static LinearLayout ad_container;
    /**
     * Static, so it outlives any one fragment instance: onCreateView reads it to restore the
     * connected look, and updateUiForState sets it true on CONNECTED and false on DISCONNECTED.
     * The V2Ray and OpenVPN connect paths read it to stop a running OpenVPN thread first.
     */
    public static boolean vpnRunning;
    ActivityResultLauncher<Intent> activityResultLauncher;
    ApiBuilder apiBuilder;
    /**
     * Read once when the view is created and used by startV2ray; startVpn and startOpenConnect
     * read fresh copies from helper instead.
     */
    ArrayList<String> blockList, gamingList;
    TextView bottom_status, timer, home_country, home_city;
    LottieAnimationView connecting_animation;
    FrameLayout btn_select_server;
    Helper helper;
    /**
     * Created and registered in setupBroadcastReceivers, removed in onDestroy; the first two are
     * registered on the context, the last one on LocalBroadcastManager.
     */
    private BroadcastReceiver v2rayBroadCastReceiver, durationReceiver, broadcastReceiver;
    private SharedPreferences sharedPreferences;
    /**
     * Preloaded by LoadAd and shown by loadAndShowAd when present; it stays null until a load
     * succeeds.
     */
    InterstitialAd interstitialAd;

    // last state reported by the open connect service; 6 means disconnected
    private int connectionState = DISCONNECTED;
    /**
     * Inside the int switch in openConnectUiUpdater, the bare name DISCONNECTED resolves to this
     * constant, not to the VpnState value of the same name, which is reached only as
     * VpnState.DISCONNECTED.
     */
    private static final int DISCONNECTED = 6;
    /**
     * Last service handed over by the connector's onUpdate. startProtocolSpecificConnection needs
     * it to be non-null before it starts an OpenConnect session.
     */
    private OpenVpnService openVpnService;
    /**
     * Hidden again by every ad callback, so a dialog left open is closed once an ad shows, fails
     * or is dismissed.
     */
    private LottieProgressDialog progressDialog;

    // ---- VPN STATE MACHINE ----
    public enum VpnState {
        /**
         * Three UI states. currentState changes only through setVpnState, which skips repeats so
         * the per-state UI work runs once per change.
         */
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Starts at DISCONNECTED. Because setVpnState ignores repeats, a fresh fragment does not run
     * the DISCONNECTED redraw until some other state has been entered first.
     */
    private VpnState currentState = VpnState.DISCONNECTED;

    // ---- MAIN THREAD HANDLER ----
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Binds the views and applies the remembered server. It registers the permission launcher and
     * receivers, and restores the connected look when a tunnel is already up. setUpOpenConnect
     * runs here, so the native libraries and ProfileManager are ready before any OpenConnect
     * start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_d, container, false);
        helper = new Helper(requireContext());
        apiBuilder = new ApiBuilder(requireContext());
        helper.setTheme();
        progressDialog = new LottieProgressDialog(requireContext(), R.raw.loader, true);
        timer = root.findViewById(R.id.timer);
        connecting_animation = root.findViewById(R.id.connecting_animation);
        connect = root.findViewById(R.id.connect);
        blockList = helper.getBlockedAppPackageNames();
        gamingList = helper.getGamingAppPackageNames();

        bottom_status = root.findViewById(R.id.bottom_status);
        img_connect = root.findViewById(R.id.img_connect);
        btn_select_server = root.findViewById(R.id.home_server_root);
        home_flag = root.findViewById(R.id.icon_server_selected_location);
        home_country = root.findViewById(R.id.server_country);
        home_city = root.findViewById(R.id.server_city);

        ad_container = root.findViewById(R.id.ad_container);
        helper.loadBannerAndSetAd(ad_container, AdSize.BANNER);

        btn_select_server.setOnClickListener(view -> startActivity(new Intent(requireContext(), ServerLocations.class)));


        // With remembering on, the server saved by the last connect tap is loaded into the statics
        // before the labels are filled; otherwise the statics keep whatever another screen set.
        if (helper.getBoolean("settings.remember_server")) {
            initServer();
            home_country.setText(Country);
            home_city.setText(City);
            home_flag.setImageDrawable(helper.getFlagDrawable(Flag));
        }

        // Fragments must register result launchers before they are started, so this runs during
        // view creation. connectVpn launches it only when the system still needs VPN consent, and
        // a granted result continues straight into the protocol start.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        startProtocolSpecificConnection();
                    } else {
                        Toast.makeText(requireContext(), "VPN Permission Denied!", Toast.LENGTH_SHORT).show();
                    }
                });

        // Restores the connected UI after the fragment is rebuilt while a tunnel is running. This
        // also restarts DurationService for OpenVPN and OpenConnect, and the timer shows the last
        // value kept in time.
        if (vpnRunning) {
            setVpnState(VpnState.CONNECTED);
        }
        setUpOpenConnect();
        connect.setOnClickListener(view -> handleConnectClick(view));
        LoadAd();
        // Runs after every view the receivers touch has been bound, so a broadcast arriving right
        // away finds its views.
        setupBroadcastReceivers();

        if (helper.getBoolean("settings.remember_server")) {
            initServer();
        }
        return root;
    }

    @Override
    public void onDestroy() {
        // Each receiver created in setupBroadcastReceivers is removed from the same place it was
        // registered. The null checks cover a fragment destroyed before its view was ever built.
        super.onDestroy();
        if (v2rayBroadCastReceiver != null)
            requireContext().unregisterReceiver(v2rayBroadCastReceiver);

        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
        if (durationReceiver != null)
            requireContext().unregisterReceiver(durationReceiver);

        if (helper == null) {
            helper = new Helper(requireContext());
        }
    }

    @Override
    public void onPause() {
        // For OpenConnect, the connector created in onResume is unbound here, which keeps create
        // and unbind paired across each pause and resume.
        if (TYPE.equals("open_connect")) {
            if (vpnConnector != null) {
                vpnConnector.stopActiveDialog();
                vpnConnector.unbind();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same receiver also listens for "usage_data_updated". It acts only on a "state"
        // extra, so an intent without one changes nothing.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("connectionState"));

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(broadcastReceiver, new IntentFilter("usage_data_updated"));
        // Refreshes the labels on every resume, which picks up a server chosen on the
        // ServerLocations screen.
        setAccordingSelectedServer();
        if (TYPE.equals("open_connect")) {

            vpnConnector = new VPNConnector(requireContext(), false) {
                // onUpdate keeps the newest service reference for startProtocolSpecificConnection
                // and forwards it to openConnectUiUpdater, which maps its numeric state to a
                // VpnState.
                @Override
                public void onUpdate(OpenVpnService service) {

                    openVpnService = service;
                    openConnectUiUpdater(service);
                }
            };

        }
    }

    // ================= PERMISSION FLOW =================

    private void handleConnectClick(View view) {
        // Saves the selection first, so a rebuilt fragment can restore it and runDisconnectByType
        // can read TYPE back from preferences. In DISCONNECTED it starts connecting and reports
        // CONNECTION_DURATION, which at that point still holds the previous session's time. In
        // CONNECTING or CONNECTED the same button stops the tunnel.
        saveServer();
        switch (currentState) {
            case DISCONNECTED:
                connectVpn();
                // API CALL
                makeApiCallWithRetry(helper.getDeviceId(), CONNECTION_DURATION, 0);
                break;

            case CONNECTED:
            case CONNECTING:
                disconnectVpn();
                break;
        }
    }

    private void connectVpn() {
        // VpnService.prepare returns null when this app already holds VPN consent, so the start
        // happens at once; otherwise the system consent screen opens and the launcher's callback
        // continues.
        Intent intent = VpnService.prepare(requireContext());
        if (intent != null) {
            activityResultLauncher.launch(intent);
        } else {
            startProtocolSpecificConnection();
        }
    }

    private void disconnectVpn() {
        // CONNECTING is shown while the stop runs, which also keeps the button mapped to
        // disconnect if it is tapped again meanwhile.
        setVpnState(VpnState.CONNECTING);
        // The UI update is posted back from this thread and skipped if the fragment is no longer
        // attached when the stop finishes.
        new Thread(this::runDisconnectByType).start();
    }

    /**
     * Runs on a background thread. The stop path is chosen from the TYPE saved in preferences, not
     * the static. The excluded-app lists are reset so the next start rebuilds them from settings.
     * success is false only when OpenVPNThread.stop throws or, for OpenConnect, when no connected
     * service exists. The fallback branch stops all three engines but reports only the OpenVPN
     * result.
     */
    private void runDisconnectByType() {
        boolean success = false;

        switch (helper.getString("TYPE")) {
            case "ovpn":
                success = stopVpn();
                OpenVpnApi.excludedApps = new ArrayList<>();
                break;

            case "v2ray":
                stopV2ray();
                success = true;
                break;

            case "open_connect":
                // With no service to call, nothing is stopped and success stays false, so
                // handleDisconnectFinished puts the UI back to CONNECTED with a toast.
                if (vpnConnector != null && vpnConnector.service != null) {
                    vpnConnector.service.stopVPN();
                    success = true;
                }
                APIVpnProfile.appPackages = new ArrayList<>();
                break;

            default:
                // Fallback: stop everything
                success = stopVpn();
                OpenVpnApi.excludedApps = new ArrayList<>();
                stopV2ray();
                if (vpnConnector != null && vpnConnector.service != null) {
                    vpnConnector.service.stopVPN();
                }
                APIVpnProfile.appPackages = new ArrayList<>();
                break;
        }

        final boolean finalSuccess = success;
        // The UI update moves back to the main thread, since views and currentState are touched
        // only there.
        mainHandler.post(() -> {
            if (isAdded()) handleDisconnectFinished(finalSuccess);
        });
    }

    private void handleDisconnectFinished(boolean success) {
        // An interstitial is offered whether or not the stop succeeded; showInterstitial itself
        // decides if one actually appears.
        if (success) {
            setVpnState(VpnState.DISCONNECTED);
        } else {
            setVpnState(VpnState.CONNECTED);
            Toast.makeText(requireContext(),
                    "Failed to disconnect. Please try again.",
                    Toast.LENGTH_SHORT).show();
        }

        showInterstitial();
    }

    // ================= UI STATE CONTROLLER =================

    final void setVpnState(VpnState state) {
        // Returning early on a repeated state stops repeated broadcasts from restarting
        // DurationService, resetting the timer or reapplying the tile update.
        if (currentState == state) return;
        currentState = state;
        updateUiForState(state);
    }

    private void updateUiForState(VpnState state) {
        switch (state) {

            case CONNECTING:
                connecting_animation.setVisibility(View.VISIBLE);
                img_connect.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.btn_blank, requireActivity().getTheme())
                );
                break;

            case CONNECTED:
                // Kept in step with the UI state so a rebuilt fragment can restore CONNECTED from
                // it.
                vpnRunning = true;
                statusConnectedStatic();
                // Shows the last duration received by durationReceiver, so a rebuilt screen shows
                // elapsed time rather than zero until the next tick arrives.
                timer.setText(time);
                // Only these two types use DurationService for their timer; V2Ray sends its
                // duration in its own statistics broadcasts.
                if (TYPE.equals("ovpn") || TYPE.equals("open_connect")) {
                    startDurationService();
                }
                VpnTileService.updateTile(2);
                connecting_animation.setVisibility(View.GONE);
                img_connect.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(),
                                R.drawable.btn_disconnect, requireActivity().getTheme())
                );
                break;

            case DISCONNECTED:
                vpnRunning = false;
                boolean gtr = !OpenVPNService.getStatus().isEmpty();
                statusDisconnected();
                stopDurationService();
                // Set after statusDisconnected, so the compact "00:00:00" is the text that stays,
                // not the spaced form that method writes.
                timer.setText("00:00:00");
                connecting_animation.setVisibility(View.GONE);
                img_connect.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(),
                                R.drawable.btn_connect, requireActivity().getTheme())
                );
                VpnTileService.updateTile(1);
                break;
        }
    }


    // ================= CONNEC VPN BASE ON PROTOCOLS SELECT BY USER =================

    private void startProtocolSpecificConnection() {

        // Checked before CONNECTING is entered, so an unset type leaves the state untouched. Each
        // protocol branch then checks its own config, and an empty one sends the user to the
        // server list and rolls back to DISCONNECTED. For OpenConnect, a service already in the
        // connected state is stopped instead of started again.
        if (TYPE.isEmpty()) {
            startActivity(new Intent(requireContext(), ServerLocations.class));
            Toast.makeText(requireContext(), "Please select a server first!", Toast.LENGTH_SHORT).show();
            return;
        }

        setVpnState(VpnState.CONNECTING);

        if (TYPE.equals("v2ray")) {
            if (V2RAY_CONFIG.isEmpty()) {
                startActivity(new Intent(requireContext(), ServerLocations.class));
                Toast.makeText(requireContext(), "Please select a server first!", Toast.LENGTH_SHORT).show();
                setVpnState(VpnState.DISCONNECTED);
                return;
            }
            // A running OpenVPN thread is stopped and its exclusion list cleared before V2Ray
            // starts, so two tunnels are not started together.
            if (vpnRunning) {
                stopVpn();
                OpenVpnApi.excludedApps = new ArrayList<>();
            }
            startV2ray();
            showInterstitial();
            helper.incrementTotalConnection();
        } else if (TYPE.equals("ovpn")) {
            if (UDP_CONFIG.isEmpty()) {
                startActivity(new Intent(requireContext(), ServerLocations.class));
                Toast.makeText(requireContext(), "Please select a server first!", Toast.LENGTH_SHORT).show();
                setVpnState(VpnState.DISCONNECTED);
                return;
            }
            if (vpnRunning) {
                stopVpn();
                OpenVpnApi.excludedApps = new ArrayList<>();
            }
            helper.incrementTotalConnection();
            startVpn();
            showInterstitial();
        } else if (TYPE.equals("open_connect")) {
            if (IP_PORT.isEmpty()) {
                startActivity(new Intent(requireContext(), ServerLocations.class));
                Toast.makeText(requireContext(), "Please select a server first!", Toast.LENGTH_SHORT).show();
                setVpnState(VpnState.DISCONNECTED);
                return;
            }
            // openVpnService is only set by the connector's onUpdate, so it stays null until a
            // connector has reported once; in that case the toast shows and the state rolls back.
            if (openVpnService != null) {

                int state;
                // The state is read under the service's own lock, the same lock
                // openConnectUiUpdater uses for this field.
                synchronized (openVpnService) {
                    state = (openVpnService.connectionState);
                }

                // 5: the open connect service is connected
                if (state == 5) {
                    vpnConnector.service.stopVPN();
                    APIVpnProfile.appPackages = new ArrayList<>();
                } else {
                    startOpenConnect();
                    showInterstitial();
                    helper.incrementTotalConnection();
                }

            } else {
                Toast.makeText(requireContext(), "VPN Permission Denied!", Toast.LENGTH_SHORT).show();
                setVpnState(VpnState.DISCONNECTED);
            }
        }
    }

    /**
     * Returns false only when OpenVPNThread.stop throws; the disconnect path uses this as its
     * success flag.
     */
    public boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void startV2ray() {
        // Gaming mode takes precedence over split tunneling; with neither setting on, null is
        // passed as the app list.
        if (helper.getBoolean("settings.gaming_mode")) {
            V2rayController.startV2ray(requireActivity(), Country, V2RAY_CONFIG, gamingList);
        } else if (helper.getBoolean("settings.split_tunneling")) {
            V2rayController.startV2ray(requireActivity(), Country, V2RAY_CONFIG, blockList);
        } else {
            V2rayController.startV2ray(requireActivity(), Country, V2RAY_CONFIG, null);
        }
    }

    private void stopV2ray() {
        // Stops V2Ray by broadcast rather than a direct call, with setPackage keeping the intent
        // inside this app. It returns before the service reacts, which is why the disconnect path
        // counts it as success.
        Context context = requireContext();
        Intent intent = new Intent("V2RAY_SERVICE_COMMAND_INTENT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("V2RAY_SERVICE_COMMAND_EXTRA", V2rayConstants.SERVICE_COMMANDS.STOP_SERVICE);
        context.sendBroadcast(intent);
    }


    /**
     * Fills the shared OpenVpnApi.excludedApps from settings, with gaming apps taking precedence
     * over the split-tunnel list. Entries are appended, so the list depends on the resets done on
     * disconnect and before a restart. TCP_CONFIG is used only when UDP_CONFIG is empty. A thrown
     * exception is printed and leaves the UI in CONNECTING until a broadcast changes it.
     */
    private void startVpn() {
        ArrayList<String> packagesList = helper.getBlockedAppPackageNames();
        ArrayList<String> gamingAppPackageNames = helper.getGamingAppPackageNames();
        if (helper.getBoolean("settings.gaming_mode")) {
            for (String app : gamingAppPackageNames) {
                OpenVpnApi.excludedApps.add(app);
            }

        } else if (helper.getBoolean("settings.split_tunneling")) {
            for (String app : packagesList) {
                OpenVpnApi.excludedApps.add(app);
            }
        } else {
            OpenVpnApi.excludedApps = new ArrayList<>();
        }

        try {
            if (UDP_CONFIG.isEmpty()) {
                OpenVpnApi.startVpn(requireContext(), getResources().getString(R.string.app_name), TCP_CONFIG, Country, Username, Password);
            } else {
                OpenVpnApi.startVpn(requireContext(), getResources().getString(R.string.app_name), UDP_CONFIG, Country, Username, Password);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Sets APIVpnProfile.appPackages the same way startVpn sets its list. It then replaces the
     * known profiles with one new profile for IP_PORT, stored in its own preference file named by
     * a random UUID. OpenVpnService is started with that UUID as an extra. The credentials are
     * passed through static AuthFormHandler fields, set before the service is started.
     */
    private void startOpenConnect() {
        ArrayList<String> ad_after_second_connection = helper.getBlockedAppPackageNames();
        ArrayList<String> gamingAppPackageNames = helper.getGamingAppPackageNames();
        if (helper.getBoolean("settings.gaming_mode")) {
            for (String app : gamingAppPackageNames) {
                APIVpnProfile.appPackages.add(app);
            }
        } else if (helper.getBoolean("settings.split_tunneling")) {
            for (String app : ad_after_second_connection) {
                APIVpnProfile.appPackages.add(app);
            }
        } else {
            APIVpnProfile.appPackages = new ArrayList<>();
        }

        // Profiles from earlier sessions are dropped, so after this method the map holds only the
        // one built below.
        ProfileManager.profiles.clear();

        AuthFormHandler.username = Username;
        AuthFormHandler.password = Password;

        VpnProfile vp;
        String vpnName = IP_PORT;
        // Locking on the ProfileManager class makes the free-name search and the registration one
        // step for any other code holding the same lock.
        synchronized (ProfileManager.class) {
            int i = 0;
            String profileName;
            // first free profile name for this server
            while (true) {
                // Tries index 0, 1, 2 and so on until makeProfileName gives a name that
                // getProfileByName does not find.
                profileName = ProfileManager.makeProfileName(i, vpnName);
                if (ProfileManager.getProfileByName(profileName) == null) {
                    break;
                }
                i++;
            }

            String vpnentyr = vpnName;
            String profileUUID = UUID.randomUUID().toString();

            SharedPreferences perfs = ProfileManager.appContext.getSharedPreferences("profile-" + profileUUID, Context.MODE_PRIVATE);
            // commit writes synchronously, so the address and identifiers are stored before the
            // profile reads them back and the service starts.
            perfs.edit().putString("server_address", vpnentyr).commit();
            vp = new VpnProfile();
            perfs.edit().putString("profile_uuid", profileUUID)
                    .putString("profile_name", profileName)
                    .commit();

            vp.prefs = perfs;
            // Read back from the preferences just written, so the uuid matches the key used in
            // ProfileManager.profiles and the extra sent to the service.
            String uuidString = perfs.getString("profile_uuid", null);
            if (uuidString != null) {
                vp.uuid = UUID.fromString(uuidString);
            }

            vp.name = vp.prefs.getString("profile_name", null);

            ProfileManager.profiles.put(profileUUID, vp);
        }
        UUID profileUUID = vp.uuid;
        String profilex = profileUUID.toString();
        Intent startVPN = new Intent(requireActivity().getBaseContext(), OpenVpnService.class);
        startVPN.putExtra("com.maturedcode.openconnect.UUID", profilex);
        requireContext().startService(startVPN);
    }




    /**
     * Also stores the shown duration in CONNECTION_DURATION, which the next connection report
     * sends.
     */
    final void statusConnected(String message) {
        timer.setText(message);
        CONNECTION_DURATION = message;
        bottom_status.setText("Connected");
        img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_disconnect, requireContext().getTheme()));
    }


    /**
     * Same as statusConnected but leaves the timer alone; updateUiForState sets the timer from
     * time right after.
     */
    private void statusConnectedStatic() {
        bottom_status.setText("Connected");
        img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_disconnect, requireContext().getTheme()));
    }

    private void statusDisconnected() {
        timer.setText("00 : 00 : 00");
        bottom_status.setText("Disconnected");
        img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_connect, requireContext().getTheme()));
    }


    // ======================= UTILITIES ========================
    private void showProgressDialog() {
        // The isShowing guards make repeated show or dismiss calls harmless.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Scans ApiBuilder.openVpnInstances for a server whose mode is "pro" and reports whether its
     * UDP config is anything other than the text "null". An empty list or no pro server gives
     * false.
     */
    private boolean checkIfUserIsPremium() {
        for (OpenVpnInstance instance : ApiBuilder.openVpnInstances) {
            if ("pro".equals(instance.getMode())) {
                // only the first pro server is checked
                return !instance.getUdp_config().equals("null");
            }
        }
        return false;
    }

    /**
     * Creates three receivers: V2Ray statistics, the formatted duration, and local connection
     * states. The first two are registered on the context as not exported, through the platform
     * call on API 33 and above and ContextCompat below it. The third uses LocalBroadcastManager.
     */
    private void setupBroadcastReceivers() {
        v2rayBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Views and state are changed inside runOnUiThread, which needs the fragment to
                // still be attached to its activity.
                requireActivity().runOnUiThread(() -> {
                    BaseBundle extras = intent.getExtras();
                    // A broadcast without extras, or later without a state extra, throws inside
                    // this runnable instead of being skipped.
                    Objects.requireNonNull(extras);
                    String duration = extras.getString("SERVICE_DURATION_EXTRA");
                    String uploadSpeed = intent.getExtras().getString("UPLOAD_SPEED_EXTRA");
                    String downloadSpeed = intent.getExtras().getString("DOWNLOAD_SPEED_EXTRA");
                    String uploadTraffic = intent.getExtras().getString("UPLOADED_TRAFFIC_EXTRA");
                    String downloadTraffic = intent.getExtras().getString("DOWNLOADED_TRAFFIC_EXTRA");
                    // Updated on every statistics broadcast whatever the state, so the next report
                    // carries the latest V2Ray duration.
                    CONNECTION_DURATION = duration;
                    Serializable serializableExtra = intent.getExtras().getSerializable("CONNECTION_STATE_EXTRA");
                    Objects.requireNonNull(serializableExtra);
                    switch ((V2rayConstants.CONNECTION_STATES) serializableExtra) {
                        case CONNECTED:

                            setVpnState(VpnState.CONNECTED);
                            // Only a V2Ray selection puts the V2Ray duration in the timer; other
                            // types keep DurationService as their timer source.
                            if (HomeFragment.TYPE.equals("v2ray")) {
                                statusConnected(CONNECTION_DURATION);
                            }
                            connecting_animation.setVisibility(View.GONE);
                            img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_disconnect, requireActivity().getTheme()));
                            break;
                        case CONNECTING:
                            setVpnState(VpnState.CONNECTING);
                            connecting_animation.setVisibility(View.VISIBLE);
                            img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_blank, requireActivity().getTheme()));
                            break;
                        case DISCONNECTED:
                            setVpnState(VpnState.DISCONNECTED);
                            connecting_animation.setVisibility(View.GONE);
                            img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_connect, requireActivity().getTheme()));
                            break;
                    }
                });
            }
        };

        durationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // time keeps the value so updateUiForState can show it when CONNECTED is redrawn
                // on a new fragment.
                String duration = intent.getStringExtra("formatted_duration");
                time = duration;
                CONNECTION_DURATION = duration;
                timer.setText(duration);
            }
        };

        // Any state text other than "CONNECTED" or "DISCONNECTED" counts as connecting; for
        // example, "WAIT" shows the animation and blank button. A missing state extra is ignored,
        // and exceptions are printed and swallowed.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String status = intent.getStringExtra("state");
                    if (status != null) {
                        switch (status) {
                            case "CONNECTED":
                                setVpnState(VpnState.CONNECTED);
                                connecting_animation.setVisibility(View.GONE);
                                img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_disconnect, requireActivity().getTheme()));
                                break;
                            case "DISCONNECTED":
                                setVpnState(VpnState.DISCONNECTED);
                                connecting_animation.setVisibility(View.GONE);
                                img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_connect, requireActivity().getTheme()));
                                break;
                            default:
                                setVpnState(VpnState.CONNECTING);
                                connecting_animation.setVisibility(View.VISIBLE);
                                img_connect.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_blank, requireActivity().getTheme()));
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(v2rayBroadCastReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(durationReceiver, new IntentFilter("de.blinkt.openvpn.DURATION_UPDATE"), Context.RECEIVER_NOT_EXPORTED);

        } else {
            ContextCompat.registerReceiver(requireContext(), v2rayBroadCastReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), durationReceiver, new IntentFilter("de.blinkt.openvpn.DURATION_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED);

        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));

    }


    private void startDurationService() {
        // Started and stopped only from updateUiForState, on entering CONNECTED and DISCONNECTED.
        Intent serviceIntent = new Intent(requireContext(), DurationService.class);
        requireContext().startService(serviceIntent);
    }

    private void stopDurationService() {
        Intent serviceIntent = new Intent(requireContext(), DurationService.class);
        requireContext().stopService(serviceIntent);
    }

    /**
     * Reads the same ten keys saveServer writes, so a saved selection comes back field for field
     * into the statics.
     */
    private void initServer() {
        V2RAY_CONFIG = helper.getString("V2RAY_CONFIG");
        TCP_CONFIG = helper.getString("TCP_CONFIG");
        UDP_CONFIG = helper.getString("UDP_CONFIG");
        IP_PORT = helper.getString("IP_PORT");
        TYPE = helper.getString("TYPE");
        Country = helper.getString("Country");
        City = helper.getString("City");
        Flag = helper.getString("Flag");
        Username = helper.getString("Username");
        Password = helper.getString("Password");
    }


    private void saveServer() {
        // Called on every connect tap before the state switch, so preferences always match the
        // server last used for connect or disconnect.
        helper.putString("V2RAY_CONFIG", V2RAY_CONFIG);
        helper.putString("TCP_CONFIG", TCP_CONFIG);
        helper.putString("UDP_CONFIG", UDP_CONFIG);
        helper.putString("IP_PORT", IP_PORT);
        helper.putString("TYPE", TYPE);
        helper.putString("Country", Country);
        helper.putString("City", City);
        helper.putString("Flag", Flag);
        helper.putString("Username", Username);
        helper.putString("Password", Password);
    }

    /**
     * A server is shown only when every field its type needs is non-empty. V2Ray needs its config;
     * OpenVPN needs both TCP and UDP configs plus credentials; OpenConnect needs the address plus
     * credentials. Otherwise, and for any other TYPE, the placeholder labels and app logo appear.
     */
    @SuppressLint("SetTextI18n")
    private void setAccordingSelectedServer() {
        if (TYPE.equals("v2ray")) {
            if (!V2RAY_CONFIG.isEmpty() && !Country.isEmpty() && !City.isEmpty() && !Flag.isEmpty()) {
                home_country.setText(Country);
                home_city.setText(City);
                home_flag.setImageDrawable(helper.getFlagDrawable(Flag));
            } else {
                home_country.setText("Select Location");
                home_city.setText("Fastest location");
                home_flag.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.logo, requireContext().getTheme()));
            }
        } else if (TYPE.equals("ovpn")) {
            if (!TCP_CONFIG.isEmpty() && !UDP_CONFIG.isEmpty() && !Country.isEmpty() && !City.isEmpty() && !Flag.isEmpty() && !Username.isEmpty() && !Password.isEmpty()) {
                home_country.setText(Country);
                home_city.setText(City);
                home_flag.setImageDrawable(helper.getFlagDrawable(Flag));
            } else {
                home_country.setText("Select Location");
                home_city.setText("Fastest location");
                home_flag.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.logo, requireContext().getTheme()));
            }
        } else if (TYPE.equals("open_connect")) {
            if (!IP_PORT.isEmpty() && !Country.isEmpty() && !City.isEmpty() && !Flag.isEmpty() && !Username.isEmpty() && !Password.isEmpty()) {
                home_country.setText(Country);
                home_city.setText(City);
                home_flag.setImageDrawable(helper.getFlagDrawable(Flag));
            } else {
                home_country.setText("Select Location");
                home_city.setText("Fastest location");
                home_flag.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.logo, requireContext().getTheme()));
            }
        } else {
            home_country.setText("Select Location");
            home_city.setText("Fastest location");
            home_flag.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.logo, requireContext().getTheme()));
        }
    }

    /**
     * Preloads an interstitial into interstitialAd. The content callback is attached before the ad
     * is stored, so it is already in place whenever the ad is later shown. Showing, failing to
     * show and dismissal each request a fresh ad.
     */
    private void LoadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        hideProgressDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        hideProgressDialog();
                        LoadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        hideProgressDialog();
                        LoadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        hideProgressDialog();
                        LoadAd();
                    }
                });
                interstitialAd = interstitial;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Code to be executed when the interstitial failed to load.
                hideProgressDialog();
            }
        });
    }

    /**
     * Premium users get no ad. Otherwise two one-time slots are used in order: first_ad_slot, then
     * second_ad_slot. Once both flags are stored, this method shows nothing more. A slot is marked
     * only when a show call is made, so a failed load leaves it free for the next attempt.
     */
    public void showInterstitial() {
        if (!helper.isPremium()) {
            if (!helper.getBoolean("first_ad_slot")) {
                loadAndShowAd("first_ad_slot");
            } else if (!helper.getBoolean("second_ad_slot")) {
                loadAndShowAd("second_ad_slot");
            }
        }
    }


    private void loadAndShowAd(String adSlotKey) {
        // Uses the preloaded ad when there is one; otherwise it loads an ad and shows it as soon
        // as it arrives.
        if (interstitialAd != null) {
            interstitialAd.show(requireActivity());
            helper.putBoolean(adSlotKey, true);
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), helper.getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                // Code to be executed when an ad finishes loading.
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        hideProgressDialog();
                        LoadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        hideProgressDialog();
                        LoadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        hideProgressDialog();
                        LoadAd();
                    }
                });
                interstitial.show(requireActivity());
                helper.putBoolean(adSlotKey, true);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Builds, without sending, a POST to the submitConnectionDetails endpoint. A null or empty
     * duration becomes "0", for example "" turns into "0". deviceId and connectedServer are used
     * as given. header replaces any earlier Authorization value, while addHeader appends.
     */
    public Request submitConnectionDetails(String deviceId, String connectionDuration, String connectedServer) {
        String duration = connectionDuration;
        if (duration == null || duration.isEmpty()) {
            duration = "0"; // Default duration if not provided
        }

        // Empty form body; the details travel in the headers
        FormBody body = new FormBody.Builder().build();

        Request.Builder builder = new Request.Builder();
        builder.url(ApiBuilder.API_ENDPOINT_BASE + "/submitConnectionDetails");
        builder.post(body);
        builder.addHeader("device-id", deviceId);
        builder.addHeader("last-connection-duration", duration);
        builder.addHeader("last-connected-server", connectedServer);
        builder.header("Authorization", "Bearer " + helper.GenerateAuthorization());

        return builder.build();
    }

    private void makeApiCallWithRetry(String deviceId, String connectionDuration, int retryCount) {

        // Sends the report asynchronously. On an I/O failure it posts another attempt to the main
        // thread after (retryCount + 1) seconds: 1 s, 2 s and 3 s for counts 0, 1 and 2, so four
        // attempts at most. HTTP error statuses do not reach onFailure, so they are never retried.
        apiBuilder.getApiClient().newCall(submitConnectionDetails(deviceId, connectionDuration, HomeFragment._ID)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                if (retryCount < 3) { // Retry up to 3 times
                    // Retry after a delay
                    mainHandler.postDelayed(() -> retryRequest(deviceId, connectionDuration, retryCount), (retryCount + 1) * 1000); // Delay in milliseconds
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read and discarded, then the response closed, which frees the
                // connection for reuse.
                if (response.body() != null) {
                    response.body().string();
                }
                response.close();
            }

            // The count is raised here, so the delay above is always computed from the count of
            // the attempt that failed.
            private void retryRequest(String deviceId, String connectionDuration, int retryCount) {
                // Recall the API submission
                makeApiCallWithRetry(deviceId, connectionDuration, retryCount + 1);
            }
        });
    }

    /// open connect native libraries and profile setup
    private void setUpOpenConnect() {

        // Chooses the native library variant: API 29 or later on arm64-v8a loads "openconnect_10",
        // anything else loads "openconnect". The stoken library loads in both cases.
        // ProfileManager.init then runs before any profile is built in startOpenConnect.
        int sdk = Build.VERSION.SDK_INT;
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's primary ABI.
        String abi = Build.SUPPORTED_ABIS[0];
        String logSDK = String.valueOf(sdk);

        try {
            if (sdk >= 29 && abi.equals("arm64-v8a")) {
                System.loadLibrary("openconnect_10");
            }
            else{
                System.loadLibrary("openconnect");
            }
            System.loadLibrary("stoken");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ProfileManager.init(requireContext());

        synchronized(FragCache.class) {
            HashMap cache = new HashMap();
        }
    }


    /// maps the open connect service state to the UI state

    public void openConnectUiUpdater(OpenVpnService state) {

        // Called from the connector's onUpdate. It reads the numeric state under the service lock
        // and gives the service this fragment's context for its auth form handler. The UI moves
        // only when that number changes: the DISCONNECTED constant gives DISCONNECTED, 5 gives
        // CONNECTED, and any other value gives CONNECTING. A repeated value does nothing.
        int connectionStatus;
        synchronized (state) {
            connectionStatus = state.connectionState;
        }

        Context context = requireContext();

        synchronized (state) {

            // Attaches only while activityContext is null, so attach runs once per service until
            // that field is cleared.
            if (state.authFormHandler != null && state.activityContext == null) {
                state.activityContext = context;
                state.authFormHandler.attach(context);
            }
        }

        if (connectionState != connectionStatus) {
            connectionState = connectionStatus;

            switch (connectionState) {
                case DISCONNECTED:
                    setVpnState(VpnState.DISCONNECTED);
                    break;
                case 5: // connected
                    setVpnState(VpnState.CONNECTED);
                    break;
                default:
                    setVpnState(VpnState.CONNECTING);
                    break;
            }
        }
    }


    /**
     * Can return null once onDestroyView has cleared the field.
     */
    public static LinearLayout getAd_container() {
        return ad_container;
    }

    @Override
    public void onDestroyView() {
        // Clears the static container only if it still points at this fragment's view. A container
        // set by a newer fragment since then is left in place.
        View view = getView();
        if (view != null && ad_container == view.findViewById(R.id.ad_container)) {
            ad_container = null;
        }
        super.onDestroyView();
    }

}
