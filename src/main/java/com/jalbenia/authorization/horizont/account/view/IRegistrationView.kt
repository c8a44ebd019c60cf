/*
 * Registration view contract; it adds no members beyond ISmhAuthView.
 */
package com.jalbenia.authorization.horizont.account.view

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView

interface IRegistrationView:
    ISmhAuthView
