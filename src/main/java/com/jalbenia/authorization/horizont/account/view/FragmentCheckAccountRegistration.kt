/*
 * Runs the registration variant of the account-check screen: it sets the toolbar title, hides the
 * continue label and passes the typed account key to the model when the bottom button is tapped. A
 * permission result only sets flags on the model's startPermissionModel. The next onResume reads
 * those flags and, if the remote action was chosen, resubmits the same text without a tap. It then
 * clears the flag so the retry runs once.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.view.View
import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.model.CheckAccountRegistrationModel

class FragmentCheckAccountRegistration :
    FragmentCheckAccount(R.layout.fragment_check_account),
    ICheckAccountRegistrationView {

    /**
     * Built in init, so the model exists before any lifecycle callback; it is given this fragment
     * as its view.
     */
    private var model: CheckAccountRegistrationModel

    init {
        model = CheckAccountRegistrationModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseToolbar()
        initialiseUI()
    }

    override fun onResume() {
        super.onResume()
        // Both conditions must hold: a permission result has arrived since the last resume and the
        // remote action is selected.
        if (model.startPermissionModel.tryNextOnPermissionsChange &&
                model.startPermissionModel.selectedAction == StartPermissionModel.ACTION_REMOTE) {
            buttonClick()
        }
        // Cleared on every resume, whether or not the retry ran, so a later resume with no new
        // permission result does nothing.
        model.startPermissionModel.tryNextOnPermissionsChange = false
    }

    override fun onDestroyView() {
        // Loading is stopped before super tears the view down.
        model.stopLoading()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Neither super nor grantResults is consulted, so any result, granted or denied, schedules
        // an automatic retry for the next onResume.
        model.startPermissionModel.tryNextOnPermissionsChange = true
        model.startPermissionModel.autoTry = true
    }

    override fun initialiseToolbar() {
        super.initialiseToolbar()
        iToolbar?.setToolBarTitleText(getString(
                R.string.registration_check_account_toolbar_title))
    }

    override fun initialiseUI() {
        super.initialiseUI()
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthCheckAccount, context)
            // A manual tap clears autoTry, unlike the onResume path, which leaves it as the
            // permission callback set it.
            model.startPermissionModel.autoTry = false
            model.buttonClick(viewBinding.etAuthCheckAccount.text.toString())
        }
        // The continue label is hidden on this screen.
        viewBinding.tvAuthCheckAccountContinue.visibility = View.GONE
    }

    /**
     * Same submission as the button, but without hiding the keyboard or touching autoTry.
     */
    private fun buttonClick() {
        model.buttonClick(viewBinding.etAuthCheckAccount.text.toString())
    }
}
