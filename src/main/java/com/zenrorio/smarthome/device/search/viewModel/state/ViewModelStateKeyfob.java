/*
 * Handles keyfobs: ParserKeyfob accepts a device by its type number and fills a Keyfob from its
 * zcluster. Updates reuse the sensor action path. The icon and category codes are fixed constants,
 * and the category equals the alert-button state's.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ParserDeviceToActionSensor;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.PublisherActionsSensors;
import com.zenrorio.smarthome.device.search.dto.Keyfob;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserKeyfob;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateKeyfob extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        return ParserKeyfob.filter(device.getDvtpNum());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // Built from the name, dvsnDvsnId and the id narrowed to int; a null id throws
        // NullPointerException.
        Keyfob keyfob = new Keyfob(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserKeyfob.parse(device.getZcluster(), keyfob);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSensor parserDeviceToActionSensor = new ParserDeviceToActionSensor();
        // Only the keyfob type id passes. The device is cast to Sensor because the sensor action
        // parser takes a Sensor, so that cast must hold.
        if (device.getTypeDevice() == R.id.discover_device_type_keyfob) {
            List<ActionUpdate<Sensor>> actionList = parserDeviceToActionSensor.parseDevice((Sensor) device);
            PublisherActionsSensors.getPublisher().getPublishSubject().onNext(actionList);
        }
    }

    @Override
    public int getIcon(Device device) {
        // Constant icon code, whatever the device.
        return 21;
    }

    @Override
    public int getCategory(Device device) {
        return 5;

    }
}
