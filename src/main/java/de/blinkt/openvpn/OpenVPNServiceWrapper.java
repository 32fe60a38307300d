/*
 * Extends the core OpenVPN service so it can be driven by START_VPN and STOP_VPN intents and can
 * report progress to in-process listeners. A start request parses the config text into a
 * VPNProfile and applies the credentials and the app exclusion list. It then names the profile
 * after the server and hands it to connect. Each state change from the base class updates a
 * foreground notification with id 2 and is broadcast as a coarse state string. The broadcast
 * carries the server name and, once onConnected has stamped connectedSince, the connection
 * duration. serverName, connectedSince and the notification builder and manager are shared by
 * these paths.
 */
package de.blinkt.openvpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brilelin.ovpn.core.ConfigParser;
import com.brilelin.ovpn.core.OpenVPNService;
import com.brilelin.ovpn.core.VPNProfile;
import com.brilelin.ovpn.core.VPNState;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

public class OpenVPNServiceWrapper extends OpenVPNService {
    /**
     * Static so it can be set before the service exists. onCreate reads it, and null is stored as
     * "".
     */
    public static String lastServerName = "";
    public String serverName;
    public NotificationCompat.Builder notificationBuilder = null;
    public NotificationManager notificationManager = null;
    public long connectedSince = 0;

    public static void setLastServerName(String serverName) {
        lastServerName = serverName != null ? serverName : "";
    }

    /**
     * Collapses the detailed states into the strings listeners receive. Any state not listed maps
     * to "UNKNOWN".
     */
    public final String stateToString(VPNState.State state) {
        switch (state) {
            case CONNECTED:
            case CONNECTED_WITH_TIME_LEFT:
                return "CONNECTED";
            case CONNECTING_STARTING:
            case CONNECTING_REMOTE:
            case CONNECTING_WAIT:
            case CONNECTING_ASSIGN_IP:
            case CONNECTING_GET_CONFIG:
            case CONNECTING_RESOLVE_REMOTE:
            case ACQUIRING_SERVER:
                return "CONNECTING";
            case DISCONNECTED:
                return "DISCONNECTED";
            case CONNECT_ERROR:
            case PROFILE_PARSE_ERROR:
                return "ERROR";
            case AUTH_FAILED:
                return "AUTH_FAILED";
            case RECONNECTING:
                return "RECONNECTING";
            case PAUSED:
                return "PAUSED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Returns null if the parser produces no profile or anything throws. startVpn turns that null
     * into CONNECT_ERROR.
     */
    public final VPNProfile parseProfile(String config, String username, String password, ArrayList<String> blockedApps) {
        try {
            ConfigParser configParser = new ConfigParser();
            configParser.parseConfig(new StringReader(config));
            VPNProfile profile = configParser.convertProfile();
            if (profile == null) {
                return null;
            }
            profile.username = username;
            profile.password = password;
            // This app's own package is always added to the list
            if (blockedApps != null && !blockedApps.isEmpty()) {
                // The caller's list is changed in place and then becomes the profile's list.
                blockedApps.add(getPackageName());
                profile.blockedApps = blockedApps;
            } else {
                ArrayList ownPackage = new ArrayList();
                ownPackage.add(getPackageName());
                profile.blockedApps = ownPackage;
            }
            if (profile.blockedApps != null) {
                profile.blockedApps.size();
                return profile;
            }
            return profile;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public final void startForegroundNotification() {
        String appName;
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("OPENVPN_CH_ID", "OpenVPN Connection", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        this.notificationManager.createNotificationChannel(notificationChannel);
        try {
            PackageManager packageManager = getPackageManager();
            // Falls back to "VPN" if the label cannot be read.
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (Exception unused) {
            appName = "VPN";
        }
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.evlavia.internetaccess.screens.Dashboard");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int i = Build.VERSION.SDK_INT;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT refreshes any existing intent with request code 0.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.notificationBuilder = new NotificationCompat.Builder(this, "OPENVPN_CH_ID").setContentTitle(appName + " Connecting...").setContentText("Tap to open application").setSmallIcon(android.R.drawable.ic_menu_compass).setOngoing(true).setAutoCancel(false).setOnlyAlertOnce(true).setContentIntent(activity);
        if (i >= Build.VERSION_CODES.S) {
            // Shows the notification at once instead of letting Android 12 and later delay it.
            this.notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        }
        if (i >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and later the foreground service type is passed explicitly. Id 2 is
            // the same id that updateNotification and the cancel calls use.
            startForeground(2, this.notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(2, this.notificationBuilder.build());
        }
    }

    public final void startVpn(String config, String serverName, String username, String password, ArrayList<String> blockedApps) {
        String profileName;
        try {
            (config != null ? Integer.valueOf(config.length()) : "null").toString();
            if (username != null) {
                username.isEmpty();
            }
            if (password != null) {
                password.isEmpty();
            }
            // serverName is set before parsing, so state broadcasts that follow, including errors,
            // carry it.
            this.serverName = serverName;
            VPNProfile parseProfile = parseProfile(config, username, password, blockedApps);
            if (parseProfile == null) {
                VPNState.INSTANCE.setState(VPNState.State.CONNECT_ERROR, null);
                return;
            }
            if (serverName == null) {
                // A null server name falls back to this profile name. Exceptions thrown by connect
                // are also reported as CONNECT_ERROR.
                profileName = "OpenVPN Server";
            } else {
                profileName = serverName;
            }
            parseProfile.name = profileName;
            connect(parseProfile);
        } catch (Exception e) {
            e.getMessage();
            VPNState.INSTANCE.setState(VPNState.State.CONNECT_ERROR, null);
        }
    }

    public final void updateNotification(String title, String text) {
        // Does nothing until startForegroundNotification has created the builder and the manager.
        if (this.notificationBuilder != null && this.notificationManager != null) {
            this.notificationBuilder.setContentTitle(title);
            this.notificationBuilder.setContentText(text);
            this.notificationManager.notify(2, this.notificationBuilder.build());
        }
    }

    public final void broadcastState(String str) {
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", str);
        intent.putExtra("server_name", this.serverName);
        // The duration is sent only between onConnected and stopVpn. For example, with
        // connectedSince = 10,000 and now = 25,000, it sends 15,000 ms.
        if (this.connectedSince > 0) {
            intent.putExtra("connection_duration", System.currentTimeMillis() - this.connectedSince);
        }
        // LocalBroadcastManager delivers only to receivers inside this app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService, android.app.Service
    public void onCreate() {
        // The static name is handed to the base class before its onCreate runs. The foreground
        // notification is then started on every creation.
        setDeviceId(lastServerName);
        super.onCreate();
        startForegroundNotification();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system passes when restarting a sticky service, does nothing and
        // asks not to be restarted.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if ("de.blinkt.openvpn.START_VPN".equals(action)) {
            startVpn(intent.getStringExtra("config"), intent.getStringExtra("server_name"), intent.getStringExtra("username"), intent.getStringExtra("password"), intent.getStringArrayListExtra("blocked_apps"));
            return START_STICKY;
        }
        if ("de.blinkt.openvpn.STOP_VPN".equals(action)) {
            stopConnection();
            return START_NOT_STICKY;
        }
        // Any other action acts as a stop if a connection is active. Only START_VPN returns
        // START_STICKY.
        if (VPNState.INSTANCE.isActive()) {
            stopConnection();
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService
    public void updateState(VPNState.State state, Object obj) {
        // The base class handles the state first. The notification changes only for the connected,
        // connecting and disconnected groups, and DISCONNECTED removes it. Every state, including
        // the ones not listed, is then broadcast through stateToString.
        super.updateState(state, obj);
        Objects.toString(state);
        switch (state) {
            case CONNECTED:
            case CONNECTED_WITH_TIME_LEFT:
                updateNotification("Connected to " + this.serverName, "VPN is active");
                break;
            case CONNECTING_STARTING:
            case CONNECTING_REMOTE:
            case CONNECTING_WAIT:
            case CONNECTING_ASSIGN_IP:
            case CONNECTING_GET_CONFIG:
            case CONNECTING_RESOLVE_REMOTE:
                updateNotification("Connecting to " + this.serverName, "Please wait...");
                break;
            case DISCONNECTED:
                if (this.notificationManager != null) {
                    this.notificationManager.cancel(2);
                    break;
                }
                break;
        }
        if (state != VPNState.State.CONNECT_ERROR && state != VPNState.State.AUTH_FAILED) {
            if (obj != null) {
                obj.toString();
            }
        } else if (obj != null) {
            state.toString();
            obj.toString();
        } else {
            state.toString();
        }
        broadcastState(stateToString(state));
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService
    public void onConnected() {
        // Stamps the start time that broadcastState uses to compute the duration. This state is
        // then broadcast directly, without going through stateToString.
        this.connectedSince = System.currentTimeMillis();
        updateNotification("Connected to " + this.serverName, "Tap to open application");
        broadcastState("CONNECTED");
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService
    public void stopVpn(boolean z) {
        super.stopVpn(z);
        // Resetting this to 0 drops connection_duration from later broadcasts until the next
        // onConnected.
        this.connectedSince = 0;
        if (this.notificationManager != null) {
            this.notificationManager.cancel(2);
        }
        broadcastState("DISCONNECTED");
    }
}
