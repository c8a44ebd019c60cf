/*
 * Static helpers for controller WiFi: posting new credentials, and turning the controller's
 * percentage signal strings into the 0..3 level used by WifiItem.
 */
package com.zenrorio.smarthome.controller.wifi.model;

import com.zenrorio.smarthome.controller.wifi.dto.WifiSetupTransfer;
import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import io.reactivex.Observable;

public class ModelControllerWifi {

    /**
     * Wraps the credentials in a WifiSetupTransfer. When lockLocalConnection is set, the post goes
     * through a fixed LocalConnectionInfoDTO built from literal values; otherwise the
     * ConnectionService overload without connection info is used. ControllerSetupWifiSaveModel
     * passes true only outside edit mode.
     */
    public static Observable<Boolean> postWifi(String SSID, String password,
                                               boolean lockLocalConnection,
                                               ConnectionService connectionService) {
        WifiSetupTransfer wifiSetupTransfer = new WifiSetupTransfer();

        wifiSetupTransfer.setSsid(SSID);
        wifiSetupTransfer.setPassword(password);

        return lockLocalConnection
                ? connectionService.postWifi(
                new LocalConnectionInfoDTO(
                        "192.168.200.1",
                        "60000",
                        "aGksbWF4ISBrYWsgZGVsYT8="),
                wifiSetupTransfer)
                : connectionService.postWifi(wifiSetupTransfer);
    }

    /**
     * Drops the last character and parses the rest: "95%" gives 95 and level 3, "75%" gives 2,
     * "30%" gives 1 and "29%" gives 0. Text that fails to parse, such as "n/a%", also gives 0;
     * only NumberFormatException is caught.
     */
    public static int calculateSignalLevel(String sWifiSignalPercentage) {
        // Remove % symbol
        Integer signalPercentage = null;
        try {
            signalPercentage = Integer.parseInt(sWifiSignalPercentage.substring(0, sWifiSignalPercentage.length() - 1));
        } catch (NumberFormatException ex) {
        }

        if (signalPercentage != null) {
            // Maps the percentage to a level in range 0..3, 3 being the strongest.

            if (signalPercentage >= 90) {
                return 3;
            } else if (signalPercentage >= 50) {
                return 2;
            } else if (signalPercentage >= 30) {
                return 1;
            }
        }

        return 0;
    }


    /**
     * Passed as the level count to WifiManager.calculateSignalLevel, so scan results land in 0..3,
     * the same range as the parsed percentages.
     */
    public static final int WIFI_LEVEL = 4;
    public static final int SCAN_PERIOD = 7;

}
