/*
 * Updates a code-entry screen's message, countdown text and request-again link.
 */
package com.jalbenia.authorization.drm.view

interface IFrLoginEnterCodeView : ISmhAuthDrmView {
	
	fun setMessage(value: String)
	
	
	fun setTimerValue(value: String?)
	
	
	fun showNewCodeButton(show: Boolean)
}
