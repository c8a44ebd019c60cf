/*
 * Carries a Wi-Fi network name and password as a Gson object. The JSON keys are "ssid" and
 * "password". Both fields are @Expose, so they stay in the output even when Gson keeps only
 * exposed fields.
 */
package com.zenrorio.smarthome.controller.wifi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiSetupTransfer {

    @Expose
    @SerializedName("ssid")
    private String ssid;
    @Expose
    @SerializedName("password")
    private String password;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(final String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
