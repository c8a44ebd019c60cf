/*
 * Static gate around the AppsFlyer SDK: each call returns at once unless BuildConfigHelper reports
 * it enabled. init must run before checkForEvents, which logs the app_launch event with no values.
 */
package com.zenrorio.smarthome.statistic.appsflyer

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.common.BuildConfigHelper

/** AppsFlyer install/launch tracking, only for the flavours that use it. */
class AppsflyerHandler {

    companion object {
        private const val TAG = "AppsflyerHandler"
        private const val EVENT_APP_LAUNCH = "app_launch"

        @JvmStatic
        fun isEnabled(): Boolean = BuildConfigHelper.isAppsFlyerEnabled()

        @JvmStatic
        fun init(context: Context) {
            if (!isEnabled()) return
            val devKey = context.getString(R.string.appsflyer_dev_key)
            // The null listener means no conversion data callbacks. The application context is
            // passed so the SDK holds no Activity.
            AppsFlyerLib.getInstance().init(devKey, null, context.applicationContext)
            AppsFlyerLib.getInstance().start(context.applicationContext)
        }

        /** Sends the launch event once the SDK is started. */
        @JvmStatic
        fun checkForEvents(context: Context) {
            if (!isEnabled()) return
            Log.d(TAG, "log launch event")
            AppsFlyerLib.getInstance().logEvent(context.applicationContext, EVENT_APP_LAUNCH, null)
        }
    }
}
