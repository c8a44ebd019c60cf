/*
 * Gson body with one "timezone" integer, set only in the constructor. By Gson's default, a null
 * value is left out of the output.
 */
package com.zenrorio.smarthome.controller.timezone.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimezoneSetupTransfer {

    @SerializedName("timezone")
    @Expose
    private Integer timezone;

    public TimezoneSetupTransfer(Integer timezone) {
        this.timezone = timezone;
    }

    public Integer getTimezone() {
        return timezone;
    }
}
