/*
 * Hands out the start-activity model, which is always the DRM implementation; getInstance caches
 * whatever getControllerConnect returns on its first call.
 */
package com.jalbenia.authorization.utils;

import com.jalbenia.authorization.drm.model.AuthDrmModelStartActivity;
import com.jalbenia.smarthome.core.util.IAuthModelStartActivity;

public class AuthModelStartActivity {

    private static IAuthModelStartActivity instance;

    public static IAuthModelStartActivity getInstance() {
        // Calls to getControllerConnect skip this cache and go straight to the DRM model's own
        // getInstance.
        if (instance == null) {
            instance = getControllerConnect();
        }
        return instance;
    }

    /** Returns the start activity model of the DRM authorization */
    public static IAuthModelStartActivity getControllerConnect() {
        return AuthDrmModelStartActivity.getInstance();
    }
}
