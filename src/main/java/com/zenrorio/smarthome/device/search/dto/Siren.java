/*
 * Sensor tagged with the siren device type id, adding no fields or behaviour.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

public class Siren extends Sensor {

    public Siren(String nameParam, int iconParam, long id) {
        super(nameParam, iconParam, R.id.discover_device_type_siren, id);
    }
}
