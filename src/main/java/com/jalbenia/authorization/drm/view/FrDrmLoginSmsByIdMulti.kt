/*
 * Same ID entry screen as its parent, with a different message.
 */
package com.jalbenia.authorization.drm.view

import com.jalbenia.authorization.drm.R

class FrDrmLoginSmsByIdMulti : FrDrmLoginSmsById() {

    override fun getUserMessage() =
            getString(R.string.auth_drm_login_sms_by_phone_multi_message)
}
