/*
 * Stand-in for the OpenVPN 3 client library's VpnListener (com.brilelin.ovpn is not served here).
 */
package com.brilelin.ovpn.interfaces

import com.brilelin.ovpn.core.VPNState

interface VpnListener {
    fun updateState(state: VPNState.State, data: Any?)
}
