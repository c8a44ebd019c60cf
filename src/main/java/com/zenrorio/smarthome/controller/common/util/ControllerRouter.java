/*
 * Turns the controller-setup navigation calls of IControllerRouter into fragment swaps inside the
 * flContainter view of the activity given to the constructor. Most methods build their screen,
 * attach the caller's bundle only when it is non-null, replace the container content under a fixed
 * tag and push the transaction onto the "FRAGMENT_STACK_NAME" back stack, so Back returns to the
 * previous screen. The Wi-Fi list and discovery screens are handed to FragmentReplacer instead.
 * viewSearchReceiverNew chooses the first discovery screen from the build type. Every call commits
 * a transaction, so the activity must still be able to commit, which rules out calls after its
 * state is saved.
 */
package com.zenrorio.smarthome.controller.common.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.common.BuildConfigHelper;
import com.zenrorio.smarthome.common.common.ClientCompanyType;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.router.IControllerRouter;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectionBefore;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerType;
import com.zenrorio.smarthome.controller.search.view.FragmentManualSetup;
import com.zenrorio.smarthome.controller.timezone.view.FragmentControllerTimezoneList;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifi;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifiDone;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifiSave;
import com.zenrorio.smarthome.controller.wifi.view.FragmentWifiList;

public class ControllerRouter implements IControllerRouter {

    /**
     * Source of the support fragment manager used by every navigation method.
     */
    private AppCompatActivity activity;

    public ControllerRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewControllerSetupWifiStart(Bundle oBundle) {
        FragmentControllerSetupWifi oFragment = new FragmentControllerSetupWifi();
        // Arguments are set only for a real bundle; with null the fragment is left with no
        // arguments at all.
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        // replace drops whatever fragment sits in flContainter, and addToBackStack lets Back undo
        // the swap; the tag lets the screen be found again with findFragmentByTag.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_CONTROLLER_SETUP_WIFI_START")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();

    }

    @Override
    public void viewControllerSetupWifiSave(Bundle oBundle) {
        FragmentControllerSetupWifiSave oFragment = new FragmentControllerSetupWifiSave();

        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_CONTROLLER_SETUP_WIFI_SAVE")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }


    @Override
    public void viewControllerSetupWifiDone(Bundle oBundle) {
        FragmentControllerSetupWifiDone oFragment = new FragmentControllerSetupWifiDone();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_CONTROLLER_SETUP_WIFI_DONE")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewControllerSetupWifiList(Bundle oBundle) {

        // Passes the bundle through unchecked; null handling is left to FragmentReplacer.
        FragmentReplacer.replaceFragment(activity, new FragmentWifiList(), "TAG_CONTROLLER_SETUP_WIFI_LIST", oBundle);

    }

    @Override
    public void viewControllerTimezoneList(Bundle oBundle) {
        FragmentControllerTimezoneList oFragment = new FragmentControllerTimezoneList();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_CONTROLLER_TIMEZONE_LIST")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }


    @Override
    public void viewManualConnect(Bundle oBundle) {
        FragmentManualSetup oFragment = new FragmentManualSetup();
        // Unlike its siblings, this method has no null check, so the bundle goes to setArguments
        // as given.
        oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_MANUAL_SETUP")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewSearchReceiverNew(Bundle oBundle) {

        // TRICOLOR builds ignore the caller's bundle and open the connection-before screen with a
        // new bundle holding KEY_TYPE_CONTROLLER = 101; every other build shows the controller
        // type list with the caller's bundle.
        if (BuildConfigHelper.getBuildType() == ClientCompanyType.TRICOLOR) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE_CONTROLLER", 101);
            FragmentReplacer.replaceFragment(activity, new FragmentDiscoverControllerConnectionBefore(), "TAG_CONTROLLER_DISCOVER_BEFORE", bundle);
        } else {
            FragmentReplacer.replaceFragment(activity, new FragmentDiscoverControllerType(), "TAG_CONTROLLER_TYPE_LIST", oBundle);
        }

    }
}
