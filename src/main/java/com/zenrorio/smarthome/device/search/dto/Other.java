/*
 * Catch-all device DTO carrying the other-device type id and no extra state.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

/**
 * Logical device dto
 */
public class Other extends LogicalDevice {


    public Other(String nameParam, int iconParam, long id) {
        super(nameParam, iconParam, R.id.discover_device_type_other, id);
    }
}
