/*
 * Handles bulbs: ParserBulb decides acceptance from the device type number, while the bulb state
 * itself is parsed from the zcluster. Unlike the base class, it always reports filterAmount as
 * true and allows repeated searches. Updates go to the bulb action publisher rather than the
 * sensor one.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.bulb.ParserDeviceToActionBulb;
import com.zenrorio.smarthome.device.search.backend.actions.bulb.PublisherActionsBulb;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserBulb;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateBulb extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        return ParserBulb.filter(device.getDvtpNum());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // Built from the name, dvsnDvsnId and the id narrowed with intValue; a null device id
        // throws NullPointerException.
        Bulb bulb = new Bulb(device.getDevName(), device.getDvsnDvsnId(),device.getDevId().intValue());
        return ParserBulb.parse(device.getZcluster(), bulb);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }


    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionBulb parserDeviceToActionBulb = new ParserDeviceToActionBulb();
        // Guards on the bulb type id before the cast to Bulb; other devices are dropped without
        // publishing.
        if (device.getTypeDevice() == R.id.discover_device_type_bulb) {
            List<ActionUpdate<Bulb>> actionList = parserDeviceToActionBulb.parseDevice((Bulb) device);
            PublisherActionsBulb.getPublisher().getPublishSubject().onNext(actionList);
        }
    }

    @Override
    public boolean filterAmount(List<LogicalDevice> arrayListLogicalDevices) {
        // Overrides the base check, which is true only for a null or empty list, so the answer no
        // longer depends on the list at all.
        return true;
    }

    @Override
    public boolean canRepeatSearch() {
        return true;
    }

    @Override
    public int getIcon(Device device) {
        // Fixed icon and category codes, independent of the device argument.
        return 1;
    }

    @Override
    public int getCategory(Device device) {
        return 2;
    }


}
