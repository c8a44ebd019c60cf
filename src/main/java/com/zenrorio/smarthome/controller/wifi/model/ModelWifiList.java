package com.zenrorio.smarthome.controller.wifi.model;

import android.net.wifi.ScanResult;

public class ModelWifiList {

    /**
     * A network needs a password when its capabilities name a WEP, WPA (PSK, SAE) or enterprise (EAP) security.
     */
    public static boolean hasPassword(ScanResult scanResult) {
        final String capabilities = scanResult.capabilities;
        // A null capabilities string counts as an open network. The checks are case-sensitive
        // substring matches, so "[WPA2-PSK-CCMP]" matches PSK.
        return capabilities != null
                && (capabilities.contains("WEP")
                || capabilities.contains("PSK")
                || capabilities.contains("SAE")
                || capabilities.contains("EAP"));
    }
}
