/*
 * Checks for a dongle by asking the receiver for the dongle version on an io thread: "0.0" maps to
 * false and any other version to true. Without connection info, the service's default connection
 * is asked.
 */
package com.zenrorio.smarthome.controller.common.model;

import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ModelDongle {

    public static Observable<Boolean> checkDongleState(ConnectionService connectionService) {
        return checkDongleState(connectionService, null);
    }

    public static Observable<Boolean> checkDongleState(ConnectionService connectionService, ConnectionInfoDTO connectionInfo) {
        return (connectionInfo != null ? connectionService.getDongleVersion(connectionInfo) : connectionService.getDongleVersion())
                .subscribeOn(Schedulers.io())
                .map(v -> !v.getVersion().equals("0.0"));
    }
}
