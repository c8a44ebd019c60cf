/*
 * Sensor create screen that also shows the chosen condition sensors and a schedule value.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.scripts.dto.IConditionSensor;

import java.util.List;

public interface IScriptSensorCreateView extends IScriptSensorCommonView {
    void setSensorAdapterData(List<IConditionSensor> sensors);
    void setScheduleValue(String value);
}
