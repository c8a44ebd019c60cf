/*
 * Control state for a sensor: three tab names (statistics, scenarios, other) and the fragments
 * behind them, with the statistics tab built for this device's id and custom cluster. Saving by
 * checkmark does nothing, and the state reports a single device, not a group.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.sensors;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.events.view.FrStatisticsTab;

import io.reactivex.Observable;

public class VmStateSensor extends PerControlViewModelDeviceState {
    public VmStateSensor(ViewModelControlPeripheral viewModelControlPeripheral, Sensor sensor) {
        super(viewModelControlPeripheral, sensor, VmPcState.VmStateSensor);
    }

    @Override
    public Fragment getFragmentStateTab() {
        final FrStatisticsTab tab = new FrStatisticsTab();

        // The statistics tab gets its input through a Bundle under these two keys, so they must
        // match the keys the tab reads.
        final Bundle args = new Bundle();
        final String SENSOR_DEV_ID_KEY = "PREFERENCE_KEY_GROUP_DEV_ID";
        final String CUSTOM_CLUSTER_KEY = "PREFERENCE_KEY_GROUP_DEV_CUSTOM_CLUSTER";
        // intValue unboxes devId, so a null id throws NullPointerException here.
        args.putInt(SENSOR_DEV_ID_KEY, getDevice().devId.intValue());

        // When no custom cluster is found, that key is left out and only an error is logged; the
        // tab still gets the device id.
        Integer customClusterId = DeviceHelper.getClusterDeviceIdMap(getDevice().commonPeripheral.commonPeripheralParameters);
        if (customClusterId != null) {
            args.putInt(CUSTOM_CLUSTER_KEY, customClusterId);
        } else {
            Log.e("Test", "device control. show sensor statistics error: custom Cluster not found");
        }

        tab.setArguments(args);
        return tab;
    }

    @Override
    public int[] getNamesId() {
        return new int[]{
                R.string.fragment_control_peripheral_tab_statistics,
                R.string.fragment_control_peripheral_tab_scenarios,
                R.string.fragment_control_peripheral_tab_other
        };
    }

    @Override
    public Fragment getFragmentScenariosTab() {
        return new FrDeviceScriptList();
    }

    @Override
    public Fragment getFragmentOtherTab() {
        return new FragmentTabOther();
    }

    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        // Emits true at once and sends nothing through the connection service.
        return Observable.just(true);
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    public Sensor getSensor() {
        // The cast throws ClassCastException if the logical device is not a Sensor.
        return (Sensor) super.getLogicalDevice();
    }
}
