/*
 * Declares the Room queries for the room table, where roomId is the remote id (exposed as
 * remoteIdRoom in getAllRooms) and id is the local key. All lookups and deletes except
 * getModelRoomByIdLocal and removeFull are limited to one receiver id. Reads return either an
 * RxJava Maybe, which queries when subscribed, or a plain value computed on the calling thread.
 */
package com.zenrorio.smarthome.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.entity.Room;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class RoomDao {

    private static String TAG = "room_db";

    /**
     * The LEFT JOIN keeps rooms that have no group of type 0 and gives them a null groupId. A room
     * with two such groups appears twice.
     */
    @Query("SELECT Room.id AS idRoom, Room.roomId AS remoteIdRoom, Groups.groupId AS groupId, Room.roomName AS name, Room.roomTypeId AS roomType FROM Room LEFT JOIN Groups ON (Groups.roomId = Room.id AND Groups.groupType = 0) WHERE Room.receiverId = :currentId")
    public abstract Maybe<List<ModeItemRoomWithDevices>> getAllRooms(String currentId);

    /**
     * Completes empty when no room has this remote id for the receiver.
     */
    @Query("SELECT * FROM room WHERE roomId = :roomId AND receiverId = :currentId")
    public abstract Maybe<Room> getRoomById(String currentId, Integer roomId);

    @Query("SELECT * FROM room WHERE roomId = :roomId AND receiverId = :currentId")
    public abstract Room getRoomByIdSync(String currentId, Integer roomId);

    @Query("SELECT * FROM room WHERE id = :id")
    public abstract Maybe<Room> getModelRoomByIdLocal(Integer id);

    @Query("SELECT room.roomId AS idRoom, room.roomName AS name, room.roomTypeId AS roomType FROM room WHERE room.roomId = :roomId AND receiverId = :currentId")
    public abstract Maybe<ModelRoom> getModelRoomById(String currentId, Integer roomId);

    @Query("SELECT room.roomId AS idRoom, room.roomName AS name, room.roomTypeId AS roomType FROM room WHERE receiverId = :currentId")
    public abstract List<ModelRoom> getAllRoomsForReceiver(String currentId);

    /**
     * Returns 0 when the receiver has no rooms.
     */
    @Query("SELECT COUNT(*) FROM room WHERE receiverId = :currentId")
    public abstract int getRoomCount(String currentId);

    /**
     * Deletes every room of the receiver and returns how many rows were removed.
     */
    @Query("DELETE FROM room WHERE receiverId = :currentId")
    public abstract int removeRoom(String currentId);

    @Query("DELETE FROM room")
    public abstract int removeFull();

    /**
     * Matches on the remote roomId.
     */
    @Query("DELETE FROM room WHERE roomId = :idRoom AND receiverId = :currentId")
    public abstract int removeRoomByRemoteId(String currentId, Integer idRoom);

    /**
     * Matches on the local id, yet still only within the receiver.
     */
    @Query("DELETE FROM room WHERE id = :idRoom AND receiverId = :currentId")
    public abstract int removeRoomByLocalId(String currentId, Integer idRoom);

    /**
     * Keeps only rooms whose roomId is in list. For example, with rows 1, 2 and 3 and list [1, 3],
     * only roomId 2 is deleted. Rows of other receivers are never touched.
     */
    @Query("DELETE FROM room WHERE receiverId = :currentId AND roomId IN (SELECT room.roomId FROM room  WHERE receiverId = :currentId AND roomId NOT IN (:list))")
    public abstract int removeOldRooms(String currentId, List<Integer> list);

    /**
     * REPLACE deletes a conflicting row before inserting, so the row id returned belongs to a new
     * row, not an updated one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long addRoom(Room room);

    /**
     * Matches by primary key and returns 0 when no row has it.
     */
    @Update
    public abstract int updateRoom(Room room);
}
