/*
 * Sensor value screen that adds nothing to the common script view.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptSensorValueView extends IScriptCommonView {
}
