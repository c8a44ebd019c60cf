/*
 * Base view contract: common view and back-press behaviour, plus getters for the authorization
 * router and the router activity.
 */
package com.jalbenia.authorization.drm.view

import com.zenrorio.smarthome.common.util.IBackPress
import com.zenrorio.smarthome.common.util.ICommonView
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity
import com.jalbenia.authorization.drm.utils.IAuthDrmRouter

interface ISmhAuthDrmView : ICommonView, IBackPress {
	
	fun getiAuthRouter(): IAuthDrmRouter
	
	
	fun getiSmhRouterActivity(): ISmhRouterActivity
}
