/*
 * Base screen for requesting an SMS login code, where subclasses choose the message, the field
 * setup, how typed text is normalised and when it counts as complete. The constructor's
 * MAX_INPUT_LENGTH caps the field through a length filter and is also the length
 * validateStringCommon requires. Every read of the field goes through prepareInputString first, so
 * the watcher, the initial check, the skip link and the main button all see the same normalised
 * text. The main button hides the keyboard and sends that text to requestMask, while the pass link
 * sends it to skip.
 */
package com.jalbenia.authorization.drm.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.jalbenia.authorization.drm.R
import com.jalbenia.authorization.drm.databinding.FrLoginSmsBinding
import com.jalbenia.authorization.drm.model.DrmLoginSmsModel

abstract class FrDrmLoginSms(private val MAX_INPUT_LENGTH: Int) :
        SmhAuthDrmFragment(R.layout.fr_login_sms)
            , IDrmLoginSmsView {

    /**
     * Protected so subclasses can configure the field in initInputText. It is bound in
     * onViewCreated, so any abstract hook that touches it only works once initialiseUI runs.
     */
    protected lateinit var viewBinding: FrLoginSmsBinding

    private val model: DrmLoginSmsModel =
        DrmLoginSmsModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FrLoginSmsBinding.bind(view)

        initialiseToolbar()
        initialiseUI()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

//    ===============================================================
//
//            TOOLBAR
//
//    ===============================================================

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(iToolbar, getString(R.string.auth_drm_login_toolbar_title))
    }

//    ===============================================================
//
//            UI
//
//    ===============================================================

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        model.readArguments()

        viewBinding.tvAuthDrmLoginSmsMessage.text = getUserMessage()

        viewBinding.tvAuthDrmLoginPass.setOnClickListener {
            model.skip(getInputString())
        }

        // Subclass setup runs before the length filter and this class's watcher are attached, so
        // any watcher the subclass adds is registered first.
        initInputText()
        // The filter counts every character, separators included, so MAX_INPUT_LENGTH limits the
        // raw text, not the prepared one.
        viewBinding.etAuthDrmLoginSms.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_INPUT_LENGTH))
        viewBinding.etAuthDrmLoginSms.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                KeyboardHelper.hideKeyboard(v, context)
        }
        viewBinding.etAuthDrmLoginSms.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val prepared = prepareInputString(s.toString())
                validateInput(prepared)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Sets the starting button state from the field's current prepared text.
        validateInput(getInputString())

        viewBinding.vActionButton.btnBottomActionButton.text = getString(R.string.auth_drm_login_sms_by_phone_btn)
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthDrmLoginSms)
            model.requestMask(getInputString())
        }
    }

    private fun getInputString(): String {
        return prepareInputString(viewBinding.etAuthDrmLoginSms.text.toString())
    }

    open fun validateStringCommon(inputString: String) {
        // One condition enables or disables both the main button and the pass link. On the ID
        // screen a 14-character input enables both, and 13 characters disables both.
        if (inputString.length == MAX_INPUT_LENGTH){
            viewBinding.tilAuthDrmLoginSms.isErrorEnabled = false
            setButtonEnable(true)
            setButtonPassEnable(true)
        } else {
            viewBinding.tilAuthDrmLoginSms.isErrorEnabled = false
            setButtonEnable(false)
            setButtonPassEnable(false)
        }
    }
    open fun setButtonPassEnable(enable: Boolean) {
        viewBinding.tvAuthDrmLoginPass.apply {
            if(enable)
                alpha = 1f
            else
                alpha = 0.38f
            isEnabled = enable
        }
    }
    open fun setButtonEnable(enable: Boolean) {
        viewBinding.vActionButton.btnBottomActionButton.apply {
            if(enable)
                alpha = 1f
            else
                alpha = 0.62f
            isEnabled = enable
        }
    }

    abstract fun getUserMessage() : String
    abstract fun validateInput(inputString: String)
    abstract fun initInputText()
    abstract fun prepareInputString(inputString: String) : String
}
