/*
 * Runs the registration entry step. A button click stores the key, marks the remote action and
 * shows the license. Only when the license callback runs is the account checked on the server. An
 * available key opens registration in create mode; a taken key shows an error toast and hides
 * progress.
 */
package com.jalbenia.authorization.horizont.account.model

import android.os.Bundle

import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.view.ICheckAccountLoginView
import com.jalbenia.authorization.horizont.common.utils.Utils

internal class CheckAccountRegistrationModel(registrationView: ICheckAccountLoginView) :
        CheckAccountModel(registrationView) {

    override fun buttonClick(accountKey: String) {
        // Stored in the field because the private checkAccount() reads it later, from inside the
        // license callback.
        this.accountKey = accountKey
        startPermissionModel.selectedAction = StartPermissionModel.ACTION_REMOTE
        startPermissionModel.showLicense {
            checkAccount()
        }
    }

    private fun checkAccount() {
        checkAccount(accountKey) { key, accountAvailable ->
            next(key, accountAvailable)
        }
    }

    override fun next(accountKey: String, accountAvailable: Boolean) {
        // Reuses the view's own bundle when there is one, so its existing extras travel on. The
        // key stored here is the trimmed key from checkAccount, so phone keys lack their first
        // character.
        val arguments = view.arguments ?: Bundle()
        arguments.putString("KEY_ID_ACCOUNT_KEY", accountKey)

        if (accountAvailable) {
            // RegistrationModel.readArguments reads this flag to choose createAccount over
            // updateAccount.
            arguments.putBoolean("KEY_ID_ACCOUNT_CREATE_KEY", true)
            view.getiAuthRouter().viewRegistration(arguments)
        } else {
            // With no context the toast is skipped, but progress is still hidden below.
            view.context?.let { it ->
                Utils.showMessageToast(it,
                        it.getString(R.string.login_check_account_already_exist_error))
            }

            view.showProgress(false)
        }
    }

}
