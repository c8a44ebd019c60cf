/*
 * Holds a device's address and id as a Gson data object. Both fields carry @Expose and map to the
 * JSON keys undev_address and dev_id, and the getters and setters read or replace them without any
 * checks.
 */
package com.zenrorio.smarthome.device.list.dto.transfer.opportunity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {
    @Expose
    @SerializedName("undev_address")
    private Integer undevAddress;

    @Expose
    @SerializedName("dev_id")
    private Integer devId;

    public Device(Integer undevAddress, Integer devId) {
        this.undevAddress = undevAddress;
        this.devId = devId;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Integer getUndevAddress() {
        return undevAddress;
    }

    public void setUndevAddress(Integer undevAddress) {
        this.undevAddress = undevAddress;
    }
}
