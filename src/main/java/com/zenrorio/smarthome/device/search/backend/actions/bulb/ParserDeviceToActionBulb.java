/*
 * Turns a whole Bulb into the full list of actions needed to reproduce its state. Connected,
 * on/off, brightness, color mode, hue, saturation and temperature are each captured by value when
 * parseDevice runs. Applying the list in order to another Bulb copies that snapshot onto it,
 * whereas the input parser emits only the actions for a single changed attribute.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import android.util.Log;

import com.zenrorio.smarthome.device.search.backend.actions.ActionSetConnected;
import com.zenrorio.smarthome.device.search.backend.actions.ActionSetOnOff;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

import java.util.ArrayList;
import java.util.List;

public class ParserDeviceToActionBulb {


    public List<ActionUpdate<Bulb>> parseDevice(Bulb device) {
        List<ActionUpdate<Bulb>> actions = new ArrayList<>();
        actions.add(new ActionSetConnected<>(device.isConnected()));
        actions.add(new ActionSetOnOff<>(device.isOn()));
        actions.add(new ActionSetBrightness(device.getBrightness()));
        actions.add(new ActionSetColorMode(device.isInColorMode()));
        actions.add(new ActionSetHue(device.getHue()));
        actions.add(new ActionSetSaturation(device.getSaturation()));
        actions.add(new ActionSetTemperature(device.getTemperature()));
        // Only the connected, on and brightness values are logged; the other captured values are
        // not.
        Log.w("ActCheck", "bulb.isConnected()) : " + device.isConnected());
        Log.w("ActCheck", "bulb.isOn()) : " + device.isOn());
        Log.w("ActCheck", "bulb.getBrightness()) : " + device.getBrightness());
        return actions;
    }
}
