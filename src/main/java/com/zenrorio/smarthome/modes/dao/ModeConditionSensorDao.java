/*
 * Room DAO for ModeConditionSensor rows. It adds nothing to the operations it inherits from
 * BaseDao.
 */
package com.zenrorio.smarthome.modes.dao;

import androidx.room.Dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.modes.entity.ModeConditionSensor;

@Dao
public abstract class ModeConditionSensorDao extends BaseDao<ModeConditionSensor> {
}
