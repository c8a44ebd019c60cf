/*
 * Resolves a remote room id to the stored Room of the receiver currently chosen through
 * IModelReceiverAction, or to its local id. Both calls block the calling thread.
 */
package com.zenrorio.smarthome.room.dao;

import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.room.entity.Room;

public class RoomDaoWrapper {

    public static Room getRoomByRemoteId(Integer roomId) {
        ControllerModel controllerModel = IModelReceiverAction.getCurrentReceiverModel();
        Room room = DbManager.getInstance().getDatabase().roomDao().getRoomByIdSync(controllerModel.getId(), roomId);
        return room;
    }

    public static Integer getRoomLocalId(Integer idRoom) {
        // Precondition: a room with this remote id must exist for the current receiver, because
        // room.id is read without a null check.
        Room room = getRoomByRemoteId(idRoom);
        return room.id;
    }

}
