/*
 * Sensor edit screen that needs only the shared sensor script contract.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptSensorEditView extends IScriptSensorCommonView {

}
