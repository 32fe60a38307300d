/*
 * Stand-in for the OpenVPN 3 client library's OpenVPNServiceThreadLinker (com.brilelin.ovpn is not
 * served here): hands the service's profile to the client thread and limits reconnects.
 */
package com.brilelin.ovpn.core

class OpenVPNServiceThreadLinker(val service: OpenVPNService) {
    class ReconnectLimiter(private val maxAttempts: Int) {
        fun canConnect(attempts: Int): Boolean = attempts < maxAttempts
    }

    @Volatile
    var profile: VPNProfile? = null
        private set

    val limiter = ReconnectLimiter(3)

    fun bindProfile(profile: VPNProfile) {
        this.profile = profile
    }
}
