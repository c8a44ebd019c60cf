/*
 * Shows a list of condition sensors that the presenter replaces and then redraws.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.scripts.dto.IConditionSensor;

import java.util.List;

public interface IScriptSensorListView extends IScriptCommonView {
    void setAdapterData(List<IConditionSensor> sensors);

    void updateAdapter();
}
