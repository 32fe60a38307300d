/*
 * Stand-in for the OpenVPN engine's service (ics-openvpn's de.blinkt.openvpn.core.OpenVPNService),
 * which is not available here. It keeps the engine's connection status; with no OpenVPN
 * connection it is empty.
 */
package de.blinkt.openvpn.core;

public class OpenVPNService {
    private static String status = "";

    /**
     * The status of the current OpenVPN connection, or "" when there is none.
     */
    public static String getStatus() {
        return status;
    }
}
