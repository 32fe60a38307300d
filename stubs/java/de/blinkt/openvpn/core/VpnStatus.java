/*
 * Stand-in for ics-openvpn's VpnStatus (de.blinkt.openvpn is not served here): whether OpenVPN is
 * connected, read from the client's state, and where the status log is kept.
 */
package de.blinkt.openvpn.core;

import com.brilelin.ovpn.core.VPNState;

import java.io.File;

public class VpnStatus {
    private static File logCacheDir;

    public static void initLogCache(File cacheDir) {
        logCacheDir = cacheDir;
    }

    public static boolean isVPNActive() {
        return VPNState.INSTANCE.isConnected();
    }
}
