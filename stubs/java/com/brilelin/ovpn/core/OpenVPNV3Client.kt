/*
 * Stand-in for the OpenVPN 3 client (the native OpenVPN 3 core and its Java binding, which are not
 * available here). It does the client's share with no tunnel: with the VPN consent given and the
 * service's profile bound, it goes through the connecting states to CONNECTED (naming the remote
 * it picked) and stays there until it is stopped, then reports DISCONNECTED.
 */
package com.brilelin.ovpn.core

import android.net.VpnService
import java.util.concurrent.CountDownLatch

class OpenVPNV3Client(private val service: OpenVPNService, private val server: String) : OpenVPNManager, Runnable {
    private val stopped = CountDownLatch(1)

    override fun run() {
        val profile = service.threadLinker.profile
        if (profile == null) {
            VPNState.setState(VPNState.State.PROFILE_PARSE_ERROR)
            return
        }
        if (VpnService.prepare(service) != null) {
            VPNState.setState(VPNState.State.VPN_PERMISSION_REJECTED)
            return
        }
        val remote = profile.remotes.first()
        VPNState.setState(VPNState.State.CONNECTING_RESOLVE_REMOTE, remote.host)
        VPNState.setState(VPNState.State.CONNECTING_REMOTE, "${remote.host}:${remote.port}/${remote.proto}")
        VPNState.setState(VPNState.State.CONNECTING_GET_CONFIG)
        VPNState.setState(VPNState.State.CONNECTING_ASSIGN_IP)
        VPNState.setState(VPNState.State.CONNECTED, remote.host)
        try {
            stopped.await()
        } catch (e: InterruptedException) {
            return
        }
        VPNState.setState(VPNState.State.DISCONNECTED)
    }

    override fun stop(replaceConnection: Boolean): Boolean {
        val running = stopped.count > 0
        stopped.countDown()
        return running
    }
}
