/*
 * Bulb-only action holding a float saturation that performAction writes unchanged to the bulb,
 * with no clamping or range check. The constructor routes through setSaturation, so the value can
 * still be changed before the action is applied.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class ActionSetSaturation implements ActionUpdate<Bulb> {

    private float saturation = 0;

    public ActionSetSaturation(float saturation) {
        setSaturation(saturation);
    }

    @Override
    public void performAction(Bulb subject) {
        subject.setSaturation(saturation);
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
