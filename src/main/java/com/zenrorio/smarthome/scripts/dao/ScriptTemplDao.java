/*
 * Room DAO for ScriptTemplate rows. Unlike ScriptDao, it applies no receiver filter: the list read
 * returns every template with its related data in one transaction, and the delete empties the
 * whole table.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;

import java.util.List;

@Dao
public abstract class ScriptTemplDao extends BaseDao<ScriptTemplEntity> {

    @Transaction
    @Query("SELECT * FROM ScriptTemplate")
    public abstract List<ScriptTemplFull> getScriptTemplList();

    @Query("DELETE FROM ScriptTemplate")
    public abstract void deleteAllScriptTemplates();
}
