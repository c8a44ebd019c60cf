/*
 * Command object that, when performed, writes a stored battery-present flag onto any Sensor
 * subtype. The flag is fixed by the constructor or the setter and defaults to false.
 */
package com.zenrorio.smarthome.device.search.backend.actions.sensor;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Sensor;

public class ActionSetBattery<T extends Sensor> implements ActionUpdate<T> {

    private boolean hasBattery = false;

    public ActionSetBattery(boolean hasBattery) {
        setHasBattery(hasBattery);
    }

    @Override
    public void performAction(T subject) {
        subject.setHasBattery(hasBattery);
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }
}
