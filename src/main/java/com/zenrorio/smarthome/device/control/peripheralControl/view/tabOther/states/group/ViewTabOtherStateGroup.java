/*
 * Configures the other tab for a group: after the base setup it hides the widget, about-device,
 * reconnect and delete rows, then wires the group members row and the ungroup row. Ungrouping runs
 * the base check, confirm and delete path, which for a group deletes the group with its devices.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.group;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.util.DeviceModelGetter;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.ViewTabOtherState;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;

public class ViewTabOtherStateGroup extends ViewTabOtherState {

    public ViewTabOtherStateGroup(FragmentTabOther fragment) {
        super(fragment);
    }

    @Override
    public void initialiseUi() {
        super.initialiseUi();
        super.hideShowInWidget();
        super.hideAboutDevice();
        super.hideReconnect();
        super.hideDelete();
        setGroupMembersListener();
        setUngroupListener();

        // The model text comes from the group's common peripheral; null or blank text leaves the
        // about row unchanged.
        String number = DeviceModelGetter.getDeviceModel(
                parent.getViewModel().getCurState().getGroupDev().getCommonPeripheral());
        setDeviceNumber(number);
    }

    private void setGroupMembersListener() {
        parent.getLayout().findViewById(R.id.incGroupMembers).setOnClickListener(v -> {
            ModelFullGroupRoom curDevice = (ModelFullGroupRoom) parent.getViewModel().getCurState().getGroupDev();
            // Without a group or a group id, the tap only logs and no members screen opens.
            if (curDevice == null || curDevice.groupId == null) {
                Log.e("Test", "device control. show device info error: device is NULL");
                return;
            }
            Bundle data = new Bundle();
            // The group id is narrowed to int and then stored as a long under the group id key.
            data.putLong("PREFERENCE_KEY_GROUP_ID",
                    curDevice.groupId.intValue());
            parent.getiSmhRouterActivity().getiDeviceControlRouter().viewDevicesAtGroup(data);
        });
    }

    private void setUngroupListener() {
        parent.getLayout().findViewById(R.id.tvUngroup).setOnClickListener(v -> deleteGroupDev());
    }


}
