/*
 * Command that copies a stored pair onto a Sensor: the first element becomes the charge and the
 * second becomes the discharged flag. A null pair turns the action into a no-op.
 */
package com.zenrorio.smarthome.device.search.backend.actions.sensor;

import android.util.Pair;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Sensor;

public class ActionSetCharge<T extends Sensor> implements ActionUpdate<T> {

    private Pair<Integer, Boolean> pairChargeDischarged;

    public ActionSetCharge(Pair<Integer, Boolean> chargeDischarged) {
        setPairChargeDischarged(chargeDischarged);
    }

    @Override
    public void performAction(T subject) {
        // When the action was built or set with null, the subject keeps its current charge and
        // discharged values.
        if (pairChargeDischarged != null) {
            subject.setCharge(pairChargeDischarged.first);
            subject.setDischarged(pairChargeDischarged.second);
        }
    }

    public Pair<Integer, Boolean> getPairChargeDischarged() {
        return pairChargeDischarged;
    }

    public void setPairChargeDischarged(Pair<Integer, Boolean> pairChargeDischarged) {
        this.pairChargeDischarged = pairChargeDischarged;
    }
}
