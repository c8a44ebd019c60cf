/*
 * Hands out the screens used for authorization and controller handling as Horizont fragments:
 * start, controller list, controller control and controller info. Each getter builds a new
 * fragment on every call and caches nothing, so callers own the instance they get and must not
 * expect two calls to return the same object.
 */
package com.zenrorio.smarthome.authorization.common;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.authorization.horizont.view.FrControllerControlHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerInfoHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerListHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrSmhStartHorizont;

public class AuthCommonUtils {
    public static Fragment getStartScreen(){
        return new FrSmhStartHorizont();
    }
    public static Fragment getAuthControllerListScreen(){
        return new FrControllerListHorizont();
    }
    public static Fragment getControllerControlScreen(){
        return new FrControllerControlHorizont();
    }
    public static Fragment getControllerInfoScreen(){
        return new FrControllerInfoHorizont();
    }
}
