/*
 * Handles clicks on and deletion of condition sensors in a list and, by list position, returns the
 * sensor's device and its template device.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;

public interface ISensorListModel {
    void onClick(IConditionSensor scriptTempl);

    void delete(IConditionSensor scriptTempl);

    ModelFullDeviceRoom getSensorDev(int position);

    IScriptTemplDevice getSensorDevTempl(int position);
}
