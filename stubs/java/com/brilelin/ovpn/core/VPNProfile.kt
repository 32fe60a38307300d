/*
 * Stand-in for the OpenVPN 3 client library's VPNProfile (com.brilelin.ovpn is not served here):
 * a parsed OpenVPN profile with the user's credentials and the apps kept out of the tunnel.
 */
package com.brilelin.ovpn.core

class VPNProfile(
    /** The profile as given. */
    @JvmField val config: String,
    /** The servers to try, in order: host, port and protocol. */
    @JvmField val remotes: List<Remote>
) {
    class Remote(@JvmField val host: String, @JvmField val port: Int, @JvmField val proto: String)

    /** How the user must be asked for credentials; 0: not at all. */
    @JvmField
    var authType = 0

    @JvmField
    var username: String? = null

    @JvmField
    var password: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var blockedApps: ArrayList<String>? = null

    companion object {
        /** Whether data is a certificate itself rather than the name of its file. */
        @JvmStatic
        fun isInlineCert(data: String): Boolean = data.startsWith("[[INLINE]]") || data.contains("-----BEGIN")
    }
}
