/*
 * Room DAO for CondSensorTemplEntity that declares no queries of its own and relies on BaseDao.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.CondSensorTemplEntity;

@Dao
public abstract class CondSensorTemplDao extends BaseDao<CondSensorTemplEntity> {
}
