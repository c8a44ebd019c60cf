/*
 * getInstance fetches the controller connect from AuthDrmControllerConnect once and caches it in a
 * static field, while getControllerConnect asks AuthDrmControllerConnect afresh on every call.
 */
package com.jalbenia.authorization.connection;

import com.jalbenia.authorization.drm.rest.AuthDrmControllerConnect;
import com.jalbenia.smarthome.core.controller.IAuthControllerConnect;

public class AuthControllerConnect {

    private static IAuthControllerConnect instance = null;

    public static IAuthControllerConnect getInstance() {
        if(instance == null) {
            instance = getControllerConnect();
        }
        return instance;
    }

    public static IAuthControllerConnect getControllerConnect(){
        return AuthDrmControllerConnect.getInstance();
    }

}
