/*
 * Decodes base64 input, signs it with a private key and returns the signature as single-line
 * base64, or null when signing fails. getSignedData decodes the input and passes it to
 * getKeyChainSignedData. That method uses a JCA Signature when digest signing is requested or the
 * key is EC, and otherwise encrypts the data as given with an RSA Cipher using PKCS#1 or no
 * padding. The Signature path builds its algorithm name by putting the digest name in front of
 * "withECDSA", "withRSA/PSS" or "withRSA". The listed checked crypto exceptions from either path
 * are logged and turned into a null result.
 */
package com.brilelin.ovpn.utils

import android.util.Base64
import com.brilelin.ovpn.core.NativeUtils
import timber.log.Timber
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.RSAPrivateKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Signs base64-encoded data with a private key.
 */
object ProfileSigner {
    /**
     * Padding mode chosen by the caller. For RSA keys, PSS is accepted only on the digest-signing
     * path and NO_PADDING only on the raw cipher path; EC keys ignore it.
     */
    enum class SignaturePadding {
        RSA_PKCS1_PSS_PADDING,
        RSA_PKCS1_PADDING,
        NO_PADDING
    }

    /**
     * Hashes the data and adds RSA-PSS padding to the digest.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun addPSSPadding(privateKey: PrivateKey, digestName: String, data: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance(digestName)
        val messageDigest = digest.digest(data)
        val keyLength = (privateKey as RSAPrivateKey).modulus.bitLength()
        val emBits = keyLength - 1
        val flen = keyLength / 8
        return NativeUtils.addRssPssPadding(getHashType(digestName), emBits and 7, flen, messageDigest)
    }

    /**
     * Sign some data using a signing algorithm that also includes the hash to be signed.
     *
     * @throws SignatureException if PSS signing is requested without saltlen=digest
     */
    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        SignatureException::class,
        InvalidAlgorithmParameterException::class
    )
    /**
     * The Signature hashes the data itself, and the digest name is placed in the algorithm string
     * as given, e.g. "SHA256" with RSA_PKCS1_PADDING gives "SHA256withRSA".
     */
    private fun doDigestSign(
        privateKey: PrivateKey,
        data: ByteArray, signaturePadding: SignaturePadding,
        digest: String, saltLen: String
    ): ByteArray {
        val sig: Signature
        // For EC keys the padding and saltLen arguments are ignored, and the name is uppercased,
        // so digest "sha256" becomes "SHA256WITHECDSA".
        if (privateKey.algorithm == "EC") {
            /* Let's assume EC Keys use EC signatures */
            val ecSigAlg = "${if ("" == digest) "NONE" else digest}withECDSA".uppercase()
            sig = Signature.getInstance(ecSigAlg)
        } else {
            if (signaturePadding == SignaturePadding.RSA_PKCS1_PSS_PADDING) {
                // Only saltLen "digest" is accepted because each PSS spec below fixes the salt
                // length to the digest size in bytes: 64, 48 or 32.
                if ("digest" != saltLen) {
                    throw SignatureException("PSS signing requires saltlen=digest")
                }
                // Each spec uses the same digest for the message hash and for MGF1, with trailer
                // field 1.
                val parameterSpec = when (digest) {
                    "SHA512" -> PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1)
                    "SHA384" -> PSSParameterSpec("SHA-384", "MGF1", MGF1ParameterSpec.SHA384, 48, 1)
                    "SHA256" -> PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1)
                    else -> null
                }
                sig = Signature.getInstance("${digest}withRSA/PSS")
                sig.setParameter(parameterSpec)
            } else if (signaturePadding == SignaturePadding.RSA_PKCS1_PADDING) {
                sig = Signature.getInstance("${digest}withRSA")
            } else {
                // An RSA key with digest signing requested and NO_PADDING ends here.
                throw SignatureException("Digest signing with an RSA key requires a padding mode")
            }
        }
        sig.initSign(privateKey)
        sig.update(data)
        return sig.sign()
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun getHashType(digest: String): Int {
        return when (digest) {
            "SHA224" -> 2
            "SHA256" -> 3
            "SHA384" -> 4
            "SHA512" -> 5
            "SHA1" -> 1
            else -> throw NoSuchAlgorithmException("Unknown digest algorithm: $digest")
        }
    }

    /**
     * Returns the raw signature bytes, or null after logging when one of the caught checked
     * exceptions is thrown. Runtime exceptions are not caught.
     */
    private fun getKeyChainSignedData(
        dataToSign: ByteArray, signaturePadding: SignaturePadding, saltLen: String,
        signatureAlgorithm: String, privateKey: PrivateKey, digestSign: Boolean
    ): ByteArray? {
        try {
            // EC keys always take the Signature path, because the cipher branch below only has RSA
            // padding modes.
            if (digestSign || privateKey.algorithm == "EC") {
                return doDigestSign(privateKey, dataToSign, signaturePadding, signatureAlgorithm, saltLen)
            }
            val cipher: Cipher
            when (signaturePadding) {
                SignaturePadding.RSA_PKCS1_PADDING -> {
                    cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
                }
                SignaturePadding.NO_PADDING -> {
                    cipher = Cipher.getInstance("RSA/ECB/NoPadding")
                }
                else -> throw NoSuchPaddingException("Cannot do PKCS1 PSS padding without also doing the digest")
            }
            // Encrypting with the private key yields a raw RSA signature. No hashing is done here,
            // so dataToSign is signed exactly as given.
            cipher.init(Cipher.ENCRYPT_MODE, privateKey)
            return cipher.doFinal(dataToSign)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: InvalidKeyException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: IllegalBlockSizeException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: BadPaddingException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: NoSuchPaddingException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: SignatureException) {
            Timber.e(e, "Error signing with Android keystore key.")
        } catch (e: InvalidAlgorithmParameterException) {
            Timber.e(e, "Error signing with Android keystore key.")
        }

        return null
    }

    /**
     * Input is decoded with DEFAULT flags and output is encoded with NO_WRAP, so the result has no
     * line breaks. hashAlgorithm is only used on the Signature path.
     */
    @JvmStatic
    fun getSignedData(
        b64data: String, padding: SignaturePadding,
        saltLen: String, hashAlgorithm: String, digestSign: Boolean, privateKey: PrivateKey
    ): String? {
        val data: ByteArray = Base64.decode(b64data, Base64.DEFAULT)
        val signed = getKeyChainSignedData(data, padding, saltLen, hashAlgorithm, privateKey, digestSign)
        if (signed != null) return Base64.encodeToString(signed, Base64.NO_WRAP)
        return null
    }

}
