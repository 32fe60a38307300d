/*
 * Runnable task that hands one fixed state and its data to every listener in VPNState.listeners.
 */
package com.brilelin.ovpn.core

internal class VPNStateUpdateAction(
    private val state: VPNState.State,
    private val data: Any?,
) : () -> Unit {
    override fun invoke() {
        VPNState.listeners.forEach { listener ->
            listener.updateState(state, data)
        }
    }
}
