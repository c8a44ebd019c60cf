/*
 * Handles switches in device discovery. filter matches by type number, and parseDevice fills a
 * Switch template from the cluster data. sendUpdateRequest emits update actions on the switch
 * publisher. Unlike the other state classes, its type check compares against two literal numbers
 * instead of a resource id.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.switches.ParserDeviceToActionSwitch;
import com.zenrorio.smarthome.device.search.backend.actions.switches.PublisherActionsSwitch;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSwitch;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSwitch extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        return ParserSwitch.filter(device.getDvtpNum());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // intValue throws NullPointerException when the device id is null.
        Switch switchTemplate = new Switch(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserSwitch.parse(device.getZcluster(), switchTemplate);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSwitch parser = new ParserDeviceToActionSwitch();
        // A type equal to either literal value passes, and every other type is ignored, so no
        // actions are emitted for it.
        if (device.getTypeDevice() == 10002 || device.getTypeDevice() == 10001) {

            // The list is emitted as one item, so subscribers receive all actions for this switch
            // together.
            List<ActionUpdate<Switch>> actions = parser.parseDevice((Switch) device);
            PublisherActionsSwitch.getPublisher().getPublishSubject().onNext(actions);
        }
    }

    @Override
    public int getCategory(Device device) {
        return 1;
    }

    @Override
    public int getIcon(Device device) {
        return 26;
    }
}
