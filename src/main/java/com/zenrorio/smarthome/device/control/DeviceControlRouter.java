/*
 * Opens the device-control screens by swapping fragments into one container of the held activity.
 * Each view method except search builds a new fragment, attaches the given bundle as its arguments
 * when it is non-null, and replaces whatever occupies R.id.flContainter under a fixed tag. The
 * device icons, device info, devices-at-group and keyfob setup screens are added to a back stack
 * entry named "FRAGMENT_STACK_NAME", so Back returns to the previous screen. Peripheral control
 * and siren replace without a back stack entry. Search hands off to FragmentReplacer, and the
 * bundle it receives is not passed on.
 */
package com.zenrorio.smarthome.device.control;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.router.IDeviceControlRouter;
import com.zenrorio.smarthome.device.control.keyfob.view.FrKeyfobBtnSetupNew;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.FragmentIcons;
import com.zenrorio.smarthome.device.control.peripheralControl.view.main.FrPeripheralControl;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FrDeviceInfo;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FrDevicesAtGroup;
import com.zenrorio.smarthome.device.control.siren.view.FragmentControlSiren;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTypeDevices;

public class DeviceControlRouter implements IDeviceControlRouter{
    /**
     * Every transaction runs on this activity's support fragment manager, so it must be non-null
     * before any view method is called.
     */
    private AppCompatActivity activity;

    public DeviceControlRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewSearchDevicesNew(Bundle oBundle) {
        // The bundle argument is ignored here, so the search screen receives no arguments from
        // this router.
        FragmentReplacer.replaceFragment(activity,new FragmentDiscoverDeviceTypeDevices(),"TAG_DISCOVER_DEVICE_TYPE_SENSORS");
    }

    @Override
    public void viewPeripheralControl(Bundle oBundle){
        FrPeripheralControl oFrPeripheralControl = new FrPeripheralControl();
        if (oBundle != null) {oFrPeripheralControl.setArguments(oBundle);}
        // There is no addToBackStack here, so Back does not bring back the fragment that this
        // replaced; commit() schedules the transaction rather than running it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFrPeripheralControl,"TAG_PERIPHERAL_CONTROL").commit();
    }

    @Override
    public void viewDeviceIcons(Bundle oBundle) {
        FragmentIcons oFrDeviceIcons = new FragmentIcons();
        if (oBundle != null) {oFrDeviceIcons.setArguments(oBundle);}
        // The back stack entry lets Back undo this replace and restore the previous fragment in
        // the container.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFrDeviceIcons,"FRAGMENT_DEVICE_ICONS").addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewDeviceInfo(Bundle oBundle) {
        FrDeviceInfo oFrDeviceInfo = new FrDeviceInfo();
        if (oBundle != null) {oFrDeviceInfo.setArguments(oBundle);}
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFrDeviceInfo,"FRAGMENT_DEVICE_INFO").addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewDevicesAtGroup(Bundle oBundle) {
        FrDevicesAtGroup oFrDevicesAtGroup = new FrDevicesAtGroup();
        if (oBundle != null) {oFrDevicesAtGroup.setArguments(oBundle);}
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFrDevicesAtGroup,"FRAGMENT_DEVICES_AT_GROUP").addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewControlSiren(Bundle oBundle) {
        FragmentControlSiren oFrControlSiren = new FragmentControlSiren();
        if (oBundle != null) {oFrControlSiren.setArguments(oBundle);}
        // The open transition animates the swap, and like peripheral control it leaves no back
        // stack entry.
        activity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.flContainter, oFrControlSiren,"TAG_CONTROL_SIREN").commit();
    }

    @Override
    public void viewKeyfobBtnSetupNew(Bundle oBundle) {
        FrKeyfobBtnSetupNew oFrKeyfobBtnSetup = new FrKeyfobBtnSetupNew();
        if (oBundle != null) {oFrKeyfobBtnSetup.setArguments(oBundle);}
        // Pushed onto the same back stack name as the other detail screens, so Back returns to
        // whichever screen was showing before.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFrKeyfobBtnSetup,"TAG_KEYFOB_BUTTON_SETUP").addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

}
