/*
 * Factory for the authorization screens. Each call returns a new fragment instance, so callers get
 * a fresh, unattached fragment every time rather than a shared one. The start, controller list,
 * controller control and controller info screens all come from the DRM view package.
 */
package com.zenrorio.smarthome.authorization.common;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.authorization.drm.view.FrControllerControlDrm;
import com.zenrorio.smarthome.authorization.drm.view.FrControllerInfoDrm;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.authorization.drm.view.FragmentControllerListAuthDrm;

public class AuthCommonUtils {
    public static Fragment getStartScreen(){
        return new FrSmhStartDrm();
    }
    public static Fragment getAuthControllerListScreen(){
        return new FragmentControllerListAuthDrm();
    }
    public static Fragment getControllerControlScreen(){
        return new FrControllerControlDrm();
    }
    public static Fragment getControllerInfoScreen(){
        return new FrControllerInfoDrm();
    }
}
