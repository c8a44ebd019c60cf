/*
 * Declares Room access to the room-type table: a list of id and name shaped as ModelRoom, the full
 * entity list, an insert that replaces on conflict, and an update by key.
 */
package com.zenrorio.smarthome.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenrorio.smarthome.device.list.entity.Directories.RoomTypeList;
import com.zenrorio.smarthome.room.dto.ModelRoom;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class RoomTypeListDao {

    /**
     * The type id fills both idRoom and roomType. For example, a row with id 4 becomes a ModelRoom
     * with idRoom 4 and roomType 4.
     */
    @Query("SELECT roomtypelist.id as idRoom, roomtypelist.name as name, roomtypelist.id as roomType  FROM roomtypelist")
    public abstract Maybe<List<ModelRoom>> getAllRoomType();

    /**
     * Returns an empty list, never null, when the table is empty.
     */
    @Query("SELECT RoomTypeList.*  FROM roomtypelist")
    public abstract List<RoomTypeList> getAllRoomTypeFull();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long addRoomType(RoomTypeList roomTypeList);

    @Update
    public abstract int updateRoomTypeList(RoomTypeList roomTypeList);
}
