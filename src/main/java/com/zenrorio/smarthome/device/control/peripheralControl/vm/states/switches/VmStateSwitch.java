/*
 * Supplies the switch variant of the peripheral control screen's device state. It provides three
 * tab titles, a new fragment for each of the state, scenarios and other tabs, and an on/off
 * request built from the switch's current flag. The logical device is recovered as a Switch by a
 * cast, the state never reports a group, and checkmark saving is an immediate true.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.switches;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.backend.OnOffRequestSender;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.switches.FragmentPeripheralControlSwitchStateTab;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.Observable;

public class VmStateSwitch extends PerControlViewModelDeviceState {

    public VmStateSwitch(ViewModelControlPeripheral vm, Switch aSwitch) {
        // Defaults the state tag to VmPcState.VmStateSwitches. The other constructor accepts any
        // VmPcState for the same switch.
        super(vm, aSwitch, VmPcState.VmStateSwitches);
    }

    public VmStateSwitch(ViewModelControlPeripheral vm, Switch aSwitch, VmPcState vmPcSwitches) {
        super(vm, aSwitch, vmPcSwitches);
    }

    @Override
    public Fragment getFragmentStateTab() {
        return new FragmentPeripheralControlSwitchStateTab();
    }

    @Override
    public int[] getNamesId() {
        // These are string resource ids for the tab titles, ordered state, scenarios, other. A new
        // array is built each time.
        int namesId[] = new int[]{R.string.fragment_control_peripheral_tab_state,
                R.string.fragment_control_peripheral_tab_scenarios,
                R.string.fragment_control_peripheral_tab_other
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

    public Switch getaSwitch() {
        // Throws ClassCastException if the logical device is not a Switch.
        return (Switch) getLogicalDevice();
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        // Emits true once and completes without sending anything through connectionService.
        return Observable.just(true);
    }

    public void sendOnOffRequest(SmhFragment fragment, ConnectionService service) {
        // The current on flag is read first and then handed, with the switch and a non-group flag,
        // to OnOffRequestSender. Each getaSwitch() call repeats the cast.
        boolean isOn = getaSwitch().isOn();
        OnOffRequestSender.sendOnOffRequest(getaSwitch(), isGroup(), isOn, fragment, service);
    }
}
