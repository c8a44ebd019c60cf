/*
 * Converts one incoming ChangeObject for a socket into Socket update actions. The change becomes a
 * one-element Zcluster list. If ifCheck accepts slot 0, it yields a connected action, and if it
 * accepts slot 1, it yields an on/off action, both computed by ParserSocket. The two arrays are
 * what the base parser reads through the overridden getters.
 */
package com.zenrorio.smarthome.device.search.backend.actions.socket;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.backend.ParserLogicalDevice;
import com.zenrorio.smarthome.device.search.backend.actions.ActionEmpty;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSocket;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public class ParserLogicalDeviceInputSocket extends ParserLogicalDevice {

    /**
     * Two slots, one for each ifCheck index used below. Both slots carry the same cluster id, and
     * likewise the same attribute id.
     */
    private int[] possibleClusterIds = {
            0x0006,
            0x0006
    };
    private int[] possibleAttributesIds = {
            0x0000,
            0x0000
    };

    @Override
    protected int[] getPossibleClusterIds() {

        return possibleClusterIds;
    }

    @Override
    protected int[] getPossibleAttributesIds() {
        return possibleAttributesIds;
    }


    public List<ActionUpdate<Socket>> parseInputUpdate(ChangeObject changeObject) {
        List<ActionUpdate<Socket>> listActions = new ArrayList<>();
        List<Zcluster> zclusters = new ArrayList<>();
        zclusters.add(convertChangeObjectToZcluster(changeObject));

        if (ifCheck(changeObject, 0)) {
            listActions.add(new ActionSetConnected<Socket>(
                    ParserSocket.checkIfDeviceConnected(zclusters)));
        }
        if (ifCheck(changeObject, 1)) {
            listActions.add(new ActionSetOnOff<Socket>(
                    ParserSocket.checkIfDeviceOn(zclusters)));
        }
        // When neither slot matched, ActionEmpty is returned so the list is never empty.
        if (listActions.isEmpty()){
            listActions.add(new ActionEmpty<Socket>());
        }

        return listActions;
    }
}
