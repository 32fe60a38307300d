/*
 * Stand-in for the OpenVPN 3 client library's VPNState (com.brilelin.ovpn is not served here): the
 * connection's state, handed to every listener on the main thread.
 */
package com.brilelin.ovpn.core

import android.os.Handler
import android.os.Looper
import com.brilelin.ovpn.interfaces.VpnListener
import java.util.concurrent.CopyOnWriteArrayList

object VPNState {
    enum class State {
        DISCONNECTED, REQUESTING_VPN_PERMISSION, VPN_PERMISSION_REJECTED, USER_VPN_AUTHENTICATION,
        ACQUIRING_SERVER, NO_SERVERS, NO_DEFAULT_SERVER, NOT_FREE_SERVER, PROFILE_PARSE_ERROR,
        CONNECTING_STARTING, CONNECTING_WAIT, CONNECTING_RESOLVE_REMOTE, CONNECTING_REMOTE,
        CONNECTING_GET_CONFIG, CONNECTING_ASSIGN_IP, CONNECTED, CONNECTED_WITH_TIME_LEFT,
        RECONNECTING, PAUSED, CHANGING_SERVER, AUTH_FAILED, CONNECT_ERROR
    }

    internal val listeners = CopyOnWriteArrayList<VpnListener>()
    private val mainThread = Handler(Looper.getMainLooper())

    @Volatile
    var state: State = State.DISCONNECTED
        private set

    fun addListener(listener: VpnListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: VpnListener) {
        listeners.remove(listener)
    }

    /** Records state and hands it, with data, to the listeners on the main thread. */
    fun setState(state: State, data: Any? = null) {
        updateState(state, data)
    }

    fun updateState(state: State, data: Any? = null) {
        this.state = state
        mainThread.post(VPNStateUpdateAction(state, data))
    }

    /** Drops the updates that are not handed over yet. */
    fun clear() {
        mainThread.removeCallbacksAndMessages(null)
    }

    fun isConnected(): Boolean = state == State.CONNECTED || state == State.CONNECTED_WITH_TIME_LEFT

    /** Connecting or connected. */
    fun isActive(): Boolean = isConnected() || state.name.startsWith("CONNECTING") || state == State.RECONNECTING
}
