/*
 * Selectable sensor entry: a ModelFullSensorDevice built from a device and its room, plus the
 * sensor value chosen for it and a selection flag, exposed through IScriptDev.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.room.dto.ModelRoom;

public class ScriptSensorDeviceItem extends ModelFullSensorDevice implements IScriptDev {

    private boolean selected = false;
    private SelectedValue sensorValue;

    public ScriptSensorDeviceItem(ModelFullDeviceRoom device, ModelRoom room, SelectedValue sensorValue) {
        super(device, room);
        this.sensorValue = sensorValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean _selected) {
        this.selected = _selected;
    }

    public SelectedValue getSensorValue() {
        return sensorValue;
    }

    @Override
    public Long getDbId() {
        return getDevice().getDbId();
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public Integer getDvsn() {
        return getDevice().getDvsn();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
