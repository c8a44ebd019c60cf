/*
 * Extends the full sensor device model, built from a device and its room, with three pieces of
 * per-mode state: a SelectedValue, the id of the mode it belongs to and a selected flag. All three
 * are set in the constructor and can be changed later through plain setters.
 */
package com.zenrorio.smarthome.modes.dto;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.scripts.dto.ModelFullSensorDevice;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;

public class ModeSensorDeviceItem extends ModelFullSensorDevice {

    private SelectedValue oSelectedValue;
    private Integer modeId;
    /**
     * Primitive, so unlike modeId it cannot be null.
     */
    private boolean selected;

    public ModeSensorDeviceItem(ModelFullDeviceRoom modelFullDeviceRoom, ModelRoom modelRoom, SelectedValue selectedValue, Integer modeId, boolean selected) {
        super(modelFullDeviceRoom, modelRoom);
        this.oSelectedValue = selectedValue;
        this.modeId = modeId;
        this.selected = selected;
    }

    public SelectedValue getoSelectedValue() {
        return oSelectedValue;
    }

    public void setoSelectedValue(SelectedValue oSelectedValue) {
        this.oSelectedValue = oSelectedValue;
    }

    public Integer getModeId() {
        return modeId;
    }

    public void setModeId(Integer modeId) {
        this.modeId = modeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
