/*
 * Sensor add screen that reuses the grouped device picker contract unchanged.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptSensorAddView extends IScriptActionPeripheralSelectViewNew {

}
