/*
 * An update action that holds a brightness and writes it onto the given bulb when it is performed.
 * The value can be changed through the setter after construction, so one action can be reused.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class ActionSetBrightness implements ActionUpdate<Bulb> {

    private int brightness = 0;

    public ActionSetBrightness(int brightness) {
        setBrightness(brightness);
    }

    @Override
    public void performAction(Bulb subject) {
        subject.setBrightness(brightness);
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
