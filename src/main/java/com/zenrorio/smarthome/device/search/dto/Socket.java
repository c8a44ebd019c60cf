/*
 * Device DTO tagged with the socket device type id, adding nothing to the base state.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

public class Socket extends LogicalDevice {


    public Socket(String nameParam, int iconParam, long id) {
        super(nameParam, iconParam, R.id.discover_device_type_socket, id);
    }

}
