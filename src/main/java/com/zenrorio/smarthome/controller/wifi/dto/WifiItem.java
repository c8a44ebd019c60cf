/*
 * Display form of one WiFi network, filled by ControllerWifiDataWrapper either from a
 * controller-reported WifiTransfer or from a phone-side ScanResult, so both sources end up on the
 * same 0..3 signal scale.
 */
package com.zenrorio.smarthome.controller.wifi.dto;

public class WifiItem {
    private String name;

    /**
     * In range 0..3, see {@link android.net.wifi.WifiManager#calculateSignalLevel}
     */
    private int signalLevel;
    /**
     * These boxed flags copy WifiTransfer values unchanged, so they can be null when the
     * controller's JSON left a key out; callers that unbox them must allow for that.
     */
    private Boolean protection;
    private Boolean connected;
    private Boolean accessPoint;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(final int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public Boolean hasProtection() {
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
