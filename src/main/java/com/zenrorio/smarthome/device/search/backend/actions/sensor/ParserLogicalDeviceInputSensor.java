/*
 * Turns one incoming ChangeObject for a Sensor into the update actions it implies. The change is
 * wrapped as a one-element Zcluster list. Each slot index from 0 to 3 that ifCheck accepts then
 * adds one action, and that action's value comes from the matching ParserSensor check. The two
 * arrays below are what this subclass supplies to the base parser through the overridden getters,
 * with one cluster/attribute pair per slot.
 */
package com.zenrorio.smarthome.device.search.backend.actions.sensor;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.backend.ParserLogicalDevice;
import com.zenrorio.smarthome.device.search.backend.actions.ActionEmpty;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensor;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public class ParserLogicalDeviceInputSensor extends ParserLogicalDevice {

    /**
     * Cluster ids indexed by slot as used in parseInputUpdate: 0 is connected, 1 is on/off, 2 is
     * charge and 3 is battery. Slots 0 and 1 share the same id.
     */
    private int[] possibleClusterIds = {
            0x0500,
            0x0500,
            0x0001,
            0x0000,
    };
    /**
     * Attribute ids, index-aligned with possibleClusterIds. Slots 0 and 1 again repeat the same
     * value.
     */
    private int[] possibleAttributesIds = {
            0x0002,
            0x0002,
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

    public List<ActionUpdate<Sensor>> parseInputUpdate(ChangeObject changeObject) {
        List<ActionUpdate<Sensor>> listActions = new ArrayList<>();
        List<Zcluster> zclusters = new ArrayList<>();
        zclusters.add(convertChangeObjectToZcluster(changeObject));

        if (ifCheck(changeObject, 0)) {
            listActions.add(new ActionSetConnected<Sensor>(
                    ParserSensor.checkIsConnected(zclusters)));
        }
        if (ifCheck(changeObject, 1)) {
            listActions.add(new ActionSetOnOff<Sensor>(
                    ParserSensor.checkIsActive(zclusters)));
        }
        if (ifCheck(changeObject, 2)) {
            listActions.add(new ActionSetCharge<Sensor>(
                    ParserSensor.checkIsDischarged(zclusters)));
        }
        if (ifCheck(changeObject, 3)) {
            listActions.add(new ActionSetBattery<Sensor>(
                    ParserSensor.checkHasBattery(zclusters)));
        }
        // When no slot matched, an ActionEmpty placeholder keeps the returned list non-empty, so
        // consumers always receive at least one action.
        if (listActions.isEmpty()){
            listActions.add(new ActionEmpty<Sensor>());
        }

        return listActions;
    }
}
