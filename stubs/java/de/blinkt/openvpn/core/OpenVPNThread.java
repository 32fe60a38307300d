/*
 * Stand-in for ics-openvpn's OpenVPNThread (de.blinkt.openvpn is not served here): stopping the
 * OpenVPN process ends the connection.
 */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.OpenVpnApi;

public class OpenVPNThread {
    public static void stop() {
        OpenVpnApi.stopVpn();
    }
}
