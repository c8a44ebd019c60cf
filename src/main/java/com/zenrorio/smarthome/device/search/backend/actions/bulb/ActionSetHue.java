/*
 * Bulb-only action that stores an integer hue and writes it unchanged to the bulb through setHue
 * when performed, with no range check.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class ActionSetHue implements ActionUpdate<Bulb> {

    private int hue = 0;

    public ActionSetHue(int hue) {
        setHue(hue);
    }

    @Override
    public void performAction(Bulb subject) {
        subject.setHue(hue);
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }
}
