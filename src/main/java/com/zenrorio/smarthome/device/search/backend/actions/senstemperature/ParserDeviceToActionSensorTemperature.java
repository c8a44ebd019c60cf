/*
 * Snapshots a SensorTemperature into four update actions: connected, on, humidity and temperature.
 * Performing the list on another SensorTemperature copies those values. Battery and charge are not
 * included here, unlike the input parser for this type.
 */
package com.zenrorio.smarthome.device.search.backend.actions.senstemperature;

import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;

import java.util.ArrayList;
import java.util.List;

public class ParserDeviceToActionSensorTemperature {

    public List<ActionUpdate<SensorTemperature>> parseDevice(SensorTemperature subject) {
        List<ActionUpdate<SensorTemperature>> listActions = new ArrayList<>();
        listActions.add(new ActionSetConnected<SensorTemperature>(subject.isConnected()));
        listActions.add(new ActionSetOnOff<SensorTemperature>(subject.isOn()));
        // Humidity is passed to ActionSetSaturationSensor, which writes it back through
        // setHumidity.
        listActions.add(new ActionSetSaturationSensor(subject.getHumidity()));
        listActions.add(new ActionSetTemperatureSensor(subject.getTemperature()));

        return listActions;
    }
}
