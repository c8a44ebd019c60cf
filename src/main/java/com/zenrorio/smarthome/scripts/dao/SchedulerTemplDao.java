/*
 * Declares the DAO for SchedulerTemplEntity, adding no queries beyond what BaseDao declares.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.SchedulerTemplEntity;

@Dao public abstract class SchedulerTemplDao extends BaseDao<SchedulerTemplEntity> {
}
