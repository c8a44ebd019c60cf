/*
 * Supplies the siren variant of the peripheral control screen's device state. It provides three
 * tab titles and a new fragment for each of the state, scenarios and other tabs. The state tab is
 * a siren control fragment opened in list-view mode for this device's id. The class reports that
 * it is not a group, and checkmark saving succeeds at once.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.siren;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.control.siren.view.FragmentControlSiren;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.dto.Siren;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

public class VmStateSiren extends PerControlViewModelDeviceState {
    public VmStateSiren(ViewModelControlPeripheral vm, Sensor item) {
        super(vm, item, VmPcState.VmStateSiren);
    }

    @Override
    public Fragment getFragmentStateTab() {
        // The arguments tell the siren fragment to run in list-view mode and which device id to
        // show. intValue() unboxes devId, so a null id throws here.
        FragmentControlSiren fragmentControlCurtain = new FragmentControlSiren();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ID_CONTROL_LIST_VIEW_MODE", true);
        bundle.putInt("KEY_ID_CONTROL_ITEM_ID", getDevice().devId.intValue());
        fragmentControlCurtain.setArguments(bundle);
        return fragmentControlCurtain;
    }


    @Override
    public int[] getNamesId() {
        // These are string resource ids for the tab titles, in the order state, scenarios, other.
        // A new array is built on each call.
        int namesId[] = new int[]{R.string.fragment_control_peripheral_tab_state,
                R.string.fragment_control_peripheral_tab_scenarios,
                R.string.fragment_control_peripheral_tab_other,
        };
        return namesId;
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
    public boolean isGroup() {
        return false;
    }

    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        // Emits a single true and completes. Nothing is sent through connectionService.
        return Observable.just(true);
    }

    public Siren getSiren() {
        // The cast throws ClassCastException when the logical device is not a Siren.
        return (Siren) super.getLogicalDevice();
    }
}
