/*
 * Stand-in for ics-openvpn's OpenVpnApi (de.blinkt.openvpn is not served here): the app's calls
 * to start and stop OpenVPN. They reach the app's OpenVPNServiceWrapper through its START_VPN and
 * STOP_VPN intents, with the apps kept out of the tunnel.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class OpenVpnApi {
    /** The apps that the next connection keeps out of the tunnel. */
    public static ArrayList<String> excludedApps = new ArrayList<>();
    private static Context lastContext;

    public static void clearExcludedApps() {
        excludedApps = new ArrayList<>();
    }

    public static void addExcludedApp(String packageName) {
        excludedApps.add(packageName);
    }

    public static void startVpn(Context context, String appName, String config, String profileName, String username, String password) {
        startVpn(context, appName, config, profileName, username, password, "");
    }

    /** Connects with config (an OpenVPN profile) under profileName; dns, when given, is the DNS server. */
    public static void startVpn(Context context, String appName, String config, String profileName, String username,
            String password, String dns) {
        if (config == null || config.trim().isEmpty()) throw new IllegalArgumentException("The OpenVPN profile is empty");
        String profile = dns == null || dns.trim().isEmpty() ? config : config + "\ndhcp-option DNS " + dns.trim() + "\n";
        lastContext = context.getApplicationContext();
        Intent intent = new Intent(lastContext, OpenVPNServiceWrapper.class).setAction("de.blinkt.openvpn.START_VPN")
                .putExtra("config", profile)
                .putExtra("server_name", profileName)
                .putExtra("username", username)
                .putExtra("password", password)
                .putStringArrayListExtra("blocked_apps", new ArrayList<>(excludedApps));
        lastContext.startService(intent);
    }

    /** Ends the connection that startVpn began, if any. */
    public static void stopVpn() {
        if (lastContext == null) return;
        lastContext.startService(new Intent(lastContext, OpenVPNServiceWrapper.class).setAction("de.blinkt.openvpn.STOP_VPN"));
    }
}
