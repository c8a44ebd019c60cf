/*
 * Marker for mode condition sensors; adds nothing to IConditionSensor.
 */
package com.zenrorio.smarthome.modes.dto;

import com.zenrorio.smarthome.scripts.dto.IConditionSensor;

public interface IConditionSensorMode extends IConditionSensor {

}
