/*
 * Snapshots a Socket's connected and on states into two update actions, with connected first.
 * Performing the returned list on another Socket copies those states, and a new list is built on
 * every call.
 */
package com.zenrorio.smarthome.device.search.backend.actions.socket;

import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Socket;

import java.util.ArrayList;
import java.util.List;

public class ParserDeviceToActionSocket {

    public List<ActionUpdate<Socket>> parseDevice(Socket socket) {
        List<ActionUpdate<Socket>> listActions = new ArrayList<>();
        listActions.add(new ActionSetConnected<Socket>(socket.isConnected()));
        listActions.add(new ActionSetOnOff<Socket>(socket.isOn()));

        return listActions;
    }
}
