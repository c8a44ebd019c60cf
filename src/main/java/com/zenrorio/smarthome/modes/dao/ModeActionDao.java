/*
 * Room DAO for ModeAction rows. It declares nothing of its own and relies on the operations from
 * BaseDao.
 */
package com.zenrorio.smarthome.modes.dao;

import androidx.room.Dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.modes.entity.ModeAction;

@Dao
public abstract class ModeActionDao extends BaseDao<ModeAction> {
}
