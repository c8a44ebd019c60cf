package com.jalbenia.authorization.drm.model

interface AuthInteractor {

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
