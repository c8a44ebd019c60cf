/*
 * Login step that checks an entered account key. buttonClick stores the key, selects the remote
 * action and passes the inherited checkAccount to showLicense as its callback, and the check
 * result goes to next. A true result shows a not-exist error toast and hides progress; false puts
 * the key in the arguments and opens the login screen. buttonClickContinue selects the local
 * action and opens the controller list.
 */
package com.jalbenia.authorization.horizont.account.model

import android.os.Bundle

import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.view.ICheckAccountLoginView
import com.jalbenia.authorization.horizont.common.utils.Utils

internal class CheckAccountLoginModel(loginView: ICheckAccountLoginView) : CheckAccountModel(loginView) {
	override fun buttonClick(accountKey: String) {
		this.accountKey = accountKey
		super.startPermissionModel.selectedAction = StartPermissionModel.ACTION_REMOTE
		super.startPermissionModel.showLicense { checkAccount() }
	}
	
	
	private fun checkAccount() {
		checkAccount(accountKey) { key, isAuthorization ->
			next(key, isAuthorization)
		}
	}
	
	
	override fun next(accountKey: String, accountAvailable: Boolean) {
		// Falls back to a new Bundle when the view has no arguments, so the key can always be
		// stored.
		val arguments: Bundle = view.arguments?: Bundle()
		arguments.putString("KEY_ID_ACCOUNT_KEY", accountKey)
		if (accountAvailable) {
			val context = view.context
			if (context != null)
				Utils.showMessageToast(
						context,
						context.getString(R.string.login_check_account_not_exist_error))
			view.showProgress(false)
		} else {
			view.getiAuthRouter().viewLogin(arguments)
		}
	}
	
	fun buttonClickContinue() {
		super.startPermissionModel.selectedAction = StartPermissionModel.ACTION_LOCAL
		super.startPermissionModel.showLicense { view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewControllerList(view.arguments)  }
	}
	
	
}
