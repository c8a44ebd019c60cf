/*
 * Sensor tagged with the keyfob device type id, adding no fields or behaviour.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

public class Keyfob extends Sensor {

    public Keyfob(String nameParam, int iconParam, long devId) {
        super(nameParam, iconParam, R.id.discover_device_type_keyfob, devId);
    }
}
