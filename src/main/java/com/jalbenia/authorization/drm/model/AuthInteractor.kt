/*
 * Defines the authentication contract. Login by password or SMS code, and session creation, each
 * return a DrmResponse with an optional code and message plus the resulting AuthState. Token
 * retrieval and auth refresh report the controller and drm id through a callback whose arguments
 * may be null.
 */
package com.jalbenia.authorization.drm.model

import com.jalbenia.authorization.drm.dto.DrmController

interface AuthInteractor {

    fun authViaLoginPassword(login: String, password: String): DrmResponse

    fun authViaSms(login: String, sms: String): DrmResponse

    fun updateAuthInfo(onAuthorized: (controller: DrmController?, drmId: String?) -> Unit): Boolean

    fun createSession(): DrmResponse

    fun obtainToken(onAuthorized: (drmController: DrmController?, drmId: String?) -> Unit)

    fun logout(): Boolean

    fun deInit()

    /**
     * Extends Throwable so it can be thrown, and carries the failing response together with the
     * resetPinCode flag.
     */
    data class LogoutException(val response: DrmResponse, val resetPinCode: Boolean) :
        Throwable()

    enum class AuthState { UNAUTHORIZED, ANONYMOUS, AUTHORIZED }

    data class DrmResponse(
        val code: Int? = null,
        val message: String? = null,
        val authState: AuthState
    )

    data class PhoneMaskResponse(
        val mask: DrmInteractor.SendPassBySmsReq? = null,
        val code: Int? = null,
        val message: String? = null,
        val authState: AuthState
    )
}
