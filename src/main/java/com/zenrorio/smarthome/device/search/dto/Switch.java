/*
 * Device DTO that passes the literal 10002 as its type id instead of an R.id value.
 */
package com.zenrorio.smarthome.device.search.dto;

public class Switch extends LogicalDevice {

    public Switch(String nameParam, int iconParam, long id) {
        super(nameParam, iconParam, 10002, id);
    }



}
