/*
 * Drives the screen where the user enters a verification code, leaving the final authorize step to
 * subclasses. The model is created with the fragment as its view. Its timer is set up in onCreate
 * and started once the view binding exists. It stops in onDestroyView together with any loading.
 * The model reports back through setMessage, setTimerValue and showNewCodeButton. The code field's
 * text watcher keeps the action button enabled only while some code is typed, and the
 * request-again link asks the model for a new code.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.model.AccountVerifyModel
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment
import com.jalbenia.authorization.horizont.databinding.FragmentAccountVerifyBinding

abstract class FragmentAccountVerify : SmhAuthFragment(R.layout.fragment_account_verify), IAccountVerificationView {
    /**
     * Built at construction, before any view exists, so the model must not touch views until
     * onViewCreated has bound them.
     */
    var model = AccountVerifyModel(this)

    /**
     * Assigned in onViewCreated; initialiseUI and every setter below read it, so they must only
     * run after that point.
     */
    lateinit var viewBinding: FragmentAccountVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.initTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentAccountVerifyBinding.bind(view)
        model.startTimer()
    }

    override fun onDestroyView() {
        model.stopLoading()
        model.stopTimer()
        // Runs before super.onDestroyView so the binding's views are still present when the
        // keyboard is dismissed.
        KeyboardHelper.hideKeyboard(viewBinding.etAuthEnterCode, context)
        super.onDestroyView()
        CommonConstants.setIsConnectionListOpen(false)
        iSmhProgress?.showProgress(false)
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun initialiseUI() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        model.readArguments()
        // A null text gives null here, which enableActionButton ignores, leaving the button's
        // layout state untouched.
        enableActionButton(viewBinding.etAuthEnterCode.text?.let { it.length > 0 })
        viewBinding.etAuthEnterCode.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardHelper.hideKeyboard(v, context)
            }
        }

        viewBinding.etAuthEnterCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(coded: CharSequence, p1: Int, p2: Int, p3: Int) {
                // The text is non-null here, so every change yields a real Boolean, e.g. deleting
                // the last digit gives false and disables the button.
                enableActionButton(coded.let { it.length > 0 })
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }

        })

        viewBinding.vActionButton.btnBottomActionButton.setText(R.string.title_continue)
        viewBinding.tvButtonRequestAgain.setOnClickListener {
            model.requestCode()
        }
    }

    /**
     * A null argument changes nothing; false both disables the button and dims it to 0.62 alpha.
     */
    fun enableActionButton(enable: Boolean?) {
        if (enable != null) {
            viewBinding.vActionButton.btnBottomActionButton.alpha = if (enable) 1.0f else 0.62f
            viewBinding.vActionButton.btnBottomActionButton.isEnabled = enable
        }
    }

    override fun setMessage(value: String) {
        viewBinding.tvAuthEnterCodeText.setText(value)
    }

    override fun setTimerValue(value: String?) {
        viewBinding.tvTimer.text = value
    }

    /**
     * Exactly one of the countdown text and the request-again link is visible at a time.
     */
    override fun showNewCodeButton(show:Boolean){
        if (show) {
            viewBinding.tvTimer.visibility = View.GONE
            viewBinding.tvButtonRequestAgain.visibility = View.VISIBLE
        } else {
            viewBinding.tvButtonRequestAgain.visibility = View.GONE
            viewBinding.tvTimer.visibility = View.VISIBLE
        }
    }

}
