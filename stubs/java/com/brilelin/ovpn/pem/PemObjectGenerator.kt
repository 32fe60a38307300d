/*
 * Stand-in for the OpenVPN 3 client library's PemObjectGenerator (com.brilelin.ovpn is not served
 * here).
 */
package com.brilelin.ovpn.pem

interface PemObjectGenerator {
    fun generate(): PemObject
}
