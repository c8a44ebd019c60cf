/*
 * Wraps the DrmInteractor calls for password login, SMS-code login, phone mask requests, session
 * setup, token retrieval and logout. Each library result or DrmException becomes a DrmResponse
 * carrying a code, a text and an AuthState. Every public flow starts with createSession, which
 * initialises the library through prepareWalle. updateAuthInfo and logout then call deInit, while
 * the login and phone mask flows leave the library initialised. The state normally comes from
 * getAuthStatus via toAuthState, unless a specific code fixes it. In the response-returning flows
 * DrmException is logged and folded into the response, so callers read failures from its code.
 */
package com.jalbenia.authorization.drm.model

import android.util.Log
import com.zenrorio.walle.DomainType
import com.zenrorio.walle.DrmException
import com.zenrorio.walle.UserMessage
import com.jalbenia.authorization.drm.dto.DrmController
import com.jalbenia.authorization.drm.utils.AuthDrmConstants

class AuthInteractorImpl(private val drm: DrmInteractor) : AuthInteractor {
    override fun authViaLoginPassword(login: String, password: String): AuthInteractor.DrmResponse {
        return processLoginResult { drm.authViaLoginPassword(login, password) }
    }

    override fun authViaSms(login: String, sms: String): AuthInteractor.DrmResponse {
        return processLoginResult { drm.authViaLoginSms(login, sms) }
    }

    /**
     * Additional processing of an authorization attempt (a session is created first)
     * @param loginFunction - function that represents an attempt to log in
     */
    private fun processLoginResult(loginFunction: () -> UserMessage): AuthInteractor.DrmResponse {
        // The session result is discarded, so the login attempt runs whether or not initialisation
        // succeeded.
        createSession()
        return try {
            val onResult: UserMessage = loginFunction()
            // Only the LOGIN code (5004) forces AUTHORIZED. Any other code, even OK, takes the
            // state the library reports after the attempt; a DT_TEMP domain, for example, gives
            // ANONYMOUS.
            if (onResult.code == DrmInteractor.ErrorCode.LOGIN) AuthInteractor.DrmResponse(
                onResult.code,
                onResult.text,
                AuthInteractor.AuthState.AUTHORIZED
            )
            else AuthInteractor.DrmResponse(
                onResult.code,
                onResult.text,
                drm.getAuthStatus().toAuthState()
            )
        } catch (e: DrmException) {
            Log.e(TAG, "login error: ", e)
            // The exception's code and message take the place of the library message. The state is
            // still read from the library, so the caller sees what the failed attempt left behind.
            AuthInteractor.DrmResponse(
                e.code,
                e.message,
                drm.getAuthStatus().toAuthState()
            )
        }
    }

    /**
     * Requests the SMS phone mask for the login and, only when one arrives, hands the login, mask
     * and expiry time to viewEnterCode before building the response.
     */
    fun processRequestMaskResult(
        login: String,
        viewEnterCode: (login: String, mask: String, timestamp: Long) -> Unit
    ): AuthInteractor.DrmResponse {
        createSession()
        return try {
            val phoneMaskResult = requestPhoneMaskForSmsAuth(login)
            // mask is null when requestPhoneMaskForSmsAuth caught a DrmException, so viewEnterCode
            // is skipped and the failure travels in code and message instead.
            phoneMaskResult.mask?.let {
                Log.i(TAG, "request phone result: ${it.phoneMask}, ${it.expTime}, ${it.message}")
                viewEnterCode.invoke(login, it.phoneMask, it.expTime)
            }

            // On success code and message are null, as set in requestPhoneMaskForSmsAuth, and the
            // state is read again after the request.
            AuthInteractor.DrmResponse(
                phoneMaskResult.code,
                phoneMaskResult.message,
                drm.getAuthStatus().toAuthState()
            )
        } catch (e: DrmException) {
            Log.e(TAG, "request phone wrapper error: ", e)
            return AuthInteractor.DrmResponse(
                e.code,
                e.message,
                drm.getAuthStatus().toAuthState()
            )
        }
    }

    /**
     * Request a one-time password, a phone mask.
     * @return phone mask
     */
    private fun requestPhoneMaskForSmsAuth(login: String): AuthInteractor.PhoneMaskResponse {
        // The state is read once before the request and carried into both the success and the
        // failure response.
        val domainType = drm.getAuthStatus().toAuthState()
        return try {
            val phoneMask = drm.requestPhoneMask(login)
            // expiredTime is multiplied by 1000 and added to the current epoch milliseconds,
            // giving an absolute deadline. For example, 60 at a current time of 1_000_000 ms gives
            // 1_060_000.
            val timestamp = (phoneMask.expiredTime * 1000 + System.currentTimeMillis())

            AuthInteractor.PhoneMaskResponse(
                DrmInteractor.SendPassBySmsReq(
                    phoneMask.message,
                    phoneMask.mask,
                    timestamp
                ),
                null,
                null,
                domainType
            )
        } catch (e: DrmException) {
            Log.e(TAG, "request phone error: ", e)
            // On failure the mask stays null and the exception's code and message move into the
            // response.
            AuthInteractor.PhoneMaskResponse(
                null,
                e.code,
                e.message,
                domainType
            )
        }
    }

    /**
     * Creates a session and, if it succeeds, passes the token data to [onAuthorized].
     */
    override fun updateAuthInfo(onAuthorized: (controller: DrmController?, drmId: String?) -> Unit): Boolean {
        // Stays false unless the session code is exactly OK and obtainToken completes without
        // throwing. NEED_LOGIN or a null code skips the token step.
        var isUpdated = false

        val createSessionResult = createSession()
        createSessionResult.code?.let {
            if (it == DrmInteractor.ErrorCode.OK) {
                try {
                    obtainToken(onAuthorized)
                    isUpdated = true
                } catch (e: DrmException) {
                    Log.e(TAG, "update auth data error: ", e)
                }
            }
        }
        // Runs on every path once createSession has returned, whether or not the token was passed
        // on.
        deInit()

        return isUpdated
    }

    override fun createSession(): AuthInteractor.DrmResponse {
        Log.d(TAG, "Create session!")
        return try {
            prepareWalle { drmLibSession ->
                Log.d(TAG, "Session created! DomainType: ${drm.getAuthStatus()}")
                // OK and NEED_LOGIN both count as a usable session and take the library's current
                // state. Any other code forces UNAUTHORIZED, whatever getAuthStatus would say.
                when (drmLibSession.code) {
                    DrmInteractor.ErrorCode.OK,
                    DrmInteractor.ErrorCode.NEED_LOGIN -> {
                        Log.d(TAG, "Successful authorization in DomainType: ${drm.getAuthStatus()}!")
                        AuthInteractor.DrmResponse(drmLibSession.code, drmLibSession.text, drm.getAuthStatus().toAuthState())
                    }
                    else -> {
                        Log.d(TAG, "Something went wrong! We're in unauthorized state!")
                        AuthInteractor.DrmResponse(
                            drmLibSession.code,
                            drmLibSession.text,
                            AuthInteractor.AuthState.UNAUTHORIZED
                        )
                    }
                }

            }
        } catch (e: DrmException) {
            Log.e(TAG, "session creation failed: ", e)
            AuthInteractor.DrmResponse(
                e.code,
                e.message,
                drm.getAuthStatus().toAuthState()
            )
        }
    }

    @Throws(DrmException::class)
    private fun prepareWalle(action: (createSessionOut: UserMessage) -> AuthInteractor.DrmResponse): AuthInteractor.DrmResponse {
        // The address is built with an https scheme from the constant and passed to initDrmLib. A
        // DrmException from init propagates to the catch in createSession.
        val serverAddress = "https://${AuthDrmConstants.CLOUD_IP_ADDRESS}"
        Log.d(TAG, "Init lib with address: $serverAddress")
        val drmLibSession = drm.initDrmLib(serverAddress)
        return action.invoke(drmLibSession)
    }

    private fun prepareDomainId() {
        ModelDrm.readDomainId()?.let {
            DrmInteractorImpl.INSTANCE_ID = it
        } ?: run {
            DrmInteractorImpl.INSTANCE_ID = ModelDrm.getNewDrmDomainId()
        }
    }
    /**
     * Get pre-authorization controller
     */
    @Throws(DrmException::class)
    override fun obtainToken(onAuthorized: (drmController: DrmController?, drmId: String?) -> Unit) {
        // All three reads happen before the callback, so if any of them throws, onAuthorized is
        // never called and the exception goes to the caller.
        val authToken = drm.getToken()
        val mainDevice = drm.getMainDevice()
        val drmId = drm.getDomainCode()
        var controller: DrmController? = null
        // Without a main device no controller is built, yet the callback still runs with a null
        // controller and the domain code.
        mainDevice?.let {
            Log.d(TAG, "authorized: main device serial - ${it.serialNumber}, domain code - $drmId")
            controller = DrmController(
                it.serialNumber,
                DrmInteractorImpl.INSTANCE_ID,
                drmId,
                authToken,
                it.model
            )
        } ?: run { Log.d(TAG, "authorized: get domain device error: device is NULL") }

        onAuthorized.invoke(controller, drmId)
    }

    override fun logout(): Boolean {
        var result = false
        try {
            // drm.logout is called only when the fresh session reports AUTHORIZED; ANONYMOUS or
            // UNAUTHORIZED skips it and still counts as success. result stays false only if
            // drm.logout throws, since createSession catches its own exceptions.
            if (createSession().authState == AuthInteractor.AuthState.AUTHORIZED)
                drm.logout()
            result = true
        } catch (e: DrmException) {
            Log.e(TAG, "logout. session creation failed: ", e)
        } finally {
            // Runs in finally, so deInit follows both the skipped-logout path and the failure
            // path.
            deInit()
        }
        return result
    }

    override fun deInit() {
        Log.d(TAG, "deInit")
        drm.deInit()
    }

    private fun DomainType?.toAuthState(): AuthInteractor.AuthState {
        // A null status is treated as DT_UNKNOWN, so a missing domain maps to UNAUTHORIZED.
        val domainType = this ?: DomainType.DT_UNKNOWN
        return when (domainType) {
            DomainType.DT_UNKNOWN -> AuthInteractor.AuthState.UNAUTHORIZED
            DomainType.DT_TEMP -> AuthInteractor.AuthState.ANONYMOUS
            DomainType.DT_CONST -> AuthInteractor.AuthState.AUTHORIZED
        }
    }

    companion object {
        private const val TAG = "AuthInteractor"
        /**
         * Same value as DrmInteractor.ErrorCode.MULTIPLE_DEVICE_FOR_PHONE.
         */
        const val MULTIPLE_DEVICE_FOR_PHONE_CODE = 3124
    }
}
