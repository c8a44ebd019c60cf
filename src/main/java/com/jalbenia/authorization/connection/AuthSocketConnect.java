/*
 * getInstance creates an AuthDrmSocketConnect on its first call and returns that same object
 * afterwards, while getSocketConnect builds a new one on every call.
 */
package com.jalbenia.authorization.connection;

import com.jalbenia.authorization.drm.rest.AuthDrmSocketConnect;
import com.jalbenia.smarthome.core.controller.IAuthSocketConnect;

public class AuthSocketConnect {

    private static IAuthSocketConnect instance = null;


    public static IAuthSocketConnect getInstance() {
        if(instance == null) {
            instance = getSocketConnect();
        }
        return instance;
    }

    public static IAuthSocketConnect getSocketConnect() {
        return new AuthDrmSocketConnect();
    }
}
