/*
 * Bundles an Android ScanResult with a password flag and a connection level that the caller works
 * out and passes in. Nothing here derives either value from the scan result, so both stay as given
 * until a setter replaces them.
 */
package com.zenrorio.smarthome.controller.wifi.dto;

import android.net.wifi.ScanResult;

public class ScanResultWrapper {

    private ScanResult scanResult;
    private boolean hasPassword;
    /**
     * Holds whatever integer the caller supplies; no range is enforced here.
     */
    private int connectionLevel;

    public ScanResultWrapper(ScanResult scanResult, boolean hasPassword, int connectionLevel) {
        this.scanResult = scanResult;
        this.hasPassword = hasPassword;
        this.connectionLevel = connectionLevel;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getConnectionLevel() {
        return connectionLevel;
    }

    public void setConnectionLevel(int connectionLevel) {
        this.connectionLevel = connectionLevel;
    }

}
