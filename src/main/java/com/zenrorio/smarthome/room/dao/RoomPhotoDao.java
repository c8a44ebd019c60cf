/*
 * Declares Room access to room photos: an insert that replaces on conflict, an update by primary
 * key, a lookup by receiver and room id, and a list of stored photo paths.
 */
package com.zenrorio.smarthome.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenrorio.smarthome.room.entity.RoomPhoto;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class RoomPhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long addRoomPhoto(RoomPhoto roomPhoto);

    @Update
    public abstract int updateRoomPhoto(RoomPhoto roomPhoto);

    /**
     * Completes empty when no photo matches. If several rows match, only the first is used.
     */
    @Query("SELECT * FROM roomphoto WHERE receiverId = :currentId AND roomId = :idRoom")
    public abstract Maybe<RoomPhoto> getRoomPhotoById(String currentId, Integer idRoom);

    /**
     * Not filtered by receiver, so it returns the paths of every receiver, with null paths kept as
     * null entries.
     */
    @Query("SELECT roomphoto.photoPath FROM roomphoto ")
    public abstract List<String> getAllRoomPhotosPathList();

}
