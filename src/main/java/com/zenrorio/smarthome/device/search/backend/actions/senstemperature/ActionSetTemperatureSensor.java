/*
 * An update action that stores a sensor temperature as text and copies it onto whichever sensor it
 * is performed on. The value is kept as a string and never parsed, and the setter can replace it
 * before another run.
 */
package com.zenrorio.smarthome.device.search.backend.actions.senstemperature;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;

public class ActionSetTemperatureSensor implements ActionUpdate<SensorTemperature> {

    private String temperature = "";

    public ActionSetTemperatureSensor(String temperature) {
        setTemperature(temperature);
    }

    @Override
    public void performAction(SensorTemperature subject) {
        subject.setTemperature(temperature);
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
