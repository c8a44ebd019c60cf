/*
 * Wraps the Walle DRM library behind DrmInteractor for one session, whose id is INSTANCE_ID, and
 * receives Walle's callbacks as WalleNotifications. Construction registers the listener and starts
 * Walle. initDrmLib then creates the session and deInit ends it, with isDrmLoaded tracking that
 * state. Most getters catch DrmException, log it and return an empty string, an empty collection
 * or null. The auth, decryption and key calls let it propagate. Content status callbacks reach
 * subscribers through a PublishSubject.
 */
package com.jalbenia.authorization.drm.model

import android.content.Context
import android.util.Log

import com.zenrorio.smarthome.common.util.ApplicationHelper
import com.zenrorio.smarthome.common.util.UserMessageHelper
import com.zenrorio.walle.AppType
import com.zenrorio.walle.ContentDescription
import com.zenrorio.walle.DecChunkOut
import com.zenrorio.walle.DeviceType
import com.zenrorio.walle.DomainDevice
import com.zenrorio.walle.DomainType
import com.zenrorio.walle.DrmException
import com.zenrorio.walle.EventInfo
import com.zenrorio.walle.Meta
import com.zenrorio.walle.PersonalOfficeInfo
import com.zenrorio.walle.PhoneMask
import com.zenrorio.walle.SessionToken
import com.zenrorio.walle.Subscription
import com.zenrorio.walle.UserMessage
import com.zenrorio.walle.Walle
import com.zenrorio.walle.WalleNotifications
import com.zenrorio.walle.Zone
import com.jalbenia.authorization.drm.dto.PersonalOfficeInfoWrapper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Obtained through getInstance, so Walle is started once per process; constructing another one
 * directly would call Walle.start again.
 */
class DrmInteractorImpl(val context: Context) : DrmInteractor, WalleNotifications {

    /**
     * A subject that does not replay, so a subscriber only sees the lists that
     * contentStatusChanged delivers after it subscribes.
     */
    private val contentStatusesChangedObservable: PublishSubject<List<ContentDescription>>

    private val isDrmLoadedMutableStateFlow = MutableStateFlow(false)
    /**
     * This is the same object as the private flow: false at start, true after initDrmLib, false
     * again after deInit.
     */
    override val isDrmLoaded: MutableStateFlow<Boolean> = isDrmLoadedMutableStateFlow

    init {
        // This object receives every WalleNotifications callback below; each callback ignores its
        // instance argument.
        Walle.setWalleListener(this)
        Walle.start(context, DeviceType.DT_ANDROID, ApplicationHelper.getDefaultDeviceName())

        val userAgent = "tricolorsmh/0.5.7/android"
        Walle.setUserAgent(userAgent)

        contentStatusesChangedObservable = PublishSubject.create()
    }

    override fun wasDestroyedInstance(instance: Long) {
        Log.d(TAG, "wasDestroyedInstance")
    }

    override fun contentStatusChanged(instance: Long, statuses: List<ContentDescription>) {
        // onNext runs on whatever thread Walle uses for the callback, and the list is passed on
        // unchanged.
        contentStatusesChangedObservable.onNext(statuses)
    }

    override fun drmStatusChanged(instance: Long, status: UserMessage) {
        Log.d(TAG, "drmStatusChanged: code: ${status.code}; message ${status.text}")
    }

    override fun showNotification(instance: Long, message: UserMessage) {
        Log.d(TAG, "showNotification: code: ${message.code}; message ${message.text}")
        // This is the only callback that also shows a toast; the others just log or do nothing.
        UserMessageHelper.showMessageToast(context, message.text)
    }

    override fun domainDevicesChanged(instance: Long, domainDevices: List<DomainDevice>) {
    }

    override fun enterInDomain(instance: Long, domainCode: String, domainType: DomainType) {
        Log.d(TAG, "enterInDomain: domainType = $domainType")
    }

    override fun subscriptionsChanged(instance: Long, subs: List<Subscription>) {
    }

    override fun requestStatisticsReceived(instance: Long, code: Int, url: String) {
    }

    override fun setEvent(instance: Long, error: EventInfo) {
    }

    override fun domainDevicesChanged(instance: Long, error: UserMessage) {
    }

    override fun getDeviceName(): String {
        return try {
            Walle.getDeviceInfo(INSTANCE_ID).name
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getDeviceInfo error: ${exception.code} ${exception.message}")
            ""
        }
    }

    /**
     * Only a non-null, non-empty address overrides the server address. The session uses
     * INSTANCE_ID both as key and as instance, so the default 1 gives key 1 and instance 1L.
     */
    override fun initDrmLib(serverAddress: String?): UserMessage {
        if (serverAddress?.isNotEmpty() == true) Walle.setServerAddress(
            AppType.AT_SMART_HOME,
            serverAddress,
            Zone.Z_GSOP
        )
        val code = Walle.createSession(
            type = AppType.AT_SMART_HOME,
            key = INSTANCE_ID.toInt(),
            instance = INSTANCE_ID,
            appVersion = "tricolorsmh/0.5.7/android"
        )
        // The flag becomes true whatever UserMessage createSession returns, so callers have to
        // inspect the returned code.
        isDrmLoadedMutableStateFlow.value = true
        return code
    }

    /**
     * Unlike getUserId, this lets DrmException reach the caller.
     */
    override fun getDomainCode(): String = Walle.getDomainCode(INSTANCE_ID)

    override fun getContentStatuses(): List<ContentDescription> {
        return try {
            // Null entries in Walle's list are dropped.
            Walle.getContentStatus(INSTANCE_ID).filterNotNull()
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getContentStatus error: ${exception.code} ${exception.message}")
            emptyList()
        }
    }

    /**
     * Reads the same domain code as getDomainCode, but returns an empty string on DrmException.
     */
    override fun getUserId(): String {
        return try {
            Walle.getDomainCode(INSTANCE_ID)
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getDomainCode error: ${exception.code} ${exception.message}")
            ""
        }
    }

    override fun getCustomerId(): String {
        return try {
            Walle.getCustomerId(INSTANCE_ID)
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getCustomerId error: ${exception.code} ${exception.message}")
            ""
        }
    }

    override fun getDrmInstanseId(): Long = INSTANCE_ID

    override fun getHwId(): String = Walle.getHwId()

    override fun getToken(): String {
        return try {
            Walle.getDrmToken(INSTANCE_ID)
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getDrmToken error: ${exception.code} ${exception.message}")
            ""
        }
    }

    override fun getDrmMetrics(): Map<String, String> {
        return try {
            Walle.getMetrics(INSTANCE_ID)
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getMetrics error: ${exception.code} ${exception.message}")
            emptyMap()
        }
    }

    override fun getDrmHeaders(isAuthorized: Boolean): Map<String, String> =
        try {
            // When authorized, the headers come from INSTANCE_ID's session; otherwise the overload
            // without arguments is used.
            if (isAuthorized) Walle.getHeaders(INSTANCE_ID) else Walle.getHeaders()
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getHeaders error: ${exception.code} ${exception.message}")
            emptyMap()
        }

    /**
     * Null means the domain type could not be read, not a particular auth state; this failure is
     * logged at debug level.
     */
    override fun getAuthStatus(): DomainType? {
        return try {
            Walle.getDomainType(INSTANCE_ID)
        } catch (e: DrmException) {
            Log.d(TAG, "Auth status receive failed! code: ${e.code} message: ${e.message}")
            null
        }
    }

    /**
     * Never throws DrmException: on failure the wrapper holds null info together with the
     * exception.
     */
    override fun getPersonalOfficeInfo(): PersonalOfficeInfoWrapper {
        return try {
            PersonalOfficeInfoWrapper(Walle.getPersonalOfficeToken(INSTANCE_ID))
        } catch (exception: DrmException) {
            Log.e(TAG, "Walle.getPersonalOfficeToken error: ${exception.code} ${exception.message}")
            PersonalOfficeInfoWrapper(null, exception)
        }
    }

    override fun getContentStatusesChangedObservable(): Observable<List<ContentDescription>> =
        contentStatusesChangedObservable

    /**
     * None of the methods from here to the end of the class catch DrmException; callers must
     * handle it.
     */
    override fun authViaLoginPassword(login: String, password: String): UserMessage {
        return Walle.loginPass(INSTANCE_ID, login, password)
    }

    override fun authViaLoginSms(login: String, smsPass: String): UserMessage {
        return Walle.loginSms(INSTANCE_ID, login, smsPass)
    }

    override fun authViaToken(token: String): UserMessage {
        return Walle.loginToken(INSTANCE_ID, token)
    }

    override fun requestPhoneMask(login: String): PhoneMask {
        return Walle.requestPhoneMask(INSTANCE_ID, login)
    }

    override fun deInit() {
        Walle.deinit(INSTANCE_ID)
        // initDrmLib must run again before the flag reads true.
        isDrmLoadedMutableStateFlow.value = false
    }

    override fun logout() {
        Walle.logout(INSTANCE_ID)
    }

    /**
     * A null version becomes an empty string.
     */
    override fun getDrmVersion(): String = Walle.getDrmVersion().orEmpty()

    override fun decryptChunk(
        meta: String,
        cipherChunk: ByteArray,
        iv: ByteArray
    ): DecChunkOut {
        return Walle.decryptChunk(INSTANCE_ID, meta, cipherChunk, iv)
    }

    override fun interruptDecryption() {
        Walle.interruptDecryption(INSTANCE_ID)
    }

    override fun downloadKey(keyUrl: String): Meta {
        return Walle.downloadMeta(INSTANCE_ID, keyUrl)
    }

    override fun getSessionToken(): SessionToken {
        return Walle.getSessionToken(INSTANCE_ID)
    }

    override fun getWidevineLicenseUrl(): String {
        return Walle.getWidevineLicenseUrl()
    }

    override fun resetTvSession(contentId: String) {
        Walle.resetTvSession(INSTANCE_ID, contentId)
    }

    /**
     * Makes the same Walle call as getPersonalOfficeInfo, but on the IO dispatcher, and a
     * DrmException is rethrown into the coroutine instead of being wrapped.
     */
    override suspend fun getDrmPersonalOfficeInfo(): PersonalOfficeInfo {
        return withContext(Dispatchers.IO) {
            Walle.getPersonalOfficeToken(INSTANCE_ID)
        }
    }

    override fun getMainDevice(): DomainDevice? =
        Walle.getDomainDevices(INSTANCE_ID).find { it?.isMain == true }

    companion object {
        private const val TAG = "DrmInteractor"

        @Volatile
        private var INSTANCE: DrmInteractor? = null

        @Volatile
        var INSTANCE_ID: Long = 1

        /**
         * Double-checked locking: the first context passed in builds the single instance, and
         * later context arguments are ignored.
         */
        fun getInstance(context: Context): DrmInteractor =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: DrmInteractorImpl(context)
                        .also { INSTANCE = it }
            }
    }
}
