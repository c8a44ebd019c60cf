/*
 * Gson-mapped holder for a single "version" string; it stays null when the JSON has no such key.
 */
package com.zenrorio.smarthome.controller.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DongleVersion {

    @SerializedName("version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
