/*
 * Declares the Room queries for stored keyfob rows: inserts that replace on conflict, deletes by
 * entity or by receiver id, and reads limited to rows whose receiver is flagged as the current
 * connection.
 */
package com.zenrorio.smarthome.device.control.keyfob.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrorio.smarthome.device.control.keyfob.entity.Keyfob;

import java.util.List;

@Dao
public abstract class KeyfobDaoRoom {
    //region insert
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insertKeyFob(Keyfob keyFob);

    /**
     * Returns one row id per inserted item, in list order.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertKeyFob(List<Keyfob> keyFob);
    //endregion


    //region delete
    @Delete
    public abstract void deleteKeyFob(Keyfob keyFob);
    @Delete
    public abstract void deleteKeyFob(List<Keyfob> keyFobList);
    //endregion
    @Query("DELETE FROM Keyfob WHERE Keyfob.receiverId = :receiverId")
    public abstract void deleteAllKeyFobForReceiver(String receiverId);


    //region SELECT
    @Query("SELECT Keyfob.* FROM Keyfob " +
            "INNER JOIN Receiver ON Keyfob.receiverId = Receiver.id " +
            "WHERE Receiver.currentConnection = 1")
    public abstract List<Keyfob> getKeyfobListForReceiver();

    /**
     * Both conditions must hold: a row is returned only if its devId matches and it belongs to the
     * currently connected receiver.
     */
    @Query("SELECT Keyfob.* FROM Keyfob " +
            "INNER JOIN Receiver ON Keyfob.receiverId = Receiver.id " +
            "WHERE Keyfob.devId == :devId " +
            "AND Receiver.currentConnection = 1")
    public abstract List<Keyfob> getKeyfobListForDevice(int devId);


    //endregion
}
