/*
 * Catch-all state that accepts every device and resolves it by probing specific states in one
 * fixed order: Bulb, Socket, Siren, AlertButton, Keyfob, then SensorMove, SensorOpen,
 * SensorTemperature, SensorLeak, SensorSmoke, SensorGas and Switch. parseDevice, getIcon and
 * getCategory each walk that order with a fresh instance of every state and use the first state
 * whose filter accepts the device. When none does, they fall back to ParserOther or to
 * DeviceHelper lookups by type number. Update requests are ignored.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Other;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserOther;
import com.zenrorio.smarthome.utils.LocalizationSwap;

public class ViewModelStateOther extends DiscoverDeviceViewModelState {

    @Override
    public boolean filter(Device device) {
        // Always true, so this state never rejects a device; the real classification happens in
        // the probes of the other methods.
        return true;
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // Order decides the result when several filters accept the same device: the earliest state
        // wins, so moving a line changes how such devices are parsed. A null from the helper,
        // whether the filter rejected the device or the chosen parser returned null, moves on to
        // the next state.
        LogicalDevice logicalDevice = parseDevice(device, new ViewModelStateBulb());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSocket());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSiren());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateAlertButton());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateKeyfob());
        if (logicalDevice != null) return logicalDevice;

        //sensors
        logicalDevice = parseDevice(device, new ViewModelStateSensorMove());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSensorOpen());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSensorTemperature());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSensorLeak());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSensorSmoke());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSensorGas());
        if (logicalDevice != null) return logicalDevice;
        logicalDevice = parseDevice(device, new ViewModelStateSwitch());
        if (logicalDevice != null) return logicalDevice;

        // Reached only when every probe gave null; the generic Other is built from the same fields
        // as the specific types and filled from the zcluster.
        Other other = new Other(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserOther.parse(device.getZcluster(), other);

    }

    /**
     * Returns the state's parse result when its filter accepts the device, otherwise null as the
     * signal to try the next state.
     */
    public LogicalDevice parseDevice(Device device, DiscoverDeviceViewModelState viewModelState) {
        if (viewModelState.filter(device)) {
            return viewModelState.parseDevice(device);
        } else return null;
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        //ничего не делаем
    }

    @Override
    public int getIcon(Device device) {
        // Same probe order as parseDevice. Each state's getIcon returns a primitive int, so a
        // state whose filter accepts always yields a non-null Integer and the first accepting
        // state decides. Example: a device accepted by both the bulb filter and a sensor filter
        // gets the bulb's icon 1.
        Integer icon = getIcon(device, new ViewModelStateBulb());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSocket());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSiren());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateAlertButton());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateKeyfob());
        if (icon != null) return icon;

        //sensors
        icon = getIcon(device, new ViewModelStateSensorMove());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSensorOpen());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSensorTemperature());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSensorLeak());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSensorSmoke());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSensorGas());
        if (icon != null) return icon;

        icon = getIcon(device, new ViewModelStateSwitch());
        if (icon != null) return icon;
        // No specific state matched, so the icon comes from DeviceHelper by type number.
        return DeviceHelper.getDevSignByType(device.getDvtpNum());
    }

    /**
     * The boxed return type lets null mean the filter rejected; an accepted device gets the
     * state's int autoboxed.
     */
    public Integer getIcon(Device device, DiscoverDeviceViewModelState viewModelState) {
        if (viewModelState.filter(device)) {
            return viewModelState.getIcon(device);
        } else return null;
    }

    @Override
    public int getCategory(Device device) {
        // Mirrors getIcon's order, so icon and category come from the same state; for instance, a
        // device accepted only by the leak filter gets category 3.
        Integer category = getCategory(device, new ViewModelStateBulb());
        if(category != null) return category;

        category = getCategory(device, new ViewModelStateSocket());
        if(category != null) return category;

        category = getCategory(device, new ViewModelStateSiren());
        if(category != null) return category;

        category = getCategory(device, new ViewModelStateAlertButton());
        if(category != null) return category;

        category = getCategory(device, new ViewModelStateKeyfob());
        if(category != null) return category;

        //sensors 
        category = getCategory(device, new ViewModelStateSensorMove());
        if (category != null) return category;
        
        category = getCategory(device, new ViewModelStateSensorOpen());
        if (category != null) return category;
        
        category = getCategory(device, new ViewModelStateSensorTemperature());
        if (category != null) return category;

        category = getCategory(device, new ViewModelStateSensorLeak());
        if (category != null) return category;

        category = getCategory(device, new ViewModelStateSensorSmoke());
        if (category != null) return category;

        category = getCategory(device, new ViewModelStateSensorGas());
        if (category != null) return category;

        category = getCategory(device, new ViewModelStateSwitch());
        if (category != null) return category;
        // Fallback category from DeviceHelper by type number when no probe matched.
        return DeviceHelper.getCategoryByType(device.getDvtpNum());
    }

    /**
     * Null means rejected, the same convention as the icon and parse helpers.
     */
    public Integer getCategory(Device device, DiscoverDeviceViewModelState viewModelState) {
        if (viewModelState.filter(device)) {
            return viewModelState.getCategory(device);
        } else return null;
    }
}
