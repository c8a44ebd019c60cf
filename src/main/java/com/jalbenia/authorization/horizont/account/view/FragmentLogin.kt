/*
 * Shows the password step of login: the account field is pre-filled from the model and
 * length-limited, and the bottom button sends the typed password to LoginModel.authorize. The
 * button's enabled state and opacity follow whether the password is empty, and they are rechecked
 * on every keystroke. initialiseUI sets the connection-list flag in CommonConstants to open, and
 * onDestroyView resets it and hides progress, so these two calls stay paired. The model reads its
 * arguments before the account key is taken from it.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.model.LoginModel
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.utils.Utils
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment
import com.jalbenia.authorization.horizont.databinding.FragmentLoginBinding

class FragmentLogin :
    SmhAuthFragment(R.layout.fragment_login),
    ILoginView {

    private lateinit var viewBinding: FragmentLoginBinding
    private var model: LoginModel
    /**
     * Read once at construction and used only for the input length limit; the hint instead asks
     * Utils.isEmailAuthorization() each time the view is built.
     */
    private val isEmailAuthorization: Boolean = AuthHorizontUtils.isEmailAuthorization()

    init {
        model = LoginModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLoginBinding.bind(view)
        initialiseToolbar()
        initialiseUI()
    }

    override fun onDestroyView() {
        // Loading stops before super tears the view down; the flag reset and progress hiding come
        // after.
        model.stopLoading()
        super.onDestroyView()
        CommonConstants.setIsConnectionListOpen(false)
        iSmhProgress?.showProgress(false)
    }

    /**
     * Back is always consumed here: the parent back stack is popped and true is returned.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Leaves the toolbar as it is on this screen.
     */
    override fun initialiseToolbar() {
    }

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        activity?. let{
            // The window resizes instead of panning when the soft keyboard opens.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Runs before model.getAccountKey() fills the account field below.
        model.readArguments()

        viewBinding.tilAuthLoginAccount.isHintAnimationEnabled = false
        viewBinding.tilAuthLoginAccount.hint = getString(
                if (Utils.isEmailAuthorization()) R.string.check_password_account_key_hint_email
                else R.string.check_password_account_key_hint_phone)
        // Email mode accepts up to 320 characters and phone mode up to 12; longer input is cut by
        // the filter.
        val length = if (isEmailAuthorization) 320 else 12
        viewBinding.etAuthLoginAccount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        viewBinding.etAuthLoginAccount.setText(model.getAccountKey())

        viewBinding.vActionButton.btnBottomActionButton.setText(R.string.button_title_authorize)
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthLoginPass, context)
            model.authorize(viewBinding.etAuthLoginPass.text.toString())
        }
        // If the text is null, let yields null and enableActionButton ignores it, so the button
        // keeps its layout state.
        enableActionButton(viewBinding.etAuthLoginPass.text?. let {
            return@let it.isNotEmpty()
        })

        // Close Keyboard on focus change
        viewBinding.etAuthLoginPass.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardHelper.hideKeyboard(v, context)
            }
        }
        // Add text listener
        viewBinding.etAuthLoginPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Deleting the last character disables and dims the button, and typing any
                // character enables it again.
                enableActionButton(s.isNotEmpty())
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // This button does not authorize; it asks the model to restore the password.
        viewBinding.btnAuthLoginViaSMS.setOnClickListener { model.restorePassword() }
    }

    /**
     * A null value leaves the button untouched. True gives opacity 1.0 and enables the button;
     * false gives 0.62 and disables it.
     */
    fun enableActionButton(enable: Boolean?) {
        if (enable != null) {
            viewBinding.vActionButton.btnBottomActionButton.alpha =
                    if (enable) 1.0f
                    else 0.62f
            viewBinding.vActionButton.btnBottomActionButton.isEnabled = enable
        }
    }
}
