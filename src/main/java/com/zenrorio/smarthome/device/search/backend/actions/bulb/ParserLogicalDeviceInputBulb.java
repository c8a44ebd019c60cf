/*
 * Maps one incoming ChangeObject to the bulb actions it implies, using seven index-aligned
 * cluster/attribute pairs. Indexes 0 and 1 hold the same pair, so a change on cluster 0x0006,
 * attribute 0x0000 yields both a connected action and an on/off action. The value is read back
 * through ParserBulb from a one-element Zcluster list. A change matching no pair yields a single
 * ActionEmpty.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.backend.ParserLogicalDevice;
import com.zenrorio.smarthome.device.search.backend.actions.ActionEmpty;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserBulb;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public class ParserLogicalDeviceInputBulb extends ParserLogicalDevice {


    /**
     * Index-aligned with possibleAttributesIds. Both arrays have seven entries, as initClusters
     * and ifCheck require.
     */
    private int[] possibleClusterIds = {
            0x0006, 0x0006, 0x0300, 0x0300, 0x0300, 0x0300, 0x0008
    };
    private int[] possibleAttributesIds = {
            0x0000, 0x0000, 0x0008, 0x0007, 0x0000, 0x0001, 0x0000,
    };

    /**
     * The checks are independent, not else-if, so every matching index contributes an action in
     * index order. For example, zclId 0x0300 with attrKey 0x0001 matches only index 5 and returns
     * a single saturation action, while 0x0300 with 0x0007 matches index 3 and returns a
     * temperature action.
     */
    public List<ActionUpdate<Bulb>> parseInputUpdate(ChangeObject changeObject) {
        List<ActionUpdate<Bulb>> actions = new ArrayList<>();
        List<Zcluster> clusters = new ArrayList<>();
        clusters.add(convertChangeObjectToZcluster(changeObject));
        if (ifCheck(changeObject,0))
            actions.add(new ActionSetConnected<>(ParserBulb.isDeviceConnected(clusters)));
        if (ifCheck(changeObject,1))
            actions.add(new ActionSetOnOff<>(ParserBulb.isDeviceOn(clusters)));
        if (ifCheck(changeObject,2))
            actions.add(new ActionSetColorMode(ParserBulb.checkIsInColorMode(clusters)));
        if (ifCheck(changeObject,3))
            actions.add(new ActionSetTemperature( ParserBulb.getTemperature(clusters)));
        if (ifCheck(changeObject,4))
            actions.add(new ActionSetHue(ParserBulb.getHue(clusters)));
        if (ifCheck(changeObject,5))
            actions.add(new ActionSetSaturation(ParserBulb.getSaturation(clusters)));
        if (ifCheck(changeObject,6))
            actions.add(new ActionSetBrightness(ParserBulb.getBrightness(clusters)));
        // Guarantees a non-empty list for changes that bypass filterNonAcceptableClusters, so
        // consumers can iterate without a size check.
        if (actions.isEmpty())
            actions.add(new ActionEmpty<>());
        return actions;
    }

    @Override
    protected int[] getPossibleClusterIds() {
        return possibleClusterIds;
    }

    @Override
    protected int[] getPossibleAttributesIds() {
        return possibleAttributesIds;
    }
}
