/*
 * View contract for account verification: message text, nullable timer text and the new-code
 * button's visibility.
 */
package com.jalbenia.authorization.horizont.account.view

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView

interface IAccountVerificationView:
    ISmhAuthView {

    fun setMessage(value: String)
    fun setTimerValue(value: String?)
    fun showNewCodeButton(show: Boolean)
}
