/*
 * Wraps a native DRM library in a set of static calls for Android. start stores the Context in
 * MiddlewareWrapper, clears request cookies and starts the native side, saving the result in a
 * shared flag. Every later call except finish and setWalleListener checks that flag and throws
 * DrmException with code 5005 when it is false; otherwise it forwards its arguments to
 * DrmLibWrapper unchanged. Enum arguments are sent as their declaration ordinal converted to Long,
 * so reordering enum constants changes the numbers that reach native code. After finish, start
 * must run again before any checked call will pass.
 */
package com.zenrorio.walle

import android.content.Context

class Walle {
    companion object {
        /**
         * Single gate shared by all checked calls. Only start sets it, from the native result.
         * finish clears it, and so does a ClassNotFoundException thrown during start.
         */
        private var isStart = false

        @JvmStatic
        fun start(context: Context?, drviceType: DeviceType, name: String): Boolean {
            // A null context skips all work and returns the current flag unchanged. After a
            // successful start, start(null, ...) still returns true without touching the native
            // side.
            context?.also {
                // The context is stored before the native start call, so it is already visible to
                // MiddlewareWrapper while DrmLibWrapper.start runs.
                MiddlewareWrapper.curContext = it
                try {
                    // Every start with a non-null context clears cookies first, even when Walle is
                    // already started.
                    Request.clearCookies()
                    // The device type is sent as its ordinal. For example, the third DeviceType
                    // constant becomes 2L. The flag is only assigned after the native call
                    // returns.
                    isStart = DrmLibWrapper.start(drviceType.ordinal.toLong(), name)
                } catch (e: ClassNotFoundException) {
                    isStart = false
                    Logger.error(getTag("start"), "Kotlin class is not found in c++ module")
                }
            }
            return isStart
        }

        @JvmStatic
        fun finish() {
            // The native finish runs only after a successful start, so repeated finish calls do
            // not reach the native library twice.
            if (isStart) {
                isStart = false
                DrmLibWrapper.finish()
            }
            // The context is cleared on every call, including when start never succeeded.
            MiddlewareWrapper.curContext = null
        }

        @JvmStatic
        fun setWalleListener(listener: WalleNotifications) {
            // No started check is made, so a listener can be registered before start or after
            // finish.
            MiddlewareWrapper.setWalleListener(listener)
        }

        // private
        private fun getTag(funcName: String): String {
            // Builds the log prefix. For example, getTag("start") gives "Walle::start() ".
            return "Walle::${funcName}() "
        }

        private fun getInternalError(): UserMessage {
            // Code 5005 with empty text is the only error this class raises itself. It covers both
            // the not-started case and a null native reply.
            return UserMessage(5005, "")
        }

        private fun throwInternalException() {
            val internalError = getInternalError()
            // The DrmException is built from the UserMessage's text and code, in that order.
            throw DrmException(internalError.text, internalError.code)
        }

        /**
         * A non-null message is returned as is. A null one is logged and turned into a thrown
         * DrmException with code 5005, so callers never receive null here.
         */
        private fun convertUserMessage(userMessage: UserMessage?): UserMessage {
            val ret = getInternalError()
            if (userMessage != null) {
                return userMessage
            }
            Logger.error(getTag("convertUserMessage"), "User message is null")
            throwInternalException()
            return ret
        }
        // public

        @JvmStatic
        @Throws(DrmException::class)
        fun createSession(type: AppType, key: Int, instance: Long, appVersion: String): UserMessage {
            // This check repeats in every public call below. When the flag is false,
            // throwInternalException throws, so the forwarding line after it is never reached.
            if(!isStart) {
                Logger.debug(getTag("createSession"), "Walle is not initialized")
                throwInternalException()
            }
            // The AppType is sent as its ordinal. Only this call routes the native reply through
            // convertUserMessage; the login calls return the native UserMessage directly.
            return convertUserMessage(DrmLibWrapper.createSession(type.ordinal.toLong(), key, instance, appVersion))
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun deinit(instance: Long): Boolean {
            if(!isStart) {
                Logger.debug(getTag("deinit"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.deinit(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun loginPass(instance: Long, login: String, pass: String): UserMessage {
            if(!isStart) {
                Logger.debug(getTag("loginPass"), "Walle is not initialized")
                throwInternalException()
            }
            // The native UserMessage is returned as is, with no null conversion.
            return DrmLibWrapper.loginPass(instance, login, pass)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun requestPhoneMask(instance: Long, login: String): PhoneMask {
            if(!isStart) {
                Logger.debug(getTag("requestPhoneMask"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.requestPhoneMask(instance, login)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun loginSms(instance: Long, login: String, sms: String): UserMessage {
            if(!isStart) {
                Logger.debug(getTag("loginSms"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.loginSms(instance, login, sms)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun loginToken(instance: Long, token: String): UserMessage {
            if(!isStart) {
                Logger.debug(getTag("loginToken"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.loginToken(instance, token)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun logout(instance: Long) {
            if(!isStart) {
                Logger.debug(getTag("logout"), "Walle is not initialized")
                throwInternalException()
            }
            DrmLibWrapper.logout(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun reset() {
            if(!isStart) {
                Logger.debug(getTag("reset"), "Walle is not initialized")
                throwInternalException()
            }
            DrmLibWrapper.reset()
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun decryptChunk(instance: Long, meta: String, cipherChunk: ByteArray, iv: ByteArray): DecChunkOut {
            if(!isStart) {
                Logger.debug(getTag("decryptChunk"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.decryptChunk(instance, meta, cipherChunk, iv)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun interruptDecryption(instance: Long) {
            if(!isStart) {
                Logger.debug(getTag("interruptDecryption"), "Walle is not initialized")
                throwInternalException()
            }
            DrmLibWrapper.interruptDecryption(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun downloadMeta(instance: Long, url: String): Meta {
            if(!isStart) {
                Logger.debug(getTag("downloadMeta"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.downloadMeta(instance, url)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun resetTvSession(instance: Long, contentID: String= ""): UserMessage {
            if(!isStart) {
                Logger.debug(getTag("resetTvSession"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.resetTvSession(instance, contentID)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun removeDeviceFromDomain(instance: Long, hwId: String) {
            if(!isStart) {
                Logger.debug(getTag("removeDeviceFromDomain"), "Walle is not initialized")
                throwInternalException()
            }
            DrmLibWrapper.removeDeviceFromDomain(instance, hwId)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getCustomerId(instance: Long): String {
            if(!isStart) {
                Logger.debug(getTag("getCustomerId"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getCustomerId(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDomainDevices(instance: Long): List<DomainDevice?> {
            if(!isStart) {
                Logger.debug(getTag("getDomainDevices"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getDomainDevices(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getContentStatus(instance: Long): List<ContentDescription?> {
            if(!isStart) {
                Logger.debug(getTag("getContentStatus"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getContentStatus(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getContentStatusById(instance: Long, contentIds: List<String>): List<ContentDescription?> {
            if(!isStart) {
                Logger.debug(getTag("getContentStatusById"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getContentStatusById(instance, contentIds)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getSubscriptions(instance: Long): List<Subscription?> {
            if(!isStart) {
                Logger.debug(getTag("getSubscriptions"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getSubscriptions(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDeviceInfo(instance: Long): DeviceInfo {
            if(!isStart) {
                Logger.debug(getTag("getDeviceInfo"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getDeviceInfo(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getHeaders(instance: Long): Map<String, String> {
            if (!isStart) {
                Logger.debug(getTag("getHeaders"), "Walle is not initialized")
                throwInternalException()
            }
            // The !! turns a null native map into a NullPointerException rather than a
            // DrmException, and callers must be ready for that.
            return DrmLibWrapper.getHeaders(instance)!!
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getHeaders(): Map<String, String> {
            if (!isStart) {
                Logger.debug(getTag("getHeadersAnonymous"), "Walle is not initialized")
                throwInternalException()
            }
            // A null anonymous header map also fails with NullPointerException through !!.
            return DrmLibWrapper.getHeadersAnonymous()!!
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getMetrics(instance: Long): Map<String, String> {
            if (!isStart) {
                Logger.debug(getTag("getMetrics"), "Walle is not initialized")
                throwInternalException()
            }
            // As with headers, a null metrics map raises NullPointerException rather than
            // DrmException.
            return DrmLibWrapper.getMetrics(instance)!!
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDrmVersion(): String? {
            if(!isStart) {
                Logger.debug(getTag("getDrmVersion"), "Walle is not initialized")
                throwInternalException()
            }
            // Unlike most getters, this one passes a nullable result through, so callers must
            // check for null.
            return DrmLibWrapper.getDrmVersion()
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDomainCode(instance: Long): String {
            if(!isStart) {
                Logger.debug(getTag("getDomainCode"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getDomainCode(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDomainType(instance: Long): DomainType {
            if(!isStart) {
                Logger.debug(getTag("getDomainType"), "Walle is not initialized")
                throwInternalException()
            }
            // The native Int is used as an index into DomainType.values(). For example, 1 maps to
            // the second constant. A value outside the range throws ArrayIndexOutOfBoundsException
            // instead of DrmException.
            return DomainType.values()[DrmLibWrapper.getDomainType(instance)]
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getHwId(): String {
            if(!isStart) {
                Logger.debug(getTag("getHwId"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getHwId()
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getSessionToken(instance: Long): SessionToken {
            if(!isStart) {
                Logger.debug(getTag("getSessionToken"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getSessionToken(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getDrmToken(instance: Long): String {
            if(!isStart) {
                Logger.debug(getTag("getDrmToken"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getDrmToken(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getPersonalOfficeToken(instance: Long): PersonalOfficeInfo {
            if(!isStart) {
                Logger.debug(getTag("getPersonalOfficeToken"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getPersonalOfficeToken(instance)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getPersonalOfficeToken(instance: Long, login: String, pass: String): PersonalOfficeInfo {
            if(!isStart) {
                Logger.debug(getTag("getPersonalOfficeTokenByLogin"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getPersonalOfficeTokenByLogin(instance, login, pass)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun getWidevineLicenseUrl(): String {
            if(!isStart) {
                Logger.debug(getTag("getWidevineLicenseUrl"), "Walle is not initialized")
                throwInternalException()
            }
            return DrmLibWrapper.getWidevineLicenseUrl()
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun setServerAddress(type: AppType, address: String, zone: Zone) {
            if(!isStart) {
                Logger.debug(getTag("setServerAddress"), "Walle is not initialized")
                throwInternalException()
            }
            // Both the application type and the zone are sent as ordinals converted to Long, in
            // the order type, address, zone.
            DrmLibWrapper.setServerAddress(type.ordinal.toLong(), address, zone.ordinal.toLong())
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun setUserAgent(userAgent: String) {
            if(!isStart) {
                Logger.debug(getTag("setUserAgent"), "Walle is not initialized")
                throwInternalException()
            }
            // The user agent string is passed through unchanged.
            DrmLibWrapper.setUserAgent(userAgent)
        }

        @JvmStatic
        @Throws(DrmException::class)
        fun setLanguage(currentLanguage: CurrentLanguage) {
            if(!isStart) {
                Logger.debug(getTag("setLanguage"), "Walle is not initialized")
                throwInternalException()
            }
            // The language is sent as its ordinal. For example, the first CurrentLanguage constant
            // becomes 0L.
            DrmLibWrapper.setLanguage(currentLanguage.ordinal.toLong())
        }
    }
}
