/*
 * Sets up the Other tab for a standard peripheral. The widget, group-member and ungroup sections
 * are always hidden, while icons are hidden only when the device's parameters match one of three
 * cluster checks. The about and remove actions and the device model number are then set up from
 * the current device's common peripheral.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.standard;

import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.control.peripheralControl.util.DeviceModelGetter;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.ViewTabOtherState;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;

import java.util.HashMap;

public class ViewTabOtherStateBulb extends ViewTabOtherState {

    //------------------------------------------------------------------------------
    public ViewTabOtherStateBulb(FragmentTabOther parent) {
        super(parent);
    }

    //------------------------------------------------------------------------------
    @Override
    public void initialiseUi() {
        super.initialiseUi();
        super.hideShowInWidget();
        super.hideGroupMembers();
        super.hideUngroup();
        // This replaces an unconditional hideIcons call, so icons stay visible unless
        // checkIconVisible finds a match.
        checkIconVisible();
        super.setAboutDeviceListener();
        super.setRemoveDeviceListener();

        // The cast throws ClassCastException if the current state's group-dev is not a
        // ModelFullDeviceRoom.
        setDeviceNumber(DeviceModelGetter.getDeviceModel(((ModelFullDeviceRoom)parent.getViewModel().getCurState().getGroupDev()).getCommonPeripheral()));
    }

    //------------------------------------------------------------------------------
    private void checkIconVisible() {
        // The parameter map of the current device's common peripheral feeds the keyfob, one-way
        // switch and emergency button checks. They short-circuit, so the later checks are skipped
        // after the first match.
        HashMap<Integer, ModelParamPeripheral> curParams = ((ModelFullDeviceRoom)parent.getViewModel().getCurState().getGroupDev()).getCommonPeripheral().commonPeripheralParameters;
        if (DeviceControlUtils.checkHeimanKeyfobZCluster(curParams) ||
                DeviceControlUtils.checkHeimanOneWaySwitchZCluster(curParams) ||
                DeviceControlUtils.checkHeimanEmergencyBtnZCluster(curParams)) {
            super.hideIcons();
        }
    }
}
