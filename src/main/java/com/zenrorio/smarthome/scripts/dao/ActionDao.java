/*
 * Declares the Room queries for the Action table on top of the insert, update and delete calls
 * inherited from BaseDao. Both queries that join Script and Receiver only reach actions whose
 * script belongs to a receiver with currentConnection = 1.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.scripts.entity.Action;

import java.util.List;

@Dao
public abstract class ActionDao extends BaseDao<Action> {

    @Query("DELETE FROM `Action` WHERE `Action`.scrtLocalId = :scrtLocalId")
    public abstract void deleteAllActionsForScript(String scrtLocalId);

    @Query("SELECT `Action`.* FROM `Action` INNER JOIN Script ON `Action`.scrtLocalId = Script.dbId " +
            "INNER JOIN Receiver ON Script.receiverId = Receiver.id " +
            "WHERE `Action`.id = :actId AND Receiver.currentConnection = 1")
    public abstract Action getActionById(Integer actId);

    /**
     * Keeps only the listed ids for connected receivers, so actions under other receivers are
     * never removed here.
     */
    @Query("DELETE FROM `Action` WHERE `Action`.id NOT IN (:actIdList) AND `Action`.scrtLocalId IN (SELECT Script.dbId FROM Script " +
            "INNER JOIN Receiver ON Script.receiverId = Receiver.id " +
            "WHERE Receiver.currentConnection = 1 )")
    public abstract void deleteActionIfNotExist(List<Integer> actIdList);
}
