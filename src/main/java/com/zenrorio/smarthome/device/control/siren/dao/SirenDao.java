/*
 * Room queries that read one siren row by device and receiver ids and delete every row of one
 * receiver.
 */
package com.zenrorio.smarthome.device.control.siren.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.device.control.siren.entity.Siren;

@Dao
public abstract class SirenDao extends BaseDao<Siren> {

    @Query("SELECT * FROM Siren WHERE Siren.devId = :devId AND Siren.receiverId = :receiver")
    public abstract Siren getSirenById(int devId, String receiver);

    /**
     * Returns the number of rows deleted.
     */
    @Query(" DELETE FROM Siren WHERE Siren.receiverId = :receiverId ")
    public abstract int clearSirenForReceiver(String receiverId);

}
