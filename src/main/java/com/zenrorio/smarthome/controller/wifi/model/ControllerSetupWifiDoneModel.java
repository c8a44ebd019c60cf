/*
 * Drives the final screen of controller WiFi setup. The edit flag is read once from the fragment's
 * arguments when the model is built. done() first leaves the current screen through the fragment's
 * back handling, then, only in first-time setup, opens controller discovery with the same
 * arguments.
 */
package com.zenrorio.smarthome.controller.wifi.model;

import android.os.Bundle;

import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerMobile;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifiDone;

public class ControllerSetupWifiDoneModel {

    private FragmentControllerSetupWifiDone fragmentControllerSetupWifiDone;

    private boolean editMode = false;

    public ControllerSetupWifiDoneModel(FragmentControllerSetupWifiDone fragmentControllerSetupWifiDone) {
        this.fragmentControllerSetupWifiDone = fragmentControllerSetupWifiDone;

        Bundle arguments = fragmentControllerSetupWifiDone.getArguments();
        if (arguments != null) {
            // Missing arguments or a missing key leave editMode false, which is the first-time
            // setup path.
            editMode = arguments.getBoolean("KEY_ID_CONTROLLER_SETUP_WIFI_EDIT", false);
        }
    }

    public void loadData() {

    }

    public void stopLoading() {

    }

    public void done() {
        fragmentControllerSetupWifiDone.onBackPressed();

        if (!editMode) {
            FragmentReplacer.replaceFragment(
                    fragmentControllerSetupWifiDone.getActivity(),
                    new FragmentDiscoverControllerMobile(),
                    "TAG_WIFI_MOBILE_DEVICE",
                    fragmentControllerSetupWifiDone.getArguments()
            );
        }
    }

    public boolean isEditMode(){
        return editMode;
    }

}
