/*
 * Opens shop pages in whatever app handles a view intent for the link, from three public entry
 * points that all pass through openBrowser. With a null context nothing happens. When no app can
 * show the link, the failure is logged rather than thrown.
 */
package com.zenrorio.smarthome.scripts.buy.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import kotlin.math.abs

class LinkHelper {

    companion object {
        private const val TAG = "LinkHelper"
        private const val SHOP_URL = "https://shop.maker.example/"
        private const val SHOP_DONGLE_URL = SHOP_URL + "dongle/"
        private const val SHOP_DEVICE_URL = SHOP_URL + "device/"

        @JvmStatic
        fun openBrowserLinkShop(context: Context?) {
            openBrowser(context, SHOP_URL)
        }

        @JvmStatic
        fun openBrowserLinkShopDongle(context: Context?) {
            openBrowser(context, SHOP_DONGLE_URL)
        }

        /**
         * Shop page of the device type that a template names by its custom cluster
         */
        @JvmStatic
        fun openBrowserToBuy(context: Context?, customCluster: Number) {
            // The number becomes a Long before abs, so Int.MIN_VALUE gives 2147483648 rather than
            // staying negative. A fraction is cut off: -3.7 becomes -3, then page 3.
            openBrowser(context, SHOP_DEVICE_URL + abs(customCluster.toLong()))
        }

        private fun openBrowser(context: Context?, link: String) {
            if (context == null) return
            try {
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the browser.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "no browser for $link: $e")
            }
        }
    }
}
