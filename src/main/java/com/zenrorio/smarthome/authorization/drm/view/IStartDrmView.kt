/*
 * Joins the auth DRM view contract with the permission view that StartPermissionModel needs.
 */
package com.zenrorio.smarthome.authorization.drm.view

import com.zenrorio.smarthome.common.common.IStartPermissionView
import com.jalbenia.authorization.drm.view.ISmhAuthDrmView

interface IStartDrmView : ISmhAuthDrmView, IStartPermissionView
