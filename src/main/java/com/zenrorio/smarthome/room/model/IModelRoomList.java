/*
 * Contract for creating and updating rooms, each done as a server call followed by a write to the
 * local database. IModelRoom.createRoom and IModelRoom.updateRoom reach it through ModelRoomList.
 */
package com.zenrorio.smarthome.room.model;

import android.content.Context;

import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

/**
 * Интерфейс сохранения и обновления помещений.
 */

public interface IModelRoomList {
    Observable<ModelRoomList.ItemSelectedRoom> saveRoomInformation(ModelRoom oModelRoom, Context context, ConnectionService connection);

    /**
     * Returns the Group that the caller pushes to the server next for the newly stored room.
     */
    Group saveRoomIntoDataBase(Room room, ModelRoom oModelRoom);

    Observable<Long> updateRoomInformation(ModelRoom room, ConnectionService connection);

    Observable<Long> updateRoomIntoDataBase(Room room, ModelRoom oModelRoom);
}
