package com.zenrorio.smarthome.common.util;

public class CommonConstants {

    /** false while the device updates dialog is shown */
    public static boolean showDeviceUpdatesDialog = true;

    /** true while a screen that connects to a controller is open: connection recovery waits */
    private static volatile boolean isConnectionListOpen = false;

    public static boolean isIsConnectionListOpen() {
        return isConnectionListOpen;
    }

    /**
     * The field is volatile, so a change made here is seen at once by readers on other threads.
     */
    public static void setIsConnectionListOpen(boolean isConnectionListOpen) {
        CommonConstants.isConnectionListOpen = isConnectionListOpen;
    }
}
