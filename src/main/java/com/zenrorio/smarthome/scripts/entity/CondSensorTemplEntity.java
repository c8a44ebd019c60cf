/*
 * Subclass of ConditionSensor adding no fields or methods of its own.
 */
package com.zenrorio.smarthome.scripts.entity;

public class CondSensorTemplEntity extends ConditionSensor {
}
