/*
 * Command that, when performed, writes a stored string onto a SensorTemperature's humidity field.
 * The value defaults to the empty string until the constructor or the setter replaces it.
 */
package com.zenrorio.smarthome.device.search.backend.actions.senstemperature;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;

public class ActionSetSaturationSensor implements ActionUpdate<SensorTemperature> {

    private String saturation = "";

    public ActionSetSaturationSensor(String saturation) {
        setSaturation(saturation);
    }

    @Override
    public void performAction(SensorTemperature subject) {
        subject.setHumidity(saturation);
    }

    public String getSaturation() {
        return saturation;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }
}
