/*
 * An Application subclass whose companion object gathers static entry points, marked @JvmStatic so
 * Java callers can use them without an instance. A request is passed to Request.doRequest, and its
 * return value and URL are then reported to the registered listener. Crypto calls go to
 * Cryptographer, storage calls go to Storage with the shared context, and status calls go to the
 * listener. The listener and context live in the companion and are shared across the process, so
 * set them with setWalleListener and curContext before use.
 */
package com.zenrorio.walle

import android.app.Application
import android.content.Context
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID
import kotlin.jvm.JvmStatic

class MiddlewareWrapper : Application() {

    companion object {
        /**
         * Holds one listener, and each setWalleListener call replaces it; while it is null, every
         * ?. notification below is skipped.
         */
        private var listener: WalleNotifications? = null
        private var sContext: Context? = null

        /**
         * Read by read, write and clearStorage at call time, so they always use the context
         * assigned most recently.
         */
        var curContext: Context?
            get() = sContext
            set(value) {
                sContext = value
            }

        fun setWalleListener(listener: WalleNotifications) {
            this.listener = listener
        }

        @JvmStatic
        fun request(instance: Long, requestData: RequestData): ResponseData {
            // If doRequest throws, the statistics line below is never reached and the listener
            // hears nothing.
            val data = Request.doRequest(requestData)
            listener?.requestStatisticsReceived(instance, data.returnValue, requestData.url)
            return data
        }

        @JvmStatic
        fun getRandom(lenInByte: Int): ByteArray = ByteArray(lenInByte).also { SecureRandom().nextBytes(it) }

        /**
         * Returns a random version-4 UUID as a 36-character hyphenated string.
         */
        @JvmStatic
        fun getUid(): String = UUID.randomUUID().toString()

        @JvmStatic
        @Throws(Throwable::class)
        fun encryptRsa(plain: ByteArray, certificate: String): ByteArray {
            // Empty input returns an empty array without calling Cryptographer, so the certificate
            // is not used at all.
            if (plain.isEmpty()) return ByteArray(0)
            return Cryptographer.encryptRsa(plain, certificate)
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun decryptRsa(cipher: ByteArray, key: String): ByteArray {
            // Same short-cut as encryptRsa: an empty cipher returns an empty array and the key is
            // not used.
            if (cipher.isEmpty()) return ByteArray(0)
            return Cryptographer.decryptRsa(cipher, key)
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun checkCertificate(verifiableCertificate: String, publicCertificate: String): Boolean =
            Cryptographer.checkCertificate(
                verifiableCertificate,
                publicCertificate
            )

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun sha512(data: ByteArray): ByteArray {
            return Cryptographer.sha512(data)
        }

        @JvmStatic
        fun read(id: Int): ByteArray {
            return Storage.read(id, curContext)
        }

        @JvmStatic
        fun write(id: Int, data: ByteArray) {
            Storage.write(id, data, curContext)
        }

        @JvmStatic
        fun clearStorage() {
            Storage.clearStorage(curContext)
        }

        @JvmStatic
        fun setDrmStatus(instance: Long, status: UserMessage) {
            listener?.drmStatusChanged(instance, status)
        }

        @JvmStatic
        fun showNotification(instance: Long, message: UserMessage) {
            listener?.showNotification(instance, message)
        }

        @JvmStatic
        fun wasDestroyedInstance(instance: Long) {
            listener?.wasDestroyedInstance(instance)
        }

        @JvmStatic
        fun setSubscriptions(instance: Long, subs: List<Subscription>) {
            listener?.subscriptionsChanged(instance, subs)
        }

        @JvmStatic
        fun setContentStatus(instance: Long, statuses: List<ContentDescription>) {
            listener?.contentStatusChanged(instance, statuses)
        }

        @JvmStatic
        fun setDomainDevices(instance: Long, statuses: List<DomainDevice>) {
            listener?.domainDevicesChanged(instance, statuses)
        }

        /**
         * Overload chosen by argument type: this one passes an error message to the listener
         * instead of a device list.
         */
        @JvmStatic
        fun setDomainDevices(instance: Long, error: UserMessage) {
            listener?.domainDevicesChanged(instance, error)
        }

        @JvmStatic
        fun setEvent(instance: Long, error: EventInfo) {
            listener?.setEvent(instance, error)
        }

        @JvmStatic
        fun enterInDomain(instance: Long, domainCode: String, domainType: DomainType) {
            listener?.enterInDomain(instance, domainCode, domainType)
        }
    }
}
