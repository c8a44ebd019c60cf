/*
 * Asks the server whether an account key, an email or a phone number depending on the
 * authorization mode, is available. checkAccount shows progress and sends the key as the email or
 * phone field of a CheckAccount request. It unwraps the response body on an IO thread and hands
 * the trimmed key and the availability flag to a callback on the main thread. Subclasses supply
 * buttonClick and next to act on that result. Progress is hidden here only on error. The last
 * request's disposable is kept so that stopLoading can cancel it.
 */
package com.jalbenia.authorization.horizont.account.model

import android.util.Log

import com.zenrorio.smarthome.common.common.IStartPermissionView
import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.jalbenia.authorization.horizont.account.view.ICheckAccountView
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.utils.Utils
import com.jalbenia.authorization.horizont.rest.RequestModule
import com.jalbenia.authorization.horizont.rest.transfer.CheckAccount
import com.jalbenia.authorization.horizont.rest.transfer.CheckIdentity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Email / Phone verify
internal abstract class CheckAccountModel(val view: ICheckAccountView) {

    /**
     * The view must also implement IStartPermissionView, or this cast throws ClassCastException
     * during construction.
     */
    val startPermissionModel: StartPermissionModel = StartPermissionModel(view as IStartPermissionView)

    private val tag = "auth"
    var accountKey = ""

    private var requestDisposable: Disposable? = null
    private val isEmailAuthorization = AuthHorizontUtils.isEmailAuthorization()

    fun checkAccount(account: String, onAccountChecked: (String, Boolean) -> Unit) {

        // This local shadows the accountKey field, which this method never changes. In phone mode
        // the account must be non-empty, or substring(1) throws. For example, "+4912345" becomes
        // "4912345".
        var accountKey = account
        // Phone keys are sent without their first character
        if (!isEmailAuthorization) accountKey = accountKey.substring(1)

        view.showProgress(true)

        val checkAccount = if (isEmailAuthorization) {
            CheckAccount("", accountKey)
        } else {
            CheckAccount(accountKey, "")
        }

        // Utils.getResponseBody turns the raw response into the body object. subscribeOn and
        // observeOn make both handlers run on the main thread, so they can touch the view.
        requestDisposable = RequestModule.getInstance().checkIdentity(checkAccount)
                .flatMap { Utils.getResponseBody(view.activity, it).toObservable() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The body is cast to CheckIdentity. Progress stays visible so that the
                    // callback can decide when to hide it.
                    val available = (it as CheckIdentity).available
                    onAccountChecked(accountKey, available)
                },
                        {
                            Log.e(tag, "authorization. zero step. check phone error: " + it)
                            Utils.showRequestErrorToast(view.context, it)
                            view.showProgress(false)
                        })
    }

    abstract fun buttonClick(accountKey: String)

    abstract fun next(accountKey: String, accountAvailable: Boolean)

    /**
     * Cancels only the request most recently started by checkAccount.
     */
    fun stopLoading() {
        AuthHorizontUtils.stopSubscription(requestDisposable)
    }
}
