/*
 * Static helpers over the receiver DAO, which they fetch through the DbManager singleton on every
 * call. The current controller is the receiver row whose current_connection is 1. The plain-return
 * methods query synchronously on the calling thread, and the Flowable and Maybe forms defer the
 * work to their subscriber. Several update and delete methods return true whatever number of rows
 * the DAO reports.
 */
package com.zenrorio.smarthome.controller.common.dao;

import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.common.model.ControllerDataWrapper;
import com.zenrorio.smarthome.databaseHelper.DbManager;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class ControllerDaoWrapper {
    /**
     * Converts the model to a Receiver entity; the DAO then clears every current flag and inserts
     * or updates it, returning true only when the id was not yet stored.
     */
    public static boolean saveNewCurrentReceiver(ControllerModel receiverNew) {
        Receiver receiver = ControllerDataWrapper.getReceiver(receiverNew);
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .setNewCurrentReceiver(receiver);
    }

    public static String getCurrentReceiverSerial() {
        final Receiver receiver = getCurrentReceiver();
        // With no current receiver this returns an empty string rather than null.
        return receiver != null ? receiver.id : "";
    }

    /**
     * Returns null when no row has current_connection equal to 1.
     */
    public static Receiver getCurrentReceiver() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiverSync();
    }

    public static ControllerModel getCurrentReceiverModel() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentModelReceiverSync();
    }

    public static ControllerModel getReceiverModel(String receiverId) {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getModelReceiverByIdSync(receiverId);
    }

    public static Receiver getReceiver(String receiverId) {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getReceiverByIdSync(receiverId);
    }

    /**
     * True when a row marked current exists; after removeCurrentConnection it is false.
     */
    public static boolean checkReceiverConnected(){
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiverSync() != null;
    }

    public static List<ControllerModel> getReceiverModelList() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getAllReceiverModels();
    }

    public static Flowable<List<ControllerModel>> getReceiverModelListFlowable() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getAllReceiverModelsFlowable();
    }

    public static List<Receiver> getReceiverList() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getAllSync();
    }

    public static Maybe<List<Receiver>> getListReceivers() {
        return DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .getAllMaybe();
    }

    /**
     * The DAO marks every row whose model_name is 'TestGateway' as current and writes the argument
     * into connection_type; the result is always true.
     */
    public static boolean updateReceiverDemoPort(String s) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverDemoPort(s);
        return true;
    }

    /**
     * This overload also stores the Wi-Fi BSSID, while the three-argument form leaves that column
     * as it is; both always return true.
     */
    public static boolean updateControllerDiscoverInfo(String controllerId,
                                                       String address, String port, String wifiBSSID) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverLocalAddress(controllerId, address, port, wifiBSSID);
        return true;
    }

    public static boolean updateControllerDiscoverInfo(String controllerId,
                                                       String address, String port) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverLocalAddress(controllerId, address, port);
        return true;
    }

    public static boolean updateReceiverWifiName(String controllerId, String wifiName) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverWifiName(controllerId, wifiName);
        return true;
    }

    public static void updateReceiverInfo(String controllerId,
                                          String name, String version, String apiVersionName) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverInfo(controllerId, name, version, apiVersionName);
    }

    public static void updateReceiverName(String controllerId, String name) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverName(controllerId, name);
    }

    /**
     * Reads the whole row, clears currentConnection and writes the entity back; an unknown id does
     * nothing.
     */
    public static void deleteReceiverConnection(String controllerId) {
        Receiver receiver = getReceiver(controllerId);
        if (receiver == null) return;
        receiver.currentConnection = 0;
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .update(receiver);
    }

    public static void resetReceiverPostedState(String receiverId) {
    }

    public static boolean updateReceiverConnectionType(String controllerId, int connectionType) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .updateReceiverConnectionType(controllerId, connectionType);
        return true;
    }

    /**
     * Returns true even when no row has that id.
     */
    public static boolean deleteReceiver(String controllerId) {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .deleteReceiverWithId(controllerId);
        return true;
    }

    /**
     * Sets current_connection to an empty string on every row, so afterwards no receiver counts as
     * current.
     */
    public static void removeCurrentConnection() {
        DbManager
                .getInstance()
                .getDatabase()
                .receiverDao()
                .resetAllReceiverCurrentStatus();
    }
}
