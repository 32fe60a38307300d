/*
 * Stand-in for the V2Ray library's V2rayController (com.velmeza.v2ray and its native core are not
 * served here). It does the library's share with no tunnel: it asks for the VPN consent when it is
 * missing, refuses a configuration that is not V2Ray JSON with an outbound, then goes CONNECTING ->
 * CONNECTED and broadcasts "V2RAY_SERVICE_STATICS_INTENT" every second with the state and the
 * connection's duration (no traffic passes, so the byte counters stay 0) until it is stopped, by
 * stopV2ray or by the "V2RAY_SERVICE_COMMAND_INTENT" STOP_SERVICE command, and then DISCONNECTED.
 */
package com.velmeza.v2ray;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.velmeza.v2ray.utils.V2rayConstants;
import com.velmeza.v2ray.utils.V2rayConstants.CONNECTION_STATES;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class V2rayController {
    public static ActivityResultLauncher<Intent> activityResultLauncher;
    private static volatile CONNECTION_STATES state = CONNECTION_STATES.DISCONNECTED;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static long connectedAt;

    /** Follows the statistics broadcasts, as an app's own receiver would. */
    public static final BroadcastReceiver statisticsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object extra = intent.getSerializableExtra("CONNECTION_STATE_EXTRA");
            if (extra instanceof CONNECTION_STATES) state = (CONNECTION_STATES) extra;
        }
    };

    private static final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA") == V2rayConstants.SERVICE_COMMANDS.STOP_SERVICE) {
                stopV2ray(context);
            }
        }
    };

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != CONNECTION_STATES.CONNECTED) return;
            broadcast();
            handler.postDelayed(this, 1000);
        }
    };

    /** Connected once the CONNECTING broadcast is on its way, so that receivers see the states in order. */
    private static final Runnable connected = new Runnable() {
        @Override
        public void run() {
            state = CONNECTION_STATES.CONNECTED;
            connectedAt = SystemClock.elapsedRealtime();
            tick.run();
        }
    };

    public static CONNECTION_STATES getConnectionState() {
        return state;
    }

    /** Connects with config (V2Ray JSON) under remark; blockedApps would stay out of the tunnel. */
    public static void startV2ray(Context context, String remark, String config, ArrayList<String> blockedApps) {
        Intent consent = VpnService.prepare(context);
        if (consent != null) {
            if (activityResultLauncher != null) activityResultLauncher.launch(consent);
            return;
        }
        if (!hasOutbound(config)) throw new IllegalArgumentException("The V2Ray configuration has no outbound");
        if (state != CONNECTION_STATES.DISCONNECTED) stopV2ray(context);
        appContext = context.getApplicationContext();
        ContextCompat.registerReceiver(appContext, commandReceiver, new IntentFilter("V2RAY_SERVICE_COMMAND_INTENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        state = CONNECTION_STATES.CONNECTING;
        broadcast();
        handler.post(connected);
    }

    public static void stopV2ray(Context context) {
        if (state == CONNECTION_STATES.DISCONNECTED || appContext == null) return;
        handler.removeCallbacks(connected);
        handler.removeCallbacks(tick);
        state = CONNECTION_STATES.DISCONNECTED;
        broadcast();
        try {
            appContext.unregisterReceiver(commandReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // already gone
        }
    }

    private static boolean hasOutbound(String config) {
        try {
            JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
            for (int i = 0; i < outbounds.length(); i++) {
                if (!outbounds.getJSONObject(i).optString("protocol").isEmpty()) return true;
            }
            return false;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    private static void broadcast() {
        long seconds = state == CONNECTION_STATES.CONNECTED ? (SystemClock.elapsedRealtime() - connectedAt) / 1000 : 0;
        Intent intent = new Intent("V2RAY_SERVICE_STATICS_INTENT").setPackage(appContext.getPackageName())
                .putExtra("CONNECTION_STATE_EXTRA", state)
                .putExtra("SERVICE_DURATION_EXTRA", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("UPLOAD_SPEED_RAW_BYTES", 0L).putExtra("DOWNLOAD_SPEED_RAW_BYTES", 0L)
                .putExtra("UPLOADED_TRAFFIC_RAW_BYTES", 0L).putExtra("DOWNLOADED_TRAFFIC_RAW_BYTES", 0L)
                .putExtra("UPLOAD_SPEED_EXTRA", "0 B/s").putExtra("DOWNLOAD_SPEED_EXTRA", "0 B/s")
                .putExtra("UPLOADED_TRAFFIC_EXTRA", "0 B").putExtra("DOWNLOADED_TRAFFIC_EXTRA", "0 B");
        appContext.sendBroadcast(intent);
    }
}
