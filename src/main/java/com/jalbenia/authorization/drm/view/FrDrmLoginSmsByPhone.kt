/*
 * Phone variant of the SMS login screen. The field shows a "+7" prefix that is not part of its
 * text and is formatted as the user types. It counts as complete at exactly 10 characters once
 * spaces and dashes are stripped.
 */
package com.jalbenia.authorization.drm.view

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import com.jalbenia.authorization.drm.R

/**
 * The 13-character cap applies to formatted text; for example "912 345-67-89" is 13 characters and
 * prepares to 10.
 */
class FrDrmLoginSmsByPhone: FrDrmLoginSms(13) {

    override fun getUserMessage() =
       getString(R.string.auth_drm_login_sms_by_phone_message)

    override fun initInputText() {
        viewBinding.tilAuthDrmLoginSms.hint = getString(R.string.auth_drm_login_sms_by_phone_hint)
        viewBinding.tilAuthDrmLoginSms.prefixText = "+7"
        viewBinding.etAuthDrmLoginSms.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        viewBinding.etAuthDrmLoginSms.inputType = InputType.TYPE_CLASS_PHONE
    }

    override fun validateInput(inputString: String) {
        if (inputString.length == 10){
            viewBinding.tilAuthDrmLoginSms.isErrorEnabled = false
            setButtonEnable(true)
            setButtonPassEnable(true)
        } else {
            viewBinding.tilAuthDrmLoginSms.isErrorEnabled = false
            setButtonEnable(false)
            setButtonPassEnable(false)
        }
    }

    override fun prepareInputString(inputString: String): String {
        return inputString
            .filterNot {
                it.isWhitespace()
            }
            .replace("-", "")
    }
}
