/*
 * Handles SensorOpen devices: ParserSensorOpen decides acceptance from the type number together
 * with the zcluster. The parsed Sensor carries the open type id and is filled from the zcluster.
 * Matching update requests are converted to sensor actions and published, and the icon and
 * category codes are constants.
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
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorOpen;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSensorOpen extends DiscoverDeviceViewModelState {

    @Override
    public boolean filter(Device device) {
        return ParserSensorOpen.filter(device.getDvtpNum(), device.getZcluster());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // sendUpdateRequest only acts on the type id given here, so the two references to the open
        // id must agree.
        Sensor sensorOpen = new Sensor(device.getDevName(), device.getDvsnDvsnId(), R.id.discover_device_type_sensor_open, device.getDevId().intValue());
        return ParserSensorOpen.parse(device.getZcluster(), sensorOpen);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice inputeDevice) {
        // Built on every call, even when the type check below fails.
        ParserDeviceToActionSensor parserDeviceToActionSensor = new ParserDeviceToActionSensor();
        // Non-open devices are ignored; open ones are cast to Sensor and their actions pushed to
        // the sensor publisher.
        if (inputeDevice.getTypeDevice() == R.id.discover_device_type_sensor_open) {
            List<ActionUpdate<Sensor>> actionList = parserDeviceToActionSensor.parseDevice((Sensor) inputeDevice);
            PublisherActionsSensors.getPublisher().getPublishSubject().onNext(actionList);
        }
    }

    @Override
    public int getIcon(Device device) {
        // Constant icon code 17 for every device.
        return 17;
    }

    @Override
    public int getCategory(Device device) {
        return 3;
    }
}
