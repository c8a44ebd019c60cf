/*
 * Navigation contract for the DRM login screens. Most entries take a nullable Bundle of arguments,
 * and one viewDRMLogin overload takes an instance id.
 */
package com.jalbenia.authorization.drm.utils

import android.os.Bundle

interface IAuthDrmRouter {
    fun viewDRMLogin(oBundle: Bundle?)
    fun viewDRMLogin(drmInstanceId: Int?)
    fun viewLoginSmsByPhone(oBundle: Bundle?)
    fun viewLoginSmsById(oBundle: Bundle?)
    fun viewLoginSmsByIdMulti(oBundle: Bundle?)
    fun viewEnterCode(oBundle: Bundle?)
    fun viewLoginPass(oBundle: Bundle?)
}
