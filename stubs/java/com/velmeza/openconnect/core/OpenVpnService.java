/*
 * Stand-in for the OpenConnect client's service (com.velmeza.openconnect and its native library are
 * not served here). It does the client's share with no tunnel: started with a profile's UUID, it
 * checks the VPN consent, the server address ("host[:port]", or an https URL) and the credentials,
 * goes CONNECTING -> AUTHENTICATING -> CONNECTED (DISCONNECTED when one is missing) and tells
 * every VPNConnector each change, until stopVPN.
 */
package com.velmeza.openconnect.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.velmeza.openconnect.AuthFormHandler;
import com.velmeza.openconnect.VpnProfile;

import java.util.concurrent.CopyOnWriteArrayList;

public class OpenVpnService extends Service {
    public static final int CONNECTING = 1;
    public static final int AUTHENTICATING = 2;
    public static final int CONNECTED = 5;
    public static final int DISCONNECTED = 6;

    public int connectionState = DISCONNECTED;
    public AuthFormHandler authFormHandler;
    public Context activityContext;

    final CopyOnWriteArrayList<VPNConnector> connectors = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    final class LocalBinder extends Binder {
        OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra("com.maturedcode.openconnect.UUID");
        VpnProfile profile = uuid == null ? null : ProfileManager.profiles.get(uuid);
        authFormHandler = new AuthFormHandler();
        activityContext = null;
        setState(CONNECTING);
        String server = profile == null || profile.prefs == null ? null : profile.prefs.getString("server_address", null);
        if (VpnService.prepare(this) != null || !isServerAddress(server)) {
            setState(DISCONNECTED);
            return START_NOT_STICKY;
        }
        setState(AUTHENTICATING);
        if (AuthFormHandler.username == null || AuthFormHandler.username.isEmpty()
                || AuthFormHandler.password == null || AuthFormHandler.password.isEmpty()) {
            setState(DISCONNECTED);
            return START_NOT_STICKY;
        }
        handler.post(() -> setState(CONNECTED));
        return START_NOT_STICKY;
    }

    private static boolean isServerAddress(String server) {
        if (server == null || server.trim().isEmpty()) return false;
        Uri uri = Uri.parse(server.contains("://") ? server.trim() : "https://" + server.trim());
        return uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public void stopVPN() {
        handler.removeCallbacksAndMessages(null);
        setState(DISCONNECTED);
        stopSelf();
    }

    private synchronized void setState(int state) {
        connectionState = state;
        for (VPNConnector connector : connectors) {
            handler.post(() -> connector.onUpdate(this));
        }
    }
}
