/*
 * An update action that stores an integer temperature and copies it onto whichever bulb it is
 * performed on. The setter can replace the value between runs, so one instance can be reused.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class ActionSetTemperature implements ActionUpdate<Bulb> {

    private int temperature = 0;

    public ActionSetTemperature(int temperature) {
        setTemperature(temperature);
    }

    @Override
    public void performAction(Bulb subject) {
        subject.setTemperature(temperature);
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
