package com.jalbenia.authorization.utils;

import com.jalbenia.authorization.drm.model.AuthDrmProfileModel;
import com.jalbenia.smarthome.core.controller.IAuthProfileModel;

public class AuthProfileModel {

    /** Returns the profile model of the DRM authorization */
    public static IAuthProfileModel getProfileModel() {
        // Returns a new AuthDrmProfileModel on every call, never a shared instance.
        return new AuthDrmProfileModel();
    }
}
