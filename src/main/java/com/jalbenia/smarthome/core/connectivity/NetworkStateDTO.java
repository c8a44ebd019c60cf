/*
 * Snapshot of whether Wi-Fi and mobile data were connected when
 * DeviceConnectivityHelper.getNetworkState built it. Both flags are false when no
 * ConnectivityManager was available, and there are no setters.
 */
package com.jalbenia.smarthome.core.connectivity;

public class NetworkStateDTO {

    private boolean isWifiConnected;
    private boolean isMobileConnected;

    public NetworkStateDTO(boolean isWifiConnected, boolean isMobileConnected) {
        this.isWifiConnected = isWifiConnected;
        this.isMobileConnected = isMobileConnected;
    }

    public boolean isWifiConnected() {
        return isWifiConnected;
    }

    public boolean isMobileConnected() {
        return isMobileConnected;
    }
}
