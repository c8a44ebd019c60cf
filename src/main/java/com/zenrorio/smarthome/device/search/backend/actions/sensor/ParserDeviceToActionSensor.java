/*
 * Snapshots a Sensor's connected, on, battery and charge state into a fresh list of update
 * actions. Performing the list on another Sensor copies those four pieces of state across.
 */
package com.zenrorio.smarthome.device.search.backend.actions.sensor;

import android.util.Pair;

import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Sensor;

import java.util.ArrayList;
import java.util.List;

public class ParserDeviceToActionSensor {

    public List<ActionUpdate<Sensor>> parseDevice(Sensor subject) {
        List<ActionUpdate<Sensor>> listActions = new ArrayList<>();
        listActions.add(new ActionSetConnected<Sensor>(subject.isConnected()));
        listActions.add(new ActionSetOnOff<Sensor>(subject.isOn()));
        listActions.add(new ActionSetBattery<Sensor>(subject.isHasBattery()));
        // Charge and discharged travel together in one Pair, so ActionSetCharge sets both in a
        // single step.
        listActions.add(new ActionSetCharge<Sensor>(new Pair<>(subject.getCharge(),subject.isDischarged())));

        return listActions;
    }
}
