/*
 * Handles sirens in device discovery. filter matches by type number alone, and parseDevice fills a
 * Siren template from the cluster data. sendUpdateRequest builds update actions with the generic
 * sensor parser and emits them on the same sensor publisher the smoke sensor uses. Category and
 * icon are fixed.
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
import com.zenrorio.smarthome.device.search.dto.Siren;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSiren;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSiren extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        // Only the type number is checked, so cluster data plays no part in matching.
        return ParserSiren.filter(device.getDvtpNum());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        Siren sirenTemplate = new Siren(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserSiren.parse(device.getZcluster(), sirenTemplate);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSensor parser = new ParserDeviceToActionSensor();
        // Devices of any other type are skipped, so no actions are emitted for them.
        if (device.getTypeDevice() == R.id.discover_device_type_siren) {

            List<ActionUpdate<Sensor>> actions = parser.parseDevice((Sensor) device);
            PublisherActionsSensors.getPublisher().getPublishSubject().onNext(actions);
        }
    }

    @Override
    public int getCategory(Device device) {
        // This fixed value is the same for every device this class handles.
        return 6;
    }

    @Override
    public int getIcon(Device device) {
        return 22;
    }
}
