package de.blinkt.openvpn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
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
     * Static, so it can be set before the service exists and read in onCreate.
     */
    public static String lastServerName = "";
    public String serverName;
    public NotificationCompat.Builder notificationBuilder = null;
    public NotificationManager notificationManager = null;
    public long connectedSince = 0;

    public static void setLastServerName(String str) {
        // Null becomes an empty string, so onCreate never passes null to setDeviceId.
        lastServerName = str != null ? str : "";
    }

    public final String stateToString(VPNState.State state) {
        // Folds many states into the few labels sent in broadcasts. ACQUIRING_SERVER counts as
        // CONNECTING here, but updateState gives it no notification update.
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
     * Takes the config text, username, password and blocked-app list. It returns null when the
     * parser yields no profile or when anything throws.
     */
    public final VPNProfile parseProfile(String str, String str2, String str3, ArrayList<String> arrayList) {
        try {
            ConfigParser configParser = new ConfigParser();
            configParser.parseConfig(new StringReader(str));
            VPNProfile profile = configParser.convertProfile();
            if (profile == null) {
                return null;
            }
            profile.username = str2;
            profile.password = str3;
            // This app's own package is always added to the list
            if (arrayList != null && !arrayList.isEmpty()) {
                // The caller's own list gets the package appended and is stored as is. If the
                // package is already in the list, it is added a second time.
                arrayList.add(getPackageName());
                profile.blockedApps = arrayList;
            } else {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(getPackageName());
                profile.blockedApps = arrayList2;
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
        String str;
        this.notificationManager = (NotificationManager) getSystemService("notification");
        // The channel has to exist before startForeground posts a notification on it.
        NotificationChannel notificationChannel = new NotificationChannel("OPENVPN_CH_ID", "OpenVPN Connection", 2);
        notificationChannel.setLightColor(-16776961);
        notificationChannel.setLockscreenVisibility(0);
        this.notificationManager.createNotificationChannel(notificationChannel);
        try {
            PackageManager packageManager = getPackageManager();
            str = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (Exception unused) {
            str = "VPN";
        }
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.evlavia.internetaccess.screens.Dashboard");
        intent.setFlags(335544320);
        int i = Build.VERSION.SDK_INT;
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 201326592);
        this.notificationBuilder = new NotificationCompat.Builder(this, "OPENVPN_CH_ID").setContentTitle(str + " Connecting...").setContentText("Tap to open application").setSmallIcon(android.R.drawable.ic_menu_compass).setOngoing(true).setAutoCancel(false).setOnlyAlertOnce(true).setContentIntent(activity);
        if (i >= 31) {
            this.notificationBuilder.setForegroundServiceBehavior(1);
        }
        // From API 34 the foreground call takes a type argument. Lower levels use the two-argument
        // form.
        if (i >= 34) {
            // Notification id 2 is shared with updateNotification and the cancel calls, so a
            // change here must be made there too.
            startForeground(2, this.notificationBuilder.build(), 1073741824);
        } else {
            startForeground(2, this.notificationBuilder.build());
        }
    }

    /**
     * Takes the config text, server name, username and password. A failed parse or any exception
     * sets CONNECT_ERROR and is not thrown to the caller.
     */
    public final void startVpn(String str, String str2, String str3, String str4, ArrayList<String> arrayList) {
        String str5;
        try {
            (str != null ? Integer.valueOf(str.length()) : "null").toString();
            if (str3 != null) {
                str3.isEmpty();
            }
            if (str4 != null) {
                str4.isEmpty();
            }
            // serverName is set before parsing, so later broadcasts carry the new name even if
            // parsing fails.
            this.serverName = str2;
            VPNProfile parseProfile = parseProfile(str, str3, str4, arrayList);
            if (parseProfile == null) {
                VPNState.INSTANCE.setState(VPNState.State.CONNECT_ERROR, null);
                return;
            }
            if (str2 == null) {
                // Only the profile name gets this default. serverName keeps the value as passed.
                str5 = "OpenVPN Server";
            } else {
                str5 = str2;
            }
            parseProfile.name = str5;
            connect(parseProfile);
        } catch (Exception e) {
            e.getMessage();
            VPNState.INSTANCE.setState(VPNState.State.CONNECT_ERROR, null);
        }
    }

    public final void updateNotification(String str, String str2) {
        // Does nothing until startForegroundNotification has set both the builder and the manager.
        if (this.notificationBuilder != null && this.notificationManager != null) {
            this.notificationBuilder.setContentTitle(str);
            this.notificationBuilder.setContentText(str2);
            this.notificationManager.notify(2, this.notificationBuilder.build());
        }
    }

    public final void broadcastState(String str) {
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", str);
        intent.putExtra("server_name", this.serverName);
        // The duration is added only after onConnected has set connectedSince. stopVpn resets it
        // to 0.
        if (this.connectedSince > 0) {
            intent.putExtra("connection_duration", System.currentTimeMillis() - this.connectedSince);
        }
        // Sent through LocalBroadcastManager, so only receivers in this process get it.
        // DurationService uses a system-wide broadcast instead.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService, android.app.Service
    public void onCreate() {
        // lastServerName has to be set before this service is created to have any effect here.
        setDeviceId(lastServerName);
        super.onCreate();
        // Goes foreground on every creation, before any start command is handled.
        startForegroundNotification();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // A null intent carries no command, so nothing is started.
        if (intent == null) {
            return 2;
        }
        String action = intent.getAction();
        if ("de.blinkt.openvpn.START_VPN".equals(action)) {
            startVpn(intent.getStringExtra("config"), intent.getStringExtra("server_name"), intent.getStringExtra("username"), intent.getStringExtra("password"), intent.getStringArrayListExtra("blocked_apps"));
            return 1;
        }
        if ("de.blinkt.openvpn.STOP_VPN".equals(action)) {
            stopConnection();
            return 2;
        }
        // Any other action stops a connection that is active.
        if (VPNState.INSTANCE.isActive()) {
            stopConnection();
            return 2;
        }
        return 2;
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService
    public void updateState(VPNState.State state, Object obj) {
        // Base handling runs first. Every state, including errors, then ends in a broadcast of its
        // mapped label.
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
        // Start point for connection_duration in broadcastState.
        this.connectedSince = System.currentTimeMillis();
        updateNotification("Connected to " + this.serverName, "Tap to open application");
        broadcastState("CONNECTED");
    }

    @Override // com.brilelin.ovpn.core.OpenVPNService
    public void stopVpn(boolean z) {
        super.stopVpn(z);
        // Reset after super.stopVpn so the DISCONNECTED broadcast below carries no duration.
        this.connectedSince = 0;
        if (this.notificationManager != null) {
            this.notificationManager.cancel(2);
        }
        broadcastState("DISCONNECTED");
    }
}
