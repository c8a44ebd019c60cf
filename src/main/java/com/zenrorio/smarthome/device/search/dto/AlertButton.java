/*
 * Sensor tagged with the alert-button device type id; it adds no fields or behaviour.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

public class AlertButton extends Sensor {

    public AlertButton(String nameParam, int iconParam, long devId) {
        super(nameParam, iconParam, R.id.discover_device_type_alert_button, devId);
    }
}
