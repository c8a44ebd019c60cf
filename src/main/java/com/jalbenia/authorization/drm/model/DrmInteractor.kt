/*
 * Declares what the auth code needs from the DRM library: initialising and releasing it, and
 * logging in by password, token or SMS code. It also covers reading the domain status, token, main
 * device and domain code, plus decryption, key download, metrics, headers and office info.
 * AuthInteractorImpl drives it in the order initDrmLib, then a login or a query, then deInit. It
 * reads each failure as a DrmException carrying a code. Numeric result codes are compared against
 * the ErrorCode constants.
 */
package com.jalbenia.authorization.drm.model

import com.zenrorio.walle.ContentDescription
import com.zenrorio.walle.DecChunkOut
import com.zenrorio.walle.DomainDevice
import com.zenrorio.walle.DomainType
import com.zenrorio.walle.DrmException
import com.zenrorio.walle.Meta
import com.zenrorio.walle.PersonalOfficeInfo
import com.zenrorio.walle.PhoneMask
import com.zenrorio.walle.SessionToken
import com.zenrorio.walle.UserMessage
import com.jalbenia.authorization.drm.dto.PersonalOfficeInfoWrapper
import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow

interface DrmInteractor {

    fun getCustomerId(): String

    fun getUserId(): String

    fun getContentStatuses(): List<ContentDescription>

    fun getContentStatusesChangedObservable(): Observable<List<ContentDescription>>

    /** @return hw id **/
    @Throws(DrmException::class)
    fun getHwId(): String

    /** Device name */
    fun getDeviceName(): String

    @Throws(DrmException::class)
    fun getSessionToken(): SessionToken

    /**
     * AuthInteractorImpl always passes an https address here rather than relying on the null
     * default. It checks the returned code against ErrorCode.OK and NEED_LOGIN.
     */
    @Throws(DrmException::class)
    fun initDrmLib(serverAddress: String? = null): UserMessage

    /** authorization with login password pair */
    @Throws(DrmException::class)
    fun authViaLoginPassword(login: String, password: String): UserMessage

    /** authorization with setting drm token **/
    @Throws(DrmException::class)
    fun authViaToken(token: String): UserMessage

    /** authorization with login and sms password **/
    @Throws(DrmException::class)
    fun authViaLoginSms(login: String, smsPass: String): UserMessage

    /**@return current auth status**/
    fun getAuthStatus(): DomainType?

    /**
     * @return current domain device
     **/
    @Throws(DrmException::class)
    fun getMainDevice(): DomainDevice?

    /** Resets the tv session for the given content **/
    @Throws(DrmException::class)
    fun resetTvSession(contentId: String)

    /** Get decrypted chunk by encrypted chunk **/
    @Throws(DrmException::class)
    fun decryptChunk(
        meta: String,
        cipherChunk: ByteArray,
        iv: ByteArray
    ): DecChunkOut

    /**
     * AuthInteractorImpl multiplies the returned expiredTime by 1000 and adds the current epoch
     * milliseconds to get an absolute deadline.
     */
    @Throws(DrmException::class)
    fun requestPhoneMask(login: String): PhoneMask

    @Throws(DrmException::class)
    fun interruptDecryption()

    @Throws(DrmException::class)
    fun downloadKey(keyUrl: String): Meta

    /**
     * @return current auth token
     */
    fun getToken(): String

    /**
     * AuthInteractorImpl calls this only after a fresh session reports AUTHORIZED.
     */
    @Throws(DrmException::class)
    fun logout()

    /**
     * @return current domain device code
     */
    @Throws(DrmException::class)
    fun getDomainCode(): String

    /**
     * Paired with initDrmLib in updateAuthInfo and logout, where it runs after the session work on
     * every path.
     */
    @Throws(DrmException::class)
    fun deInit()

    fun getDrmMetrics(): Map<String, String>

    @Throws(DrmException::class)
    fun getDrmVersion(): String

    fun getDrmInstanseId(): Long

    /**
     * Get drm headers for requests to the drm service
     */
    fun getDrmHeaders(isAuthorized: Boolean): Map<String, String>

    /**
     * @return widevine license url
     */
    @Throws(DrmException::class)
    fun getWidevineLicenseUrl(): String

    /**
     * @return user information
     * @see PersonalOfficeInfo
     */
    @Deprecated("Use getDrmPersonalOfficeInfo instead and handle DrmException by yourself")
    fun getPersonalOfficeInfo(): PersonalOfficeInfoWrapper?

    @Throws(DrmException::class)
    suspend fun getDrmPersonalOfficeInfo(): PersonalOfficeInfo?

    val isDrmLoaded: StateFlow<Boolean>

    /**
     * In AuthInteractorImpl expTime holds the absolute epoch-milliseconds deadline, not the
     * relative value returned by requestPhoneMask.
     */
    class SendPassBySmsReq(var message: String, var phoneMask: String, var expTime: Long)

    /**
     * AuthInteractorImpl branches only on OK, NEED_LOGIN and LOGIN. Other values reach its callers
     * unchanged inside DrmResponse.
     */
    object ErrorCode {
        // Together with NEED_LOGIN, this session code keeps the library's reported state in
        // createSession. Only OK lets updateAuthInfo go on to fetch the token.
        const val OK = 13001
        const val NEED_LOGIN = 13002
        const val WRONG_DATA = 13003
        const val NO_CONNECTION = 13004
        // A login returning this code is reported as AUTHORIZED without asking the library for its
        // status.
        const val LOGIN = 5004
        const val DEVICE_LOCKED = 3406
        const val NEED_RELOGIN = 3401
        const val INTERNAL_ERROR = 5005
        const val SMS_SENT = 5009
        const val INVALID_PIN = 5001
        const val INVALID_LOGIN = 3111
        const val WRONG_LOGIN = 3110
        const val WRONG_LOGIN_OR_PASS = 3121
        const val NOT_REGISTERED = 3112
        const val STOLEN_LOGIN = 3113
        const val MORE_THAN_POSSIBLE_DEVICES = 3102
        const val DRM_NO_MDS_CODE = 5015
        const val NOT_AUTH_ERROR_CODE = 3232
        const val EXPIRED_SMS_CODE = 3115
        const val INVALID_SMS_CODE = 3116
        // Same value as AuthInteractorImpl.MULTIPLE_DEVICE_FOR_PHONE_CODE, so either constant
        // matches the same response code.
        const val MULTIPLE_DEVICE_FOR_PHONE = 3124
    }
}
