/*
 * Stand-in for the OpenVPN engine's service (ics-openvpn's de.blinkt.openvpn.core.OpenVPNService),
 * which is not available here. Its status is the OpenVPN client's state; with no OpenVPN
 * connection it is empty.
 */
package de.blinkt.openvpn.core;

import com.brilelin.ovpn.core.VPNState;

public class OpenVPNService {
    /**
     * The status of the current OpenVPN connection, or "" when there is none.
     */
    public static String getStatus() {
        return VPNState.INSTANCE.isActive() ? VPNState.INSTANCE.getState().name() : "";
    }
}
