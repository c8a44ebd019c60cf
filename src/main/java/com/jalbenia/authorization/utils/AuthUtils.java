/*
 * Facade over the DRM authorization code: the authorization check, reset and account key lookup go
 * to AuthDrmUtils, and logout goes to ModelDrm, each with the caller's Context.
 */
package com.jalbenia.authorization.utils;

import android.content.Context;

import com.jalbenia.authorization.drm.model.ModelDrm;
import com.jalbenia.authorization.drm.utils.AuthDrmUtils;

public class AuthUtils {

    public static boolean isAuthorized(Context context) {
        return AuthDrmUtils.isAuthorized(context);
    }

    public static void resetAuthorization(Context context) {
        AuthDrmUtils.resetCurrentAccount(context);
    }

    public static String getAccountKey(Context context) {
        return AuthDrmUtils.getCurrentAccount(context);
    }

    /**
     * Logout from the current account.
     * @param context the context.
     */
    public static Boolean logout(Context context) {
        ModelDrm.logout(context);
        // True is returned whenever ModelDrm.logout returns without throwing; no outcome of the
        // logout itself is passed back.
        return true;
    }
}
