/*
 * Bulb-only action that switches a bulb in or out of color mode when performed. The value is
 * captured at construction and passed unchanged to Bulb.setInColorMode. It lets color-mode changes
 * travel in the same action lists as the generic device updates.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class ActionSetColorMode implements ActionUpdate<Bulb> {

    private boolean isInColorMode = false;

    public ActionSetColorMode(boolean isInColorMode) {
        setIsInColorMode(isInColorMode);
    }

    @Override
    public void performAction(Bulb subject) {
        subject.setInColorMode(isInColorMode);
    }

    public boolean isInColorMode() {
        return isInColorMode;
    }

    public void setIsInColorMode(boolean isInColorMode) {
        this.isInColorMode = isInColorMode;
    }
}
