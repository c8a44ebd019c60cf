/*
 * Exposes a native DRM library to Kotlin as static calls: every method is external, so all
 * behavior lives in the loaded library. Global setup calls take no handle, while most login,
 * session, query and decryption calls take a Long instance and return natively built objects such
 * as UserMessage or DecChunkOut. The companion's init block loads the library before any of these
 * can run.
 */
package com.zenrorio.walle

class DrmLibWrapper {
    companion object {
        // status functions
        @JvmStatic
        external fun reset()

        @JvmStatic
        external fun finish()

        @JvmStatic
        external fun getDrmVersion(): String

        @JvmStatic
        external fun setServerAddress(type: Long, address: String, zone: Long)

        @JvmStatic
        external fun setLanguage(language: Long)

        @JvmStatic
        external fun setUserAgent(userAgent: String)

        @JvmStatic
        external fun getWidevineLicenseUrl(): String
        // login functions

        @JvmStatic
        external fun loginPass(instance: Long, login: String, pass: String): UserMessage

        @JvmStatic
        external fun loginSms(instance: Long, login: String, sms: String): UserMessage

        @JvmStatic
        external fun loginToken(instance: Long, token: String): UserMessage

        /**
         * Unlike the login calls it takes no credentials, only a type, an Int key and appVersion
         * alongside the instance.
         */
        @JvmStatic
        external fun createSession(type: Long, key: Int, instance: Long, appVersion: String): UserMessage

        @JvmStatic
        external fun logout(instance: Long)
        // personal Office functions

        @JvmStatic
        external fun requestPhoneMask(instance: Long, login: String): PhoneMask

        @JvmStatic
        external fun getPersonalOfficeToken(instance: Long): PersonalOfficeInfo

        @JvmStatic
        external fun getPersonalOfficeTokenByLogin(instance: Long,
                                                   login: String,
                                                   pass: String): PersonalOfficeInfo
        // getters functions

        @JvmStatic
        external fun getHeaders(instance: Long): Map<String, String>

        @JvmStatic
        external fun getHeadersAnonymous(): Map<String, String>

        @JvmStatic
        external fun getDrmToken(instance: Long): String

        @JvmStatic
        external fun getDomainCode(instance: Long): String

        /**
         * Returns a raw Int, not a DomainType value.
         */
        @JvmStatic
        external fun getDomainType(instance: Long): Int

        @JvmStatic
        external fun getCustomerId(instance: Long): String

        @JvmStatic
        external fun getMetrics(instance: Long): Map<String, String>

        @JvmStatic
        external fun resetTvSession(instance: Long, contentID: String) : UserMessage
        // service functions

        @JvmStatic
        external fun interruptDecryption(instance: Long)

        /**
         * Reports a Boolean result, whereas logout returns nothing.
         */
        @JvmStatic
        external fun deinit(instance: Long) : Boolean

        @JvmStatic
        external fun getSessionToken(instance: Long) : SessionToken

        @JvmStatic
        external fun getContentStatus(instance: Long) : List<ContentDescription>

        @JvmStatic
        external fun getContentStatusById(instance: Long, contentIds : List<String>) : List<ContentDescription>

        /**
         * Takes no instance; named arguments must use the spelling drviceType as declared.
         */
        @JvmStatic
        external fun start(drviceType: Long, name: String): Boolean

        @JvmStatic
        external fun downloadMeta(instance: Long, url: String) : Meta

        /**
         * Encrypted bytes and IV cross into native code as Java byte arrays; the result comes back
         * as a DecChunkOut.
         */
        @JvmStatic
        external fun decryptChunk(instance: Long, meta: String, cipherChunk: ByteArray, iv: ByteArray) : DecChunkOut

        @JvmStatic
        external fun getDeviceInfo(instance: Long) : DeviceInfo

        @JvmStatic
        external fun getDomainDevices(instance: Long): List<DomainDevice>

        @JvmStatic
        external fun removeDeviceFromDomain(instance: Long, hwId: String)

        @JvmStatic
        external fun getSubscriptions(instance: Long): List<Subscription>

        /**
         * Runs during class initialization, before any method here can be called; a missing
         * library makes loadLibrary throw UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("drm_native_lib")
        }

        /**
         * Sitting after the init block does not matter, since native methods are linked on first
         * call.
         */
        @JvmStatic
        external fun getHwId(): String
    }
}
