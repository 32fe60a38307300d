/*
 * Stand-in for the OpenVPN 3 client library's OpenVPNManager (com.brilelin.ovpn is not served
 * here): what the service can ask of a running client.
 */
package com.brilelin.ovpn.core

interface OpenVPNManager {
    /** Ends the connection; true when there was one to end. */
    fun stop(replaceConnection: Boolean): Boolean
}
