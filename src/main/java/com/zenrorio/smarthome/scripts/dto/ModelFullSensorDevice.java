/*
 * Pairs a full device record with its room so that a sensor device can be shown as an IId/IName
 * item. Id and name come from the wrapped device, and the room is only held and handed back. Both
 * fields are set once in the constructor and have no setters.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.room.dto.ModelRoom;

public class ModelFullSensorDevice implements IId, IName {

    private ModelFullDeviceRoom device;
    private ModelRoom room;

    public ModelFullSensorDevice(ModelFullDeviceRoom device, ModelRoom room) {
        this.device = device;
        this.room = room;
    }

    public ModelFullDeviceRoom getDevice() {
        return device;
    }

    public ModelRoom getRoom() {
        return room;
    }

    @Override
    public Integer getId() {
        // Converts devId through intValue into a boxed Integer; with no device the id is null
        // rather than an exception.
        return device != null ? Integer.valueOf(device.devId.intValue()) : null;
    }

    @Override
    public String getName() {
        // Returns null when no device is wrapped; otherwise it reads the name straight from
        // commonPeripheral.
        return device != null ? device.commonPeripheral.name : null;
    }

}
