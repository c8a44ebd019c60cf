/*
 * Fetches an IAuthControllerConnect from AuthHorizontControllerConnect.getInstance() once and
 * keeps it in a static field, so later getInstance calls return that same object.
 */
package com.jalbenia.authorization.connection;

import com.jalbenia.authorization.horizont.rest.AuthHorizontControllerConnect;
import com.jalbenia.smarthome.core.controller.IAuthControllerConnect;

public class AuthControllerConnect {

    private static IAuthControllerConnect instance = null;

    public static IAuthControllerConnect getInstance() {
        if(instance == null) {
            instance = getControllerConnect();
        }
        return instance;
    }

    /**
     * Skips the cached field and asks AuthHorizontControllerConnect again on each call.
     */
    public static IAuthControllerConnect getControllerConnect(){
        return AuthHorizontControllerConnect.getInstance();
    }

}
