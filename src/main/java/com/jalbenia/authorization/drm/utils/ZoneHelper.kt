package com.jalbenia.authorization.drm.utils

import android.content.Context
import com.zenrorio.smarthome.common.common.BuildConfigHelper
import com.zenrorio.smarthome.common.common.ClientCompanyType
import com.jalbenia.authorization.drm.R

class ZoneHelper {
    companion object {

        fun getStartUrl(context: Context?): String {
            // A null context yields empty strings through orEmpty, which leads to the fallback
            // below.
            val result = when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.TRICOLOR -> {
                    getLinkEnabledCloud(
                        stringEnabled = context?.getString(R.string.trico_prod).orEmpty(),
                        stringDisabled = context?.getString(R.string.trico_test).orEmpty()
                    )
                }
                else -> {
                    getLinkEnabledCloud(
                        stringEnabled = context?.getString(R.string.horizontal_prod).orEmpty(),
                        stringDisabled = context?.getString(R.string.horizontal_prod).orEmpty()
                    )
                }
            }
            // Covers both a null context and an empty resource value.
            return if (result == "") {
                ".SmarthomePresetRU"
            } else {
                result
            }
        }

        fun getZoneTestProdVariable(): String {
            // This when has no else branch, so a new ClientCompanyType value needs its own branch
            // here and in getCloudIp.
            val linkStr = when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.TRICOLOR -> {
                    getLinkEnabledCloud(
                        "portal.brand-a.example",
                        "apps-int.test.maker.example",
                        true
                    )
                }
                ClientCompanyType.HORIZONTAL -> {
                    getLinkEnabledCloud(
                        "portal.maker.example",
                        "apps-int.test.maker.example",
                        true
                    )
                }
                ClientCompanyType.TRUE_IP -> {
                    getLinkEnabledCloud(
                        "portal.maker.example",
                        "apps-int.test.maker.example",
                        true
                    )
                }
            }
            return if (linkStr.isEmpty()) {
                "https://"+"portal.brand-a.example"+ "/"
            } else {
                linkStr
            }
        }

        fun getCloudIp(): String {
            val defaultValue = "cloud.brand-b.example"
            // false keeps the result a bare host with no scheme or trailing slash, unlike
            // getZoneTestProdVariable.
            val link = when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.TRICOLOR -> {
                    getLinkEnabledCloud(
                        "cloud.brand-a.example",
                        "cloud-int.test.maker.example",
                        false
                    )
                }
                ClientCompanyType.HORIZONTAL -> {
                    getLinkEnabledCloud(
                        "cloud-demo.maker.example",
                        "cloud.test.maker.example",
                        false
                    )
                }
                ClientCompanyType.TRUE_IP -> {
                    getLinkEnabledCloud(
                        "cloud.brand-b.example",
                        "cloud.brand-b.example",
                        false
                    )
                }
            }
            return if (link.isEmpty()) {
                defaultValue
            } else {
                link
            }
        }

        /**
         * stringEnabled - prod
         * stringDisabled - test
         */
        private fun getLinkEnabledCloud(stringEnabled: String, @Suppress("UNUSED_PARAMETER") stringDisabled: String, needToForFormat: Boolean = false) =
            if (needToForFormat)
                /**
                 * When needToForFormat is left at its default false, as in getStartUrl, the first
                 * string is returned unchanged.
                 */
                fortmatToLink(stringEnabled)
            else
                stringEnabled

        /**
         * Adds the scheme and trailing slash without checking whether the input already has them.
         */
        private fun fortmatToLink(string: String) =
            "https://" + string + "/"
    }
}
