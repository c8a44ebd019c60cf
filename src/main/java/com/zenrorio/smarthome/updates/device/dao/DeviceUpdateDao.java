/*
 * Room queries for stored device updates, limited to rows whose Receiver has currentConnection =
 * 1, plus a delete of one receiver's rows.
 */
package com.zenrorio.smarthome.updates.device.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdateFull;

import java.util.List;

@Dao
public abstract class DeviceUpdateDao extends BaseDao<DeviceUpdate> {

    @Query("SELECT DeviceUpdate.* FROM DeviceUpdate INNER JOIN Receiver ON DeviceUpdate.receiverId = Receiver.id WHERE Receiver.currentConnection = 1")
    public abstract List<DeviceUpdate> getDeviceUpdates();

    /**
     * An update appears only when a Device row with devId = u.id and a CommonPeripheral of the
     * same receiver both exist, because the CommonPeripheral join is inner; roomName is null when
     * the peripheral has no group or the group no room.
     */
    @Query("SELECT u.*, cp.name AS deviceName, r.roomName AS roomName, d.dvsnNum AS dvsnNum FROM DeviceUpdate u INNER JOIN Receiver rc ON u.receiverId = rc.id LEFT JOIN Device d ON d.devId = u.id INNER JOIN CommonPeripheral cp ON d.commonPeripheralId = cp.commonId AND cp.receiverId = u.receiverId LEFT JOIN Groups g ON cp.parentGroupId = g.groupId LEFT JOIN Room r ON g.roomId = r.id WHERE rc.currentConnection = 1")
    public abstract List<DeviceUpdateFull> getDeviceUpdatesFull();

    /**
     * Used to clear a receiver's rows before its new list is inserted.
     */
    @Query("DELETE FROM DeviceUpdate WHERE receiverId = :receiverId")
    public abstract void deleteDeviceUpdatesForReceiver(String receiverId);
}
