/*
 * Room DAO for Script rows. Every read query joins Receiver and keeps only scripts whose receiver
 * has currentConnection = 1, so a lookup by script id sees only the currently connected receiver's
 * scripts. The deletes take the receiver id as an argument instead. The methods returning
 * ScriptFull are marked @Transaction so that the script row and its related data are read
 * together.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.entity.ScriptFull;

import java.util.List;

@Dao
public abstract class ScriptDao extends BaseDao<Script> {

    /**
     * Returns null when no script with this id belongs to a connected receiver.
     */
    @Transaction
    @Query("SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = :id AND Receiver.currentConnection = 1")
    public abstract ScriptFull getModelScriptById(Integer id);

    @Query("SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = :id AND Receiver.currentConnection = 1")
    public abstract Script getScriptById(Integer id);

    @Transaction
    @Query("SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Receiver.currentConnection = 1")
    public abstract List<ScriptFull> getModelScriptList();

    /**
     * Gives the row key (dbId) of the script whose id matches, for the connected receiver only.
     */
    @Query("SELECT Script.dbId FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = :id AND Receiver.currentConnection = 1")
    public abstract Long getScriptDbIdById(Integer id);

    @Query("SELECT Script.name FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = :id AND Receiver.currentConnection = 1")
    public abstract String getScriptNameById(Integer id);

    /**
     * Matches on the scrtId column, not on the id column that the lookups above filter on, and
     * only within the given receiver.
     */
    @Query("DELETE FROM Script WHERE scrtId = :scrtId and receiverId = :receiverId")
    public abstract void deleteScriptsById(Integer scrtId, String receiverId);

    @Query("DELETE FROM Script WHERE receiverId = :receiverId")
    public abstract void deleteAllScriptsForReceiver(String receiverId);
}
