/*
 * Runs the password step of DRM login. readArguments loads the login, then authorize sends it with
 * the password through AuthInteractorImpl off the main thread. Success calls obtainToken with
 * onAuthorized, code 3124 switches to SMS login, and any other failure shows the error.
 */
package com.jalbenia.authorization.drm.model

import android.util.Log

import com.zenrorio.smarthome.common.util.UserMessageHelper
import com.jalbenia.authorization.drm.view.IDrmLoginEnterPassView

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DrmLoginEnterPassModel(
    val view: IDrmLoginEnterPassView
) : DrmAuthModel(view) {

    /**
     * Fetches the process-wide interactor with the view's context on first use.
     */
    val drmInteractor: DrmInteractor by lazy {
        DrmInteractorImpl.getInstance(view.context)
    }
    private val modelAuth: AuthInteractorImpl by lazy {
        AuthInteractorImpl(drmInteractor)
    }

    var login: String = ""

    /**
     * Missing arguments or a missing key leave login empty.
     */
    fun readArguments() {
        login = view.arguments?.getString("KEY_ID_LOGIN", "")
            ?: ""
    }

    fun authorize(password: String) {
        view.showProgress(true)

        // Runs on the computation scheduler, hence showProgressAsync; an exception skips
        // modelAuth.deInit.
        Observable.fromCallable {
            val response = modelAuth.authViaLoginPassword(login, password)
            with(response) {
                when (authState) {
                    AuthInteractor.AuthState.AUTHORIZED -> {
                        Log.i(TAG, "login password. success - $authState")
                        modelAuth.obtainToken(this@DrmLoginEnterPassModel::onAuthorized)
                    }
                    else ->
                        // 3124: the login belongs to several accounts
                        if (code != 3124) {
                            Log.e(TAG, "login password. fail - $authState. code - $code, message - $message")
                            UserMessageHelper.showErrorToast(view.context, message)
                            view.showProgressAsync(false)
                        } else {
                            viewLoginSmsById()
                        }
                }
            }
            modelAuth.deInit()
        }
            .subscribeOn(Schedulers.computation())
            .onErrorReturn {
                Log.e(TAG, "login password. error: $it")
                UserMessageHelper.showErrorToast(view.context, it)
                view.showProgressAsync(false)
            }
            .subscribe()
    }

    private fun viewLoginSmsById() {
        Log.i(TAG, "login password. multiply ID")
        view.showProgressAsync(false)
        view.getiAuthRouter()?.viewLoginSmsByIdMulti(view.arguments)
    }

}
