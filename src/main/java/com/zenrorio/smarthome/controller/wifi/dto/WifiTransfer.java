/*
 * Gson shape of one network entry in a controller's WiFi list. JSON keys map to fields through
 * @SerializedName, including "protected" and "access-point", which are not legal Java names.
 * ControllerWifiDataWrapper turns each entry into a WifiItem, converting the percentage signal
 * string into a 0..3 level.
 */
package com.zenrorio.smarthome.controller.wifi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiTransfer {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("signal")
    private String signal;
    @Expose
    @SerializedName("protected")
    private Boolean protection;
    @Expose
    @SerializedName("connected")
    private Boolean connected;
    @Expose
    @SerializedName("access-point")
    private Boolean accessPoint;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Signal level in percents, value format is like 100%.
     */
    public String getSignal() {
        return signal;
    }

    /**
     * Signal level in percents, value format is like 100%.
     */
    public void setSignal(final String signal) {
        this.signal = signal;
    }

    public Boolean getProtection() {
        return protection;
    }

    public void setProtection(final Boolean protection) {
        this.protection = protection;
    }

    public Boolean getConnected() {
        return connected;
    }

    public void setConnected(final Boolean connected) {
        this.connected = connected;
    }

    public Boolean getAccessPoint() {
        return accessPoint;
    }

    public void setAccessPoint(final Boolean accessPoint) {
        this.accessPoint = accessPoint;
    }

}
