/*
 * Declares the Room queries on the energystatistic table, and every one of them is limited to one
 * receiverId and argType pair. Reads return the matching rows as one list, either all of them or
 * only those inside a day range. Writes are replacing inserts of one or many rows, and a bulk
 * delete removes every row for the pair.
 */
package com.zenrorio.smarthome.statistic.spendings.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrorio.smarthome.statistic.spendings.dto.ModelEnergyStatistic;
import com.zenrorio.smarthome.statistic.spendings.entity.EnergyStatistic;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class EnergyStatisticDao {

     @Query("SELECT * FROM energystatistic where receiverId =:receiverId and argType = :argType")
     public abstract Maybe<List<ModelEnergyStatistic>> getAllEnergyStatistic(String receiverId, Integer argType);


     /**
      * statDate and both bounds are treated as Unix-epoch seconds and compared as local calendar
      * days, with the lower bound inclusive and the upper bound exclusive; with dateLower on day
      * 10 and dateHigher on day 12, rows from days 10 and 11 match.
      */
     @Query("SELECT * FROM energystatistic where receiverId =:receiverId and argType = :argType AND  DATE(statDate, 'unixepoch','localtime') >=  DATE(:dateLower,'unixepoch','localtime') AND DATE(:dateHigher,'unixepoch','localtime') >  DATE(statDate, 'unixepoch','localtime')  ")
     public abstract Maybe<List<ModelEnergyStatistic>> getEnergyStatisticBetweenDates(String receiverId, Integer argType, String dateLower, String dateHigher);

     /**
      * A new row that clashes on a key is stored in place of the existing one, and the row id is
      * returned.
      */
     @Insert(onConflict = OnConflictStrategy.REPLACE)
     public abstract Long addEnergyStatistic(EnergyStatistic energyStatistic);


     @Insert(onConflict = OnConflictStrategy.REPLACE)
     public abstract List<Long> addEnergyStatisticList(EnergyStatistic... energyStatistic);

     /**
      * Returns how many rows were deleted, which is zero when nothing matched.
      */
     @Query("delete from energystatistic where receiverId = :receiverId and argType = :argType")
     public abstract int removeStatistic(String receiverId, Integer argType);
}
