/*
 * Integer codes for controller types, passed in fragment arguments under KEY_TYPE_CONTROLLER to
 * pick layouts and next screens in the discovery flow.
 */
package com.zenrorio.smarthome.controller.search.util;

public class DiscoverControllerConstants {

    public final static int TYPE_CONTROLLER_TV_BOX = 101;
    public final static int TYPE_CONTROLLER_GS = 110;
    public final static int TYPE_CONTROLLER_ROUTER = 111;
    public final static int TYPE_CONTROLLER_HEIMAN = 112;
    public final static String KEY_TYPE_CONTROLLER = "KEY_TYPE_CONTROLLER";

}
