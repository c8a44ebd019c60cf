/*
 * Login check-account view contract; it adds nothing to ICheckAccountView.
 */
package com.jalbenia.authorization.horizont.account.view

interface ICheckAccountLoginView : ICheckAccountView
