/*
 * Is the login variant of the account check screen, passing both of its actions to
 * CheckAccountLoginModel. The continue link calls the model's buttonClickContinue with no input.
 * The main button sends the typed identifier to buttonClick. Both manual paths turn autoTry off.
 * After a permission result, the flags set in onRequestPermissionsResult make onResume replay the
 * action recorded in the model's selectedAction once, then clear the replay flag.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.view.View
import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.model.CheckAccountLoginModel

class FragmentCheckAccountLogin: FragmentCheckAccount(R.layout.fragment_check_account), ICheckAccountLoginView  {
    private var model = CheckAccountLoginModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initialiseToolbar()
        this.initialiseUI()
    }

    override fun onResume() {
        super.onResume()
        // ACTION_LOCAL replays the continue link and ACTION_REMOTE the main button; any other
        // selected action replays nothing.
        if (model.startPermissionModel.tryNextOnPermissionsChange) {
            when {
                model.startPermissionModel.selectedAction == StartPermissionModel.ACTION_LOCAL -> {
                    this.buttonClickContinue()
                }
                model.startPermissionModel.selectedAction == StartPermissionModel.ACTION_REMOTE -> {
                    this.buttonClick()
                }
            }
        }
        // Cleared on every resume, so a given permission result causes at most one replay.
        model.startPermissionModel.tryNextOnPermissionsChange = false
    }

    override fun onDestroyView() {
        model.stopLoading()
        super.onDestroyView()
    }

    /**
     * Any result, granted or denied, and any request code arms the replay; super is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        model.startPermissionModel.tryNextOnPermissionsChange = true
        model.startPermissionModel.autoTry = true
    }

    override fun initialiseToolbar() {
        super.initialiseToolbar()
        iToolbar?.setToolBarTitleText(getString(R.string.login_check_account_toolbar_title))
    }

    override fun initialiseUI() {
        super.initialiseUI()
        // Clears the recorded action each time the UI is built, so only an action chosen on this
        // view can be replayed.
        model.startPermissionModel.resetSelectedAction()
        viewBinding.tvAuthCheckAccountContinue.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthCheckAccount, context)
            model.startPermissionModel.autoTry = false
            this.buttonClickContinue()
        }

        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthCheckAccount, context)
            model.startPermissionModel.autoTry = false
            this.buttonClick()
        }
    }

    private fun buttonClickContinue() {
        model.buttonClickContinue()
    }

    private fun buttonClick() {
        // Sends the current field text as entered; the model receives it even if validation had
        // disabled the button earlier.
        model.buttonClick(viewBinding.etAuthCheckAccount.text.toString())
    }
}
