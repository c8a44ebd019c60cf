/*
 * Handles password login and password restore for a known account key. readArguments must run
 * first to copy the key from the view's arguments into email or phoneNumber, depending on the
 * mode. Until then both are empty strings. authorize logs in through IModelAuthorization, then
 * clears the back stack and opens the controller list. restorePassword requests a code and opens
 * the restore verification screen. Both calls show progress and hide it only on error. stopLoading
 * cancels both requests.
 */
package com.jalbenia.authorization.horizont.account.model

import android.util.Log

import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.jalbenia.authorization.horizont.account.view.ILoginView
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.utils.Utils
import com.jalbenia.authorization.horizont.rest.RequestModule
import com.jalbenia.authorization.horizont.rest.transfer.ActivationDetails
import com.jalbenia.authorization.horizont.rest.transfer.RequestCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class LoginModel(val view: ILoginView) {

    /**
     * Only the field that matches the mode is ever filled; the other stays "".
     */
    private var phoneNumber: String = ""
    private var email: String = ""

    private var requestDisposable: Disposable? = null
    private var requestCodeDisposable: Disposable? = null

    private val tag = "auth"
    private val isEmailAuthorization = Utils.isEmailAuthorization()

    fun readArguments() {
        val arguments = view.arguments

        if (isEmailAuthorization) {
            // A missing bundle or a missing key both give "".
            email = arguments?.getString("KEY_ID_ACCOUNT_KEY", "") ?: ""
        } else {
            phoneNumber = arguments?.getString("KEY_ID_ACCOUNT_KEY", "") ?: ""
        }
    }

    fun authorize(password: String) {

        val account = if (isEmailAuthorization) {
            email
        } else {
            phoneNumber
        }

        view.showProgress(true)

        // On success progress is not hidden, because the screen is replaced.
        requestDisposable = IModelAuthorization.loginAccountWithPassword(account, password, view.activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clears the fragment back stack before navigating, then passes the
                            // same arguments on to the controller list.
                            BackButtonHelper.cleanBackStack(view.fragmentManager)
                            view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewAuthControllerList(view.arguments)
                        },
                        {
                            Log.e(tag, "authorization with password error: " + it)
                            Utils.showRequestErrorToast(view.context, it)
                            view.showProgress(false)
                        })
    }

    fun restorePassword() {
        view.showProgress(true)

        // Field order matches CheckAccount, phone first and email second; the unused field is sent
        // as "".
        val code = if (isEmailAuthorization) {
            RequestCode("", email)
        } else {
            RequestCode(phoneNumber, "")
        }

        requestCodeDisposable = RequestModule.getInstance().requestCode(code).flatMap {
            Utils.getResponseBody(view.activity, it).toObservable()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The body is cast to ActivationDetails but not otherwise used. In
                            // RxJava 2, an exception thrown here, such as a failed cast, goes to
                            // the error handler below.
                            val response = it as ActivationDetails

                            // Forwards the view's arguments, so the next screen receives
                            // KEY_ID_ACCOUNT_KEY unchanged.
                            view.getiAuthRouter()?.viewAccountVerifyRestore(view.arguments)
                        },
                        {
                            Log.e(tag, "request sms code error: " + it)
                            Utils.showRequestErrorToast(view.context, it)
                            view.showProgress(false)
                        })
    }

    /**
     * Returns "" if readArguments has not run yet.
     */
    fun getAccountKey() = if (isEmailAuthorization) email else phoneNumber

    /**
     * Disposes both the login request and the code request; either may be null.
     */
    fun stopLoading() {
        AuthHorizontUtils.stopSubscription(requestDisposable)
        AuthHorizontUtils.stopSubscription(requestCodeDisposable)
    }
}
