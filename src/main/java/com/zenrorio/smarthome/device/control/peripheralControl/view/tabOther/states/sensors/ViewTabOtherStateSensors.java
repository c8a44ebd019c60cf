/*
 * Sets up the Other tab for a sensor peripheral. After the base setup it hides the show-in-widget,
 * group members, ungroup and icon sections, wires the about and remove actions, and shows the
 * device model read from the current device's common peripheral.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.sensors;

import com.zenrorio.smarthome.device.control.peripheralControl.util.DeviceModelGetter;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.ViewTabOtherState;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;

public class ViewTabOtherStateSensors extends ViewTabOtherState {

    //------------------------------------------------------------------------------
    public ViewTabOtherStateSensors(FragmentTabOther parent) {
        super(parent);
    }

    //------------------------------------------------------------------------------
    @Override
    public void initialiseUi() {
        super.initialiseUi();
        super.hideShowInWidget();
        super.hideGroupMembers();
        super.hideUngroup();
        super.hideIcons();
        super.setAboutDeviceListener();
        super.setRemoveDeviceListener();

        // The cast throws ClassCastException if the current state's group-dev is not a
        // ModelFullDeviceRoom.
        setDeviceNumber(DeviceModelGetter.getDeviceModel(((ModelFullDeviceRoom)parent.getViewModel().getCurState().getGroupDev()).getCommonPeripheral()));
    }
}
