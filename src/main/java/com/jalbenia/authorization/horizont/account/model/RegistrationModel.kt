/*
 * Sets the password for a new account or resets it for an existing one. readArguments must run
 * before buttonClick, because email and phoneNumber are lateinit. It reads the create flag,
 * defaulting to true, and the account key. In create mode the account is created and the code
 * verification screen follows. Otherwise the password is updated, a toast confirms it and the
 * controller list opens. The three check methods test a password for length, a letter and a digit,
 * independently of any request.
 */
package com.jalbenia.authorization.horizont.account.model

import android.util.Log

import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.view.IRegistrationView
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.utils.Utils
import com.jalbenia.authorization.horizont.rest.RequestModule
import com.jalbenia.authorization.horizont.rest.transfer.Account
import com.jalbenia.authorization.horizont.rest.transfer.CreateAccountResponse
import com.jalbenia.authorization.horizont.rest.transfer.Credentials

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class RegistrationModel(val view: IRegistrationView) {

    /**
     * Reading either field before readArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    private lateinit var email: String
    private var isCreateMode = true

    private var requestDisposable: Disposable? = null

    private val tag = "auth"
    private val isEmailAuthorization = Utils.isEmailAuthorization()

    fun readArguments() {
        val arguments = view.arguments

        // A missing bundle or a missing flag selects create mode.
        isCreateMode = arguments?.getBoolean("KEY_ID_ACCOUNT_CREATE_KEY", true) ?: true

        if (isEmailAuthorization) {
            email = arguments?.getString("KEY_ID_ACCOUNT_KEY", "") ?: ""
            phoneNumber = ""
        } else {
            email = ""
            phoneNumber = arguments?.getString("KEY_ID_ACCOUNT_KEY", "") ?: ""
        }
    }

    fun buttonClick(password: String) {
        if (isCreateMode) {
            createAccount(password)
        } else {
            updateAccount(password)
        }
    }

    private fun createAccount(password: String) {

        val account = Account().apply {
            name = if (isEmailAuthorization) {
                email
            } else {
                phoneNumber
            }

            credentials = Credentials(phoneNumber, password, email)
        }

        view.showProgress(true)

        requestDisposable = RequestModule.getInstance().createAccount(account).flatMap {
            Utils.getResponseBody(view.activity, it).toObservable()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The body is cast to CreateAccountResponse, and progress stays shown
                            // while navigation happens.
                            val response = it as CreateAccountResponse
                            viewEnterCode()
                        },
                        {
                            Log.e(tag, "create account error: " + it)
                            Utils.showRequestErrorToast(view.context, it)
                            view.showProgress(false)
                        })
    }

    private fun updateAccount(password: String) {
        view.showProgress(true)

        // Only the password and context are passed; no account key from this model is included in
        // the call.
        requestDisposable = IModelAuthorization.updateAccountPassword(password, view.context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // On success the message is shown before the back stack is cleared and
                            // the controller list opens.
                            Utils.showMessageToast(view.context, R.string.authorization_account_password_restore_message_done)
                            viewControllerList()
                        },
                        {
                            Log.e(tag, "create account error: " + it)
                            Utils.showRequestErrorToast(view.context, it)
                            view.showProgress(false)
                        })
    }

    private fun viewEnterCode() {
        view.getiAuthRouter()?.viewAccountVerifyRegistration(view.arguments)
    }

    /**
     * Public, so it can also be called from outside the model, using the same back-stack clearing
     * as after login.
     */
    fun viewControllerList() {
        BackButtonHelper.cleanBackStack(view.fragmentManager)
        view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewAuthControllerList(view.arguments)
    }

    fun stopLoading() {
        AuthHorizontUtils.stopSubscription(requestDisposable)
    }

    /**
     * "abcdefgh" (8 characters) passes, and any 7-character string fails.
     */
    fun checkHasLength(s: String) = s.length >= 8

    /**
     * Uses Character.isLetter, so non-ASCII letters such as "é" count. It returns at the first
     * letter found, and an empty string gives false.
     */
    fun checkHasLetter(s: String): Boolean {
        val length = s.length

        if (length > 0) {
            var i = 0
            do {
                val index = i++
                if (Character.isLetter(s[index])) return true
            } while (i < length)
        }

        return false
    }

    /**
     * matches needs the whole string to fit, and "." does not match line breaks, so "ab\n1" gives
     * false. "\d" matches the ASCII digits 0–9, so "abcdefg1" passes.
     */
    fun checkHasNumeric(s: String) = Regex(".*\\d.*").matches(s)
}
