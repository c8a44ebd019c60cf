/*
 * Chooses the cloud host for the current build: getCloudIp reads the build type from
 * BuildConfigHelper, maps it to a host through getLinkEnabledCloud, and returns a default host
 * when the mapped value is empty.
 */
package com.jalbenia.authorization.horizont.utils

import com.zenrorio.smarthome.common.common.BuildConfigHelper
import com.zenrorio.smarthome.common.common.ClientCompanyType

class ZoneHelper {

    companion object {
        fun getCloudIp(): String {
            val buildType = BuildConfigHelper.getBuildType()
            val defaultIp = "cloud-one.example"

            val typedResult = when (buildType) {
                ClientCompanyType.TRICOLOR -> getLinkEnabledCloud(
                        stringEnabled = "cloud-two.example",
                        stringDisabled = "cloud-two-test.example",
                        needToForFormat = false)
                ClientCompanyType.HORIZONTAL -> getLinkEnabledCloud(
                        stringEnabled = "cloud-three.example",
                        stringDisabled = "cloud-three-test.example",
                        needToForFormat = false)
                ClientCompanyType.TRUE_IP -> {
                    getLinkEnabledCloud(
                            stringEnabled = "cloud-one.example",
                            stringDisabled = "cloud-one.example",
                            needToForFormat = false)
                }
            }
            return typedResult.takeIf { it != "" } ?: defaultIp
        }

        // stringDisabled is accepted but currently not used
        private fun getLinkEnabledCloud(
                stringEnabled: String,
                stringDisabled: String,
                needToForFormat: Boolean = false,
        ): String = if (needToForFormat) fortmatToLink(stringEnabled) else stringEnabled

        private fun fortmatToLink(s:String):String = "https://$s/"
    }
}
