/*
 * Declares the Room queries that read and change the per-receiver dashboard row in the
 * DashboardState table, keyed by receiverId, alongside the insert, update and delete methods
 * inherited from BaseDao.
 */
package com.zenrorio.smarthome.dashboard.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.dashboard.entity.DashboardState;

@Dao
public abstract class DashboardStateDao extends BaseDao<DashboardState> {
    /**
     * Each update returns the number of rows changed, so 0 means no row exists yet for that
     * receiverId.
     */
    @Query("UPDATE DashboardState SET selectedTab = :tab WHERE receiverId =  :receiverId")
    public abstract int updateDashboardTab(String receiverId, int tab);

    @Query("UPDATE DashboardState SET listMode = :listMode WHERE receiverId =  :receiverId")
    public abstract int updateDashboardRoomListMode(String receiverId, int listMode);

    @Query("UPDATE DashboardState SET sortMode = :listSort WHERE receiverId =  :receiverId")
    public abstract int updateDashboardRoomListSort(String receiverId, int listSort);

    @Query("SELECT selectedTab FROM DashboardState WHERE receiverId =  :receiverId")
    public abstract Integer getDashboardTab(String receiverId);

    @Query("SELECT * FROM DashboardState WHERE receiverId =  :receiverId")
    public abstract DashboardState getDashboardRoomListState(String receiverId);
}
