/*
 * Declares the Room queries for stored service rows: a bulk insert that replaces rows on conflict,
 * and a lookup of one row by service id and receiver serial.
 */
package com.zenrorio.smarthome.controller.service.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrorio.smarthome.controller.service.entity.ServicesSMH;

import java.util.List;

/**
 * Data Access Object for ServicesSMH.
 */
@Dao
public abstract class ServiceSMHDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void addServiceSMHDao(List<ServicesSMH> servicesSMHList);

    /**
     * Returns null when no row matches both the id and the receiver.
     */
    @Query("SELECT * FROM servicessmh WHERE ServicesSMH.srls_id = :iCheckSrlsId AND ServicesSMH.receiver_id = :receiver")
    public abstract ServicesSMH getSrlsSync(int iCheckSrlsId, String receiver);
}
