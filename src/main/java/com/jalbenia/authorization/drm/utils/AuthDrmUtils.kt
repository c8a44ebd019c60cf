/*
 * Reads, writes and removes one dre id string in a private preference file (mode 0), and treats
 * any non-empty stored id as a signed-in state. Every function quietly does nothing when the
 * Context is null, or returns an empty or false result. Writes go through apply(), so they reach
 * memory at once and disk later.
 */
package com.jalbenia.authorization.drm.utils

import android.content.Context

/** The DRM account (dre id) the app is signed in with, kept in the preferences. */
object AuthDrmUtils {

    @JvmStatic
    fun setCurrentAccount(dreId: String?, context: Context?) {
        // Passing a null dreId to putString removes the key, so the result is the same as calling
        // resetCurrentAccount.
        context?.getSharedPreferences(AuthDrmConstants.AUTH_DRM_PREF_NAME, 0)?.edit()
            ?.putString(AuthDrmConstants.PREFERENCE_ACCOUNT_DRE_ID, dreId)
            ?.apply()
    }

    /**
     * Returns an empty string when the key is absent and when the context is null, so a caller
     * cannot tell these two cases apart.
     */
    @JvmStatic
    fun getCurrentAccount(context: Context?): String =
        context?.getSharedPreferences(AuthDrmConstants.AUTH_DRM_PREF_NAME, 0)
            ?.getString(AuthDrmConstants.PREFERENCE_ACCOUNT_DRE_ID, "").orEmpty()

    @JvmStatic
    fun resetCurrentAccount(context: Context?) {
        context?.getSharedPreferences(AuthDrmConstants.AUTH_DRM_PREF_NAME, 0)?.edit()
            ?.remove(AuthDrmConstants.PREFERENCE_ACCOUNT_DRE_ID)
            ?.apply()
    }

    /**
     * An empty string saved through setCurrentAccount also reads as not authorized here.
     */
    @JvmStatic
    fun isAuthorized(context: Context?): Boolean = getCurrentAccount(context).isNotEmpty()
}
