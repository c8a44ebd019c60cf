/*
 * Turns a switch DTO into a list of two update actions. The first carries its connected flag and
 * the second its on/off flag, always in that order.
 */
package com.zenrorio.smarthome.device.search.backend.actions.switches;

import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Switch;

import java.util.ArrayList;
import java.util.List;

public class ParserDeviceToActionSwitch {

    public List<ActionUpdate<Switch>> parseDevice(Switch switchDtoParam) {
        List<ActionUpdate<Switch>> actions = new ArrayList<>();
        actions.add(new ActionSetConnected(switchDtoParam.isConnected()));
        actions.add(new ActionSetOnOff(switchDtoParam.isOn()));
        return actions;
    }

}
