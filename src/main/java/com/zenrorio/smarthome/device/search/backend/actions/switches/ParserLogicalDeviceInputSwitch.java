/*
 * Turns one incoming ChangeObject into switch update actions. The change is converted into a
 * single Zcluster by the inherited convertChangeObjectToZcluster. The inherited ifCheck is called
 * with 0 to decide on a connected action and with 1 to decide on an on/off action. The id arrays
 * reach the base class only through the two overrides. The returned list always holds at least one
 * action.
 */
package com.zenrorio.smarthome.device.search.backend.actions.switches;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.backend.ParserLogicalDevice;
import com.zenrorio.smarthome.device.search.backend.actions.ActionEmpty;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSwitch;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public class ParserLogicalDeviceInputSwitch extends ParserLogicalDevice {

    /**
     * Paired by index with possibleAttributesIds: indices 0 and 1 both name cluster 6 and
     * attribute 0, so both checks concern the same cluster and attribute pair.
     */
    private int[] possibleClusterIds = new int[]{6, 6};
    private int[] possibleAttributesIds = new int[]{0, 0};

    /**
     * Parser of the update at input of the BE
     */
    public List<ActionUpdate<Switch>> parseInputUpdate(ChangeObject changeObject) {
        List<ActionUpdate<Switch>> actions = new ArrayList<>();

        // ParserSwitch's checks take a list of clusters, so the one converted cluster is wrapped
        // in a one-element list.
        List<Zcluster> zclusterContainer = new ArrayList<>();
        zclusterContainer.add(convertChangeObjectToZcluster(changeObject));
        if (ifCheck(changeObject, 0)) {
            actions.add(new ActionSetConnected(ParserSwitch.checkIsConnected(zclusterContainer)));
        }
        if (ifCheck(changeObject, 1)) {
            actions.add(new ActionSetOnOff(ParserSwitch.checkIsActive(zclusterContainer)));
        }

        // If neither check added an action, a lone ActionEmpty is returned, so callers never
        // receive an empty list.
        if (actions.isEmpty()) {
            actions.add(new ActionEmpty());
            return actions;
        }
        return actions;
    }

    @Override
    protected int[] getPossibleAttributesIds() {
        return possibleAttributesIds;
    }

    @Override
    protected int[] getPossibleClusterIds() {
        return possibleClusterIds;
    }
}
