/*
 * Implements IAuthDrmRouter by handing the activity, a newly built login-step fragment, a tag
 * string and the caller's Bundle to FragmentReplacer. The router keeps no navigation state of its
 * own, so back-stack handling depends on FragmentReplacer.
 */
package com.jalbenia.authorization.drm.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.jalbenia.authorization.drm.view.FrDrmLoginEnterPass
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsById
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsByIdMulti
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsByPhone
import com.jalbenia.authorization.drm.view.FrLoginEnterCode

/**
 * activity may be null and is forwarded unchanged on every call.
 */
class AuthDrmRouter constructor(private val activity: AppCompatActivity?) : IAuthDrmRouter {

    override fun viewDRMLogin(oBundle: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun viewDRMLogin(drmInstanceId: Int?) {
        TODO("Not yet implemented")
    }

    override fun viewLoginSmsByPhone(oBundle: Bundle?) {
        // A new fragment instance is created per call, so only what the Bundle carries reaches the
        // screen.
        FragmentReplacer.replaceFragment(activity, FrDrmLoginSmsByPhone(), "TAG_LOGIN_SMS_BY_PHONE", oBundle)
    }

    override fun viewLoginSmsById(oBundle: Bundle?) {
        FragmentReplacer.replaceFragment(activity, FrDrmLoginSmsById(), "TAG_LOGIN_SMS_BY_ID", oBundle)
    }

    override fun viewLoginSmsByIdMulti(oBundle: Bundle?) {
        FragmentReplacer.replaceFragment(activity, FrDrmLoginSmsByIdMulti(), "TAG_LOGIN_SMS_BY_ID", oBundle)
    }

    override fun viewEnterCode(oBundle: Bundle?) {
        FragmentReplacer.replaceFragment(activity, FrLoginEnterCode(), "TAG_ENTER_CODE", oBundle)
    }

    override fun viewLoginPass(oBundle: Bundle?) {
        FragmentReplacer.replaceFragment(activity, FrDrmLoginEnterPass(), "TAG_LOGIN_PASS", oBundle)
    }
}
