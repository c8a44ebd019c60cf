/*
 * Maps one incoming ChangeObject for a temperature sensor to SensorTemperature update actions. The
 * change is wrapped as a one-element Zcluster list. For each slot from 0 to 4 that ifCheck
 * accepts, one action is built from the matching ParserSensorTemperature check, in the order
 * connected, temperature, humidity, charge and battery. Charge and battery reuse the generic
 * Sensor actions, whose type bound requires SensorTemperature to be a Sensor subtype. The arrays
 * give the base parser one cluster/attribute pair per slot.
 */
package com.zenrorio.smarthome.device.search.backend.actions.senstemperature;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.backend.ParserLogicalDevice;
import com.zenrorio.smarthome.device.search.backend.actions.ActionEmpty;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ActionSetBattery;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ActionSetCharge;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorTemperature;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public class ParserLogicalDeviceInputSensorTemperature extends ParserLogicalDevice {
    /**
     * Cluster ids indexed by slot as in parseInputUpdate. Slots 0 and 1 repeat the same id.
     */
    private int[] possibleClusterIds = {
            0x0402,
            0x0402,
            0x0405,
            0x0001,
            0x0000,
    };
    /**
     * Attribute ids, index-aligned with possibleClusterIds. Slots 0 to 2 all use the same
     * attribute id, and slot 2 differs from slots 0 and 1 only by its cluster.
     */
    private int[] possibleAttributesIds = {
            0x0000,
            0x0000,
            0x0000,
            0x0021,
            0x0007,
    };

    @Override
    protected int[] getPossibleClusterIds() {
        return possibleClusterIds;
    }

    @Override
    protected int[] getPossibleAttributesIds() {
        return possibleAttributesIds;
    }

    public List<ActionUpdate<SensorTemperature>> parseInputUpdate(ChangeObject changeObject) {
        List<ActionUpdate<SensorTemperature>> listActions = new ArrayList<>();
        List<Zcluster> zclusters = new ArrayList<>();
        zclusters.add(convertChangeObjectToZcluster(changeObject));

        if (ifCheck(changeObject, 0)) {
            listActions.add(new ActionSetConnected<SensorTemperature>(
                    ParserSensorTemperature.checkIfDeviceConnected(zclusters)));
        }
        if (ifCheck(changeObject, 1)) {
            listActions.add(new ActionSetTemperatureSensor(
                    ParserSensorTemperature.checkTemperature(zclusters)));
        }
        if (ifCheck(changeObject, 2)) {
            listActions.add(new ActionSetSaturationSensor(
                    ParserSensorTemperature.checkHumidity(zclusters)));
        }
        if (ifCheck(changeObject, 3)) {
            listActions.add(new ActionSetCharge<SensorTemperature>(
                    ParserSensorTemperature.checkIsDischarged(zclusters)));
        }
        if (ifCheck(changeObject, 4)) {
            listActions.add(new ActionSetBattery<SensorTemperature>(
                    ParserSensorTemperature.checkHasBattery(zclusters)));
        }
        // If no slot matched, an ActionEmpty keeps the result non-empty.
        if (listActions.isEmpty()){
            listActions.add(new ActionEmpty<SensorTemperature>());
        }

        return listActions;
    }

}
