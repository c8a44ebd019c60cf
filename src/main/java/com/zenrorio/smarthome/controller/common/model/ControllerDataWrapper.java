/*
 * Converts a ControllerModel into the plain Receiver entity by copying fields one to one.
 */
package com.zenrorio.smarthome.controller.common.model;

import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.entity.Receiver;

public class ControllerDataWrapper {

    /**
     * Copies each of the twelve values unchanged, with no conversion or defaults, so nulls in the
     * model stay null in the Receiver; a null argument throws NullPointerException at the first
     * getter.
     */
    public static Receiver getReceiver(ControllerModel modelReceiver) {
        Receiver receiver = new Receiver();
        receiver.id = modelReceiver.getId();
        receiver.model = modelReceiver.getModel();
        receiver.homeName = modelReceiver.getHomeName();
        receiver.ip = modelReceiver.getIp();
        receiver.port = modelReceiver.getPort();
        receiver.bssid = modelReceiver.getBssid();
        receiver.wifiName = modelReceiver.getWifiName();
        receiver.softwareVersion = modelReceiver.getSoftwareVersion();
        receiver.dreId = modelReceiver.getDreId();
        receiver.apiVersion = modelReceiver.getApiVersion();
        receiver.typeConnection = modelReceiver.getTypeConnection();
        receiver.currentConnection = modelReceiver.getCurrentConnection();
        return receiver;
    }
}
