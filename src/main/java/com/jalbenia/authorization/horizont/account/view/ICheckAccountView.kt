/*
 * Joins the shared auth view with the start-permission view for account-check screens.
 */
package com.jalbenia.authorization.horizont.account.view

import com.zenrorio.smarthome.common.common.IStartPermissionView
import com.jalbenia.authorization.horizont.common.view.ISmhAuthView

interface ICheckAccountView:
    ISmhAuthView,
    IStartPermissionView
