/*
 * Static entry points over the device update table. updateDeviceUpdateList finds the current
 * receiver, turns the DTO list into entities through DeviceUpdateDataWrapper and swaps them in,
 * while the two getters read the current connection's rows as plain entities or as joined records
 * with device name, room and dvsnNum.
 */
package com.zenrorio.smarthome.updates.device.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdateFull;
import com.zenrorio.smarthome.updates.device.utils.DeviceUpdateDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class DeviceUpdateDaoWrapper {

    /** Replaces the stored updates of the current controller with the list it sent. */
    public static boolean updateDeviceUpdateList(List<DeviceUpdate> list) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        // With no current receiver nothing is deleted and false tells the caller the list was not
        // stored.
        if (currentReceiver == null) {
            return false;
        }
        // Deleting first removes updates the controller no longer reports; this delete and the
        // insert below each run in their own transaction in the DAO.
        db.deviceUpdateDao().deleteDeviceUpdatesForReceiver(currentReceiver.id);
        // A null list becomes empty, so the call clears the receiver's updates and still returns
        // true.
        db.deviceUpdateDao().insert(DeviceUpdateDataWrapper.getDeviceUpdateEntity(list != null ? list : new ArrayList<>(), currentReceiver.id));
        return true;
    }

    /**
     * The entity type is fully qualified because the DTO DeviceUpdate is imported under the same
     * simple name.
     */
    public static List<com.zenrorio.smarthome.updates.device.entity.DeviceUpdate> getDeviceUpdates() {
        return DbManager.getInstance().getDatabase().deviceUpdateDao().getDeviceUpdates();
    }

    public static List<DeviceUpdateFull> getDeviceUpdatesFull() {
        return DbManager.getInstance().getDatabase().deviceUpdateDao().getDeviceUpdatesFull();
    }
}
