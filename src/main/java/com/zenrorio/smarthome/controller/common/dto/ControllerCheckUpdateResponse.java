package com.zenrorio.smarthome.controller.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of check_update: the firmware version the controller can update to, empty (or absent) when there is none.
 */
public class ControllerCheckUpdateResponse {

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Returns null when the JSON had no "version" key, so check for both null and empty.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
