/*
 * Holds the preference file name and key under which the current DRM account id is stored, plus a
 * cloud value read once from ZoneHelper.getCloudIp() when this object is first used.
 */
package com.jalbenia.authorization.drm.utils

object AuthDrmConstants {

    const val AUTH_DRM_PREF_NAME = "AUTH_DRM_PREF_NAME"
    const val PREFERENCE_ACCOUNT_DRE_ID = "PREFERENCE_ACCOUNT_DRE_ID"

    @JvmField
    val CLOUD_IP_ADDRESS: String = ZoneHelper.getCloudIp()
}
