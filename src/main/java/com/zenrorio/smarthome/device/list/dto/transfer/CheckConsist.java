package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of scripts/get_scripts/used_devices: whether the device or group is used by scripts.
 */
public class CheckConsist {

    @SerializedName("result")
    @Expose
    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
