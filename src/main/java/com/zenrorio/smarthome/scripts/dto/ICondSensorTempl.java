/*
 * Marker subtype of IConditionSensor with no extra members, which lets code tell template sensor
 * conditions apart by type.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface ICondSensorTempl extends IConditionSensor {

}
