/*
 * Wraps Java crypto primitives for callers that hold keys and certificates as PEM text. RSA with
 * PKCS#1 v1.5 padding encrypts to a certificate's public key and decrypts with a PKCS#8 private
 * key. It also checks a certificate against an issuer's and hashes with SHA-512. Failures
 * propagate as exceptions, except in checkCertificate, which logs them and returns false.
 */
package com.zenrorio.walle

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/* Криптография, которую ядро вызывает через MiddlewareWrapper */
object Cryptographer {
    private const val RSA = "RSA/ECB/PKCS1Padding"

    fun encryptRsa(plain: ByteArray, certificate: String): ByteArray =
        Cipher.getInstance(RSA).run {
            init(Cipher.ENCRYPT_MODE, toCertificate(certificate).publicKey)
            doFinal(plain)
        }

    fun decryptRsa(cipher: ByteArray, key: String): ByteArray =
        Cipher.getInstance(RSA).run {
            init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(pemBody(key))))
            doFinal(cipher)
        }

    /**
     * True only when the certificate is within its validity dates now and its signature verifies
     * with the second certificate's public key.
     */
    fun checkCertificate(verifiableCertificate: String, publicCertificate: String): Boolean =
        try {
            toCertificate(verifiableCertificate).run {
                checkValidity()
                verify(toCertificate(publicCertificate).publicKey)
            }
            true
        } catch (e: Exception) {
            Logger.error("Cryptographer::checkCertificate() ", e.toString())
            false
        }

    fun sha512(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-512").digest(data)

    private fun toCertificate(pem: String): X509Certificate =
        CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(pem.toByteArray())) as X509Certificate

    /**
     * Drops the dashed BEGIN and END lines and decodes the rest, so the key must be unencrypted
     * PKCS#8 PEM.
     */
    private fun pemBody(pem: String): ByteArray =
        Base64.decode(pem.lines().filterNot { it.startsWith("-----") }.joinToString(""), Base64.DEFAULT)
}
