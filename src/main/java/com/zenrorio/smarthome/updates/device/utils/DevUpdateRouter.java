/*
 * Switches the activity's fragment container between the device-update screens. Each method
 * creates a new fragment, attaches the given Bundle as its arguments when the Bundle is non-null,
 * and replaces whatever fills R.id.flContainter under a fixed tag.
 */
package com.zenrorio.smarthome.updates.device.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IDevUpdateRouter;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdate;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateDone;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateLowBattery;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateProgress;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdatesList;

public class DevUpdateRouter implements IDevUpdateRouter {
    /**
     * Every transition goes through this activity's support FragmentManager.
     */
    private AppCompatActivity activity;

    public DevUpdateRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewDevUpdateList(Bundle oBundle) {
        Fragment oFragment = new FragmentDeviceUpdatesList();
        if (oBundle != null)
            oFragment.setArguments(oBundle);
        // replace removes the fragment currently in the container, and since nothing is added to
        // the back stack, Back does not return to it. commit() schedules the transaction rather
        // than running it at once, and the tag lets other code look the fragment up with
        // findFragmentByTag.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_DEVICE_UPDATE_LIST").commit();
    }

    @Override
    public void viewDevUpdateStart(Bundle oBundle) {
        Fragment oFragment = new FragmentDeviceUpdate();
        if (oBundle != null)
            oFragment.setArguments(oBundle);
        // Same transaction pattern as viewDevUpdateList; only the fragment class and tag differ.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_DEVICE_UPDATE_START").commit();
    }

    @Override
    public void viewDevUpdateProgress(Bundle oBundle) {
        Fragment oFragment = new FragmentDeviceUpdateProgress();
        if (oBundle != null)
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_DEVICE_UPDATE_PROGRESS").commit();
    }

    @Override
    public void viewDevUpdateDone(Bundle oBundle) {
        Fragment oFragment = new FragmentDeviceUpdateDone();
        if (oBundle != null)
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_DEVICE_UPDATE_DONE").commit();
    }

    @Override
    public void viewDevUpdateLowBattery(Bundle oBundle) {
        Fragment oFragment = new FragmentDeviceUpdateLowBattery();
        if (oBundle != null)
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment,
                "TAG_DEVICE_UPDATE_LOW_BATTERY").commit();
    }
}
