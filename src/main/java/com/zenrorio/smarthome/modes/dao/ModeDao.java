/*
 * Room query DAO for Mode rows that adds reads and deletes, keyed by id or receiver, on top of the
 * insert and update it takes from BaseDao.
 */
package com.zenrorio.smarthome.modes.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.modes.entity.Mode;
import com.zenrorio.smarthome.modes.entity.ModeFull;

import java.util.List;

@Dao
public abstract class ModeDao extends BaseDao<Mode> {
    @Transaction
    @Query("SELECT * FROM Mode WHERE id = :modeId")
    public abstract ModeFull getModelModeById(Integer modeId);


    /**
     * There is no ORDER BY, so the list comes back in whatever order SQLite returns.
     */
    @Transaction
    @Query("SELECT * FROM Mode")
    public abstract List<ModeFull> getModelModeList();


    @Query("SELECT * FROM Mode WHERE id = :idMode")
    public abstract Mode getModeById(Integer idMode);

    /**
     * Returns null, not 0, when no row matches.
     */
    @Query("SELECT activate FROM Mode WHERE id = :idMode")
    public abstract Integer getModeActivateStateById(Integer idMode);


    @Query("SELECT name FROM Mode WHERE id = :idMode")
    public abstract String getModeNameById(Integer idMode);

    @Query("SELECT name FROM Mode")
    public abstract List<String> getModeNameList();

    /**
     * modeId is matched against devLocalId, not id, and only within the given receiver.
     */
    @Query("DELETE FROM Mode WHERE devLocalId = :modeId AND receiverId = :currentReceiverId")
    public abstract void deleteModesById(Integer modeId, String currentReceiverId);

    @Query("DELETE FROM Mode WHERE receiverId = :currentReceiverId")
    public abstract void deleteAllModesForReceiver(String currentReceiverId);
}
