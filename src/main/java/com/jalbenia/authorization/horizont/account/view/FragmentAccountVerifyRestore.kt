/*
 * Is the verification screen for account restore. After the base class binds the view, it sets the
 * login toolbar title and builds the UI. Its action button sends the typed code to model.authorize
 * with a reference to model::viewPasswordCreate.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.view.View
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.jalbenia.authorization.horizont.R

class FragmentAccountVerifyRestore : FragmentAccountVerify() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseToolbar()
        // Ordered after super.onViewCreated so the binding exists before the UI is configured.
        initialiseUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initialiseToolbar() {
        iToolbar.setToolBarTitleText(getString(R.string.send_sms_code_toolbar_title_login))
    }

    override fun initialiseUI() {
        super.initialiseUI()
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            // With null text nothing is submitted; otherwise the keyboard is hidden first and the
            // code goes to the model as a string.
            viewBinding.etAuthEnterCode.text?.let {
                KeyboardHelper.hideKeyboard(viewBinding.etAuthEnterCode, context)
                model.authorize(it.toString(), model::viewPasswordCreate)
            }
        }
    }
}
