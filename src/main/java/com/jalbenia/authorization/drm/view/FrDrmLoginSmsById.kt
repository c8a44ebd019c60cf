/*
 * ID variant of the SMS login screen: a numeric field of up to 14 characters, used as typed, with
 * both buttons enabled only at exactly 14.
 */
package com.jalbenia.authorization.drm.view

import android.text.InputType
import com.jalbenia.authorization.drm.R

open class FrDrmLoginSmsById : FrDrmLoginSms(14) {

    override fun getUserMessage() =
            getString(R.string.auth_drm_login_sms_by_id_message)

    override fun initInputText() {
        viewBinding.tilAuthDrmLoginSms.hint = getString(R.string.auth_drm_login_sms_by_id_hint)
        viewBinding.etAuthDrmLoginSms.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun validateInput(inputString: String) =
        validateStringCommon(inputString)

    /**
     * Identity: the numeric field has no separators to strip.
     */
    override fun prepareInputString(inputString: String): String {
        return inputString
    }
}
