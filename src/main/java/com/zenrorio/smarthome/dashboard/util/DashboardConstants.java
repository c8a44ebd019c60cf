/*
 * Integer codes shared by the dashboard helpers: tab positions stored in preferences and the
 * database, an extra key string, and the ids that key the profile menu map built by
 * ProfileMenuHelper.
 */
package com.zenrorio.smarthome.dashboard.util;

public class DashboardConstants {

    /**
     * The default equals the device list position, so resetting or never saving a tab lands on the
     * device list.
     */
    public static final int DASHBOARD_TAB_DEFAULT = 0;

    public static final int DASHBOARD_TAB_DEVICE_LIST = 0;
    public static final int DASHBOARD_TAB_SCRIPT_LIST = 1;
    public static final int DASHBOARD_TAB_MODE_LIST = 2;
    public static final int DASHBOARD_TAB_STATISTICS = 3;
    public static final int DASHBOARD_TAB_PROFILE = 4;

    public static final String KEY_ID_CONTROLLER_LIST_FROM_PROFILE = "KEY_ID_CONTROLLER_LIST_FROM_PROFILE";

    /**
     * These are boxed so they can serve as map keys; prepareMenuDataList creates no item for
     * PROFILE_MENU_STATISTICS.
     */
    public static final Integer PROFILE_MENU_DOMAIN       = 0;
    public static final Integer PROFILE_MENU_CONTROLLER   = 1;
    public static final Integer PROFILE_MENU_VA           = 2;
    public static final Integer PROFILE_MENU_DEV_UPDATE   = 3;
    public static final Integer PROFILE_MENU_NOTIFY       = 4;
    public static final Integer PROFILE_MENU_HELP         = 5;
    public static final Integer PROFILE_MENU_ABOUT        = 6;
    public static final Integer PROFILE_MENU_STATISTICS   = 7;

}
