/*
 * Handles smoke sensors in device discovery. filter picks matching raw devices by their cluster
 * data, and parseDevice turns one into a Sensor. sendUpdateRequest converts an edited Sensor into
 * update actions and emits them on the shared sensor publisher. getCategory and getIcon return the
 * same fixed values for every device.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ParserDeviceToActionSensor;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.PublisherActionsSensors;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorSmoke;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSensorSmoke extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        return ParserSensorSmoke.filter(device.getZcluster());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // The template carries the smoke type id, which is the same id sendUpdateRequest compares
        // against. intValue throws NullPointerException if the device id is null.
        Sensor sensorTemplate = new Sensor(device.getDevName(), device.getDvsnDvsnId(), R.id.discover_device_type_sensor_smoke, device.getDevId().intValue());
        return ParserSensorSmoke.parse(device.getZcluster(), sensorTemplate);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSensor parser = new ParserDeviceToActionSensor();
        // Any other type is ignored and nothing is emitted, and the cast below relies on this
        // check.
        if (device.getTypeDevice() == R.id.discover_device_type_sensor_smoke) {

            List<ActionUpdate<Sensor>> actions = parser.parseDevice((Sensor) device);
            PublisherActionsSensors.getPublisher().getPublishSubject().onNext(actions);
        }
    }

    @Override
    public int getCategory(Device device) {
        return 3;
    }

    @Override
    public int getIcon(Device device) {
        return 20;
    }
}
