/*
 * Gson model of a single dev_id field; Expose keeps the field when Gson filters out unexposed
 * fields.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Devices {

    @SerializedName("dev_id")
    @Expose
    private Integer devId;

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }
}
