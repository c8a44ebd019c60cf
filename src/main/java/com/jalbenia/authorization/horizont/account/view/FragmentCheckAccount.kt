/*
 * Provides the base screen where the user enters an account identifier, either an email or a phone
 * number, chosen once by AuthHorizontUtils.isEmailAuthorization. Subclasses call
 * super.onViewCreated to bind the layout, then initialiseToolbar and initialiseUI. initialiseUI
 * sets the hint, the length limit and the input type to match the mode, and prefills the phone
 * prefix. It also attaches a text watcher that revalidates on every change, and validation alone
 * decides whether the action button is enabled. initialiseUI flags the connection list as open,
 * and onDestroyView clears that flag and hides progress.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment
import com.jalbenia.authorization.horizont.databinding.FragmentCheckAccountBinding

abstract class FragmentCheckAccount(layout: Int) : SmhAuthFragment(layout), ICheckAccountLoginView {
    lateinit var viewBinding: FragmentCheckAccountBinding

    /**
     * Read once per fragment instance; a later change in the authorization mode does not affect an
     * existing screen.
     */
    private val isEmailAuthorization = AuthHorizontUtils.isEmailAuthorization()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu is enabled only so onCreateOptionsMenu can clear items already added, leaving
        // this screen without menu entries.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentCheckAccountBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonConstants.setIsConnectionListOpen(false)
        iSmhProgress?.showProgress(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun getFragment(): Fragment = this

    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun initialiseToolbar() {
        iToolbar?.apply {
            visibleToolBar()
            showToolBarTitle(true)
            toolBarSpinnerVisible(false)
            viewVisibleBackButton(true)
            setToolBarBrandedColor()
        }
    }

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        viewBinding.vActionButton.btnBottomActionButton.text = getString(R.string.login_check_account_action_button_text)
        if (!isEmailAuthorization) {
            viewBinding.tilAuthCheckAccount.isHintAnimationEnabled = false
        }
        viewBinding.tilAuthCheckAccount.hint = if (isEmailAuthorization) {
            getString(R.string.authorization_zero_step_account_hint_email)
        } else {
            getString(R.string.authorization_zero_step_account_hint_phone)
        }
        // The phone limit fits the two-character "+7" prefix plus ten more characters, for 12 in
        // total.
        val maxTextLength = if (isEmailAuthorization) 320 else 12
        // Replaces any filters set on the field, so only this length limit applies.
        viewBinding.etAuthCheckAccount.filters = arrayOf(InputFilter.LengthFilter(maxTextLength))
        viewBinding.etAuthCheckAccount.inputType = if (isEmailAuthorization) {
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            InputType.TYPE_CLASS_PHONE
        }

        // The button is disabled before "+7" is set, and the watcher is attached only afterwards.
        // The prefill therefore triggers no validation, and the button stays disabled until the
        // user edits the field.
        viewBinding.etAuthCheckAccount.text?.let {
            setButtonEnable(false)
            if (!isEmailAuthorization) {
                viewBinding.etAuthCheckAccount.setText("+7")
            }
        }

        // Losing focus hides the keyboard for the field that lost it.
        viewBinding.etAuthCheckAccount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardHelper.hideKeyboard(v, context)
            }
        }

        viewBinding.etAuthCheckAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            // Each edit, including deletions, reruns validation and so re-decides the button
            // state.
            override fun onTextChanged(input: CharSequence, p1: Int, p2: Int, p3: Int) {
                validateInput(input.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }

        })
    }

    open fun validateInput(value: String) {
        if (isEmailAuthorization) {
            validateEmail(value)
        } else {
            validatePhone(value)
        }
    }

    /**
     * Only the length is checked, not the characters. For example, "+7" plus nine digits (11)
     * disables the button without an error, and exactly 12 enables it. Anything longer disables it
     * and shows the phone error message.
     */
    open fun validatePhone(phone: String) {
        var isPhoneValid = true
        phone.let {
            when {
                it.length < 12 -> {
                    viewBinding.tilAuthCheckAccount.isErrorEnabled = false
                    isPhoneValid = false
                }
                it.length > 12 -> {
                    viewBinding.tilAuthCheckAccount.isErrorEnabled = true
                    viewBinding.tilAuthCheckAccount.error = getString(R.string.authorization_zero_step_validate_error_phone)
                    isPhoneValid = false
                }
                else -> {
                    viewBinding.tilAuthCheckAccount.isErrorEnabled = false
                    isPhoneValid = true
                }
            }
        }
        setButtonEnable(isPhoneValid)
    }

    /**
     * Any non-empty text counts as valid; no address format is checked, and the error display is
     * always turned off.
     */
    open fun validateEmail(email: String) {
        var isEmailValid = true
        email.let {
            when {
                it.isEmpty() -> {
                    viewBinding.tilAuthCheckAccount.isErrorEnabled = false
                    isEmailValid = false
                }
                else -> {
                    viewBinding.tilAuthCheckAccount.isErrorEnabled = false
                    isEmailValid = true
                }
            }
        }
        setButtonEnable(isEmailValid)
    }

    /**
     * Shared by both validators and by initialiseUI; a disabled button is also dimmed to 0.62
     * alpha.
     */
    open fun setButtonEnable(enable: Boolean) {
        viewBinding.vActionButton.btnBottomActionButton.alpha = if (enable) 1.0f else 0.62f
        viewBinding.vActionButton.btnBottomActionButton.isEnabled = enable
    }
}
