/*
 * Handles temperature sensors in device discovery. filter matches raw devices by type number and
 * cluster data, and parseDevice fills a SensorTemperature from the cluster data. sendUpdateRequest
 * turns an edited one into update actions emitted on the temperature publisher. Category and icon
 * are fixed values that do not depend on the device.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.senstemperature.ParserDeviceToActionSensorTemperature;
import com.zenrorio.smarthome.device.search.backend.actions.senstemperature.PublisherActionsSensorTemperature;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorTemperature;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSensorTemperature extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        // Unlike the smoke filter, both the type number and the cluster data are passed to the
        // parser's test.
        return ParserSensorTemperature.filter(device.getDvtpNum(),device.getZcluster());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // No type id is passed to this constructor, and intValue throws NullPointerException when
        // the device id is null.
        SensorTemperature sensorTemp = new SensorTemperature(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserSensorTemperature.parse(device.getZcluster(), sensorTemp);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSensorTemperature parser = new ParserDeviceToActionSensorTemperature();
        // Only devices reporting the temperature type are converted, and any other type produces
        // no emission.
        if (device.getTypeDevice() == R.id.discover_device_type_sensor_temp) {

            List<ActionUpdate<SensorTemperature>> actions = parser.parseDevice((SensorTemperature) device);
            PublisherActionsSensorTemperature.getPublisher().getPublishSubject().onNext(actions);
        }
    }

    @Override
    public int getCategory(Device device) {
        return 3;
    }

    @Override
    public int getIcon(Device device) {
        return 13;
    }
}
