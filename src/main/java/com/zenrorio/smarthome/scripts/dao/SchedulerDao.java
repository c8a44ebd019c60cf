/*
 * Declares the DAO for `Scheduler` rows: writes are inherited from BaseDao, plus a query deleting
 * every row with a given `scrtLocalId`.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.Scheduler;

@Dao public abstract class SchedulerDao extends BaseDao<Scheduler> {

    @Query("DELETE FROM Scheduler WHERE Scheduler.scrtLocalId = :scrtLocalId")
    public abstract void deleteAllActionsForScript(String scrtLocalId);
}
