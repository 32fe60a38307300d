/*
 * Turns a certificate argument into an array of X.509 certificates. If VPNProfile.isInlineCert
 * accepts the string, each PEM block inside it is parsed in turn. Otherwise the string is opened
 * as a file path and one certificate is read.
 */
package com.brilelin.ovpn.core

import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Vector

object X509Utils {
    @JvmStatic
    @Throws(FileNotFoundException::class, CertificateException::class)
    fun loadCertificates(certFileName: String): Array<Certificate> {
        val certificates = CertificateFactory.getInstance("X.509")
        val certList = Vector<Certificate>()
        val isInline: Boolean = VPNProfile.isInlineCert(certFileName)
        // This is -1 when no marker is present, so coerceAtLeast(0) makes the first pass parse
        // from the start of the string.
        var certIndex: Int = certFileName.indexOf("-----BEGIN CERTIFICATE-----")
        if (isInline) {
            // Parse one certificate per PEM block, starting at each BEGIN marker
            do {
                val start = certIndex.coerceAtLeast(0)
                val subFstream: ByteArrayInputStream = ByteArrayInputStream(
                    certFileName.substring(start).toByteArray(Charsets.UTF_8))
                val cert: Certificate = certificates.generateCertificate(subFstream)
                certList.add(cert)
                // Searching from start + 1 skips the current marker, so any later hit is above 0
                // and the loop stops only at -1.
                certIndex = certFileName.indexOf("-----BEGIN CERTIFICATE-----", startIndex = start + 1)
            } while (certIndex > 0)
        } else {
            val fstream: FileInputStream = FileInputStream(certFileName)
            // use closes the stream even if parsing throws, and only the first certificate in the
            // file is read.
            val cert: Certificate = fstream.use { certificates.generateCertificate(it) }
            certList.add(cert)
        }
        return certList.toTypedArray()
    }
}
