/*
 * Declares the Room queries on the tariff table, each scoped by receiverId. One read returns every
 * tariff for a receiver, an insert replaces on conflict, and the deletes remove either all of a
 * receiver's rows or those matched on tariffId or on id.
 */
package com.zenrorio.smarthome.statistic.spendings.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrorio.smarthome.statistic.spendings.dto.ModelTariff;
import com.zenrorio.smarthome.statistic.spendings.entity.Tariff;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class TariffDao {
    @Query("SELECT * FROM tariff where receiverId =:receiverId")
    public abstract Maybe<List<ModelTariff>> getAllTariffs(String receiverId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long addTariff(Tariff tariff);

    /**
     * Deletes every tariff of the receiver and returns the count.
     */
    @Query("delete from tariff where receiverId = :receiverId")
    public abstract int removeTariffByBackendId(String receiverId);

    /**
     * This overload also requires the tariffId column to match, so it removes only the rows with
     * that value.
     */
    @Query("delete from tariff where receiverId = :receiverId AND tariffId = :tariffIdBackend")
    public abstract int removeTariffByBackendId(String receiverId, Integer tariffIdBackend);

    /**
     * Matches on the id column rather than tariffId.
     */
    @Query("delete from tariff where receiverId = :receiverId AND id = :roomId")
    public abstract int removeTariffByRoomId(String receiverId, Integer roomId);
}
