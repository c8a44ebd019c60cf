/*
 * Declares the DAO for `ConditionSensor` rows: the basic writes come from BaseDao, and one query
 * removes every row with a given `scrtLocalId`.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;

@Dao public abstract class ConditionSensorDao extends BaseDao<ConditionSensor>  {

    @Query("DELETE FROM ConditionSensor WHERE ConditionSensor.scrtLocalId = :scrtLocalId")
    public abstract void deleteAllActionsForScript(String scrtLocalId);
}
