/*
 * Stand-in for the OpenVPN 3 client library's NativeUtils (com.brilelin.ovpn is not served here;
 * its JNI library is absent): EMSA-PSS encoding (RFC 8017, MGF1, salt as long as the hash) in
 * Kotlin, for signing with a key that can only do raw RSA.
 */
package com.brilelin.ovpn.core

import java.security.MessageDigest
import java.security.SecureRandom

object NativeUtils {
    private val hashNames = mapOf(1 to "SHA-1", 2 to "SHA-224", 3 to "SHA-256", 4 to "SHA-384", 5 to "SHA-512")

    /** The flen-byte encoded message for digest; emBitsMod8 is (modulus bits - 1) mod 8. */
    fun addRssPssPadding(hashType: Int, emBitsMod8: Int, flen: Int, digest: ByteArray): ByteArray {
        val hash = MessageDigest.getInstance(hashNames.getValue(hashType))
        val hLen = hash.digestLength
        val emLen = if (emBitsMod8 == 0) flen - 1 else flen
        require(digest.size == hLen && emLen >= 2 * hLen + 2) { "key too small for the digest" }
        val salt = ByteArray(hLen).also { SecureRandom().nextBytes(it) }
        hash.update(ByteArray(8))
        hash.update(digest)
        val h = hash.digest(salt)
        val db = ByteArray(emLen - hLen - 1)
        db[db.size - hLen - 1] = 1
        salt.copyInto(db, db.size - hLen)
        var counter = 0
        var offset = 0
        while (offset < db.size) {
            hash.update(h)
            val mask = hash.digest(byteArrayOf((counter ushr 24).toByte(), (counter ushr 16).toByte(), (counter ushr 8).toByte(), counter.toByte()))
            for (i in mask.indices) if (offset + i < db.size) db[offset + i] = (db[offset + i].toInt() xor mask[i].toInt()).toByte()
            offset += hLen
            counter++
        }
        if (emBitsMod8 != 0) db[0] = (db[0].toInt() and (0xFF ushr (8 - emBitsMod8))).toByte()
        val em = db + h + byteArrayOf(0xBC.toByte())
        return if (emLen < flen) byteArrayOf(0) + em else em
    }
}
