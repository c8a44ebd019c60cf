/*
 * Runs the create-password step of registration. Three hint rows show whether the password passes
 * RegistrationModel's length, letter and numeric checks, and the bottom button is enabled only
 * when all three pass. validatePassword runs once when the view is built and again on every
 * keystroke; each run redraws the hint icons and returns the combined result. The button sends the
 * typed password to model.buttonClick. The connection-list flag is set to open in initialiseUI,
 * and it is reset with progress hidden in onDestroyView.
 */
package com.jalbenia.authorization.horizont.account.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.model.RegistrationModel
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment
import com.jalbenia.authorization.horizont.databinding.FragmentRegistrationBinding

class FragmentRegistration :
    SmhAuthFragment(R.layout.fragment_registration),
    IRegistrationView {

    private lateinit var viewBinding: FragmentRegistrationBinding
    /**
     * Built in init with this fragment as its view, so it exists before onViewCreated.
     */
    private var model: RegistrationModel

    init {
        model = RegistrationModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentRegistrationBinding.bind(view)
        initialiseToolbar()
        initialiseUI()
    }

    override fun onDestroyView() {
        // Loading stops before super tears the view down.
        model.stopLoading()
        super.onDestroyView()
        CommonConstants.setIsConnectionListOpen(false)
        iSmhProgress?.showProgress(false)
    }

    /**
     * Back is always consumed: the parent back stack is popped and true is returned.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun initialiseToolbar() {
        // If iToolbar is null, the toolbar setup is skipped entirely.
        iToolbar?. apply {
            visibleToolBar()
            showToolBarTitle(true)
            toolBarSpinnerVisible(false)
            setToolBarTitleText(getString(R.string.authorization_account_password_create))
        }
    }

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        activity?. let{
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Arguments are read into the model before any of its checks run.
        model.readArguments()

        viewBinding.iHintLength.tvPasswordHint.setText(getString(R.string.create_password_hint_condition_length))
        viewBinding.iHintLetter.tvPasswordHint.setText(getString(R.string.create_password_hint_condition_letter))
        viewBinding.iHintNumeric.tvPasswordHint.setText(getString(R.string.create_password_hint_condition_numeric))

        viewBinding.vActionButton.btnBottomActionButton.setText(getString(R.string.login_check_account_action_button_text))
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthPassword, context)
            model.buttonClick(viewBinding.etAuthPassword.text.toString())
        }
        // Evaluates the current text once, so the icons and button match it before any typing.
        enableActionButton(validatePassword(viewBinding.etAuthPassword.text.toString()))

        // Close Keyboard on focus change
        viewBinding.etAuthPassword.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardHelper.hideKeyboard(v, context)
            }
        }

        // Add text listener
        viewBinding.etAuthPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change redraws all three hint icons and updates the button together.
                enableActionButton(validatePassword(s.toString()))
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * All three checks always run, even after one fails, so every hint icon stays current. The
     * result is true only when all three pass. For example, if length fails while letter and
     * numeric pass, only the length icon is unchecked and false is returned.
     */
    private fun validatePassword(password: String): Boolean {
        var success = true

        val checkHasLength = model.checkHasLength(password)
        val checkHasLetter = model.checkHasLetter(password)
        val checkHasNumeric = model.checkHasNumeric(password)

        hintCheck(viewBinding.iHintLength.ivPasswordHint, checkHasLength)
        hintCheck(viewBinding.iHintLetter.ivPasswordHint, checkHasLetter)
        hintCheck(viewBinding.iHintNumeric.ivPasswordHint, checkHasNumeric)

        if (!checkHasLength || !checkHasLetter || !checkHasNumeric) {
            success = false
        }

        return success
    }

    /**
     * Checked and unchecked map to two fixed drawables; nothing else changes on the row.
     */
    private fun hintCheck(image: ImageView, checked: Boolean) {
        image.setImageResource(if (checked) R.drawable.ic_circle_checked else R.drawable.ic_circle_unchecked)
    }

    /**
     * Unlike the login version, this takes a non-null flag and always applies it: true gives
     * opacity 1.0 and enables, false gives 0.62 and disables.
     */
    fun enableActionButton(enable: Boolean) {
        viewBinding.vActionButton.btnBottomActionButton.alpha =
                if (enable) 1.0f
                else 0.62f
        viewBinding.vActionButton.btnBottomActionButton.isEnabled = enable
    }
}
