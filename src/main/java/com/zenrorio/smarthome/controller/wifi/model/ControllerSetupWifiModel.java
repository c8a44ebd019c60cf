/*
 * Holds the setup fragment and request code 1003, which ControllerSetupWifiSaveModel.openSettings
 * passes when it opens the WiFi settings.
 */
package com.zenrorio.smarthome.controller.wifi.model;

import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifi;

public class ControllerSetupWifiModel {

    private FragmentControllerSetupWifi fragmentControllerSetupWifi;

    public static final int WIFI_REQUEST_CODE = 1003;
    private final String TAG = "Test";

    public ControllerSetupWifiModel(FragmentControllerSetupWifi fragmentControllerSetupWifi) {
        this.fragmentControllerSetupWifi = fragmentControllerSetupWifi;
    }

}
