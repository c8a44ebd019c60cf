/*
 * Room model that also carries the room's full device and group lists. Its constructor passes the
 * room's id, group id, sign, path and name straight to ModelRoom.
 */
package com.zenrorio.smarthome.device.list.dto;

import com.zenrorio.smarthome.room.dto.ModelRoom;

import java.util.List;

public class ModelRoomWithDevicesAndGroups extends ModelRoom {

    public ModelRoomWithDevicesAndGroups(Integer idRoom, Integer groupId, Integer roomSign, String roomPath, String roomName) {
        super(idRoom, groupId, roomSign, roomPath, roomName);
    }

    /**
     * Neither list is initialized, so both getters return null until their setters have run.
     */
    private List<ModelFullDeviceRoom> modelFullDeviceRoomList;
    private List<ModelFullGroupRoom> modelFullGroupRoomList;

    public List<ModelFullDeviceRoom> getModelFullDeviceRoomList() {
        return modelFullDeviceRoomList;
    }

    public void setModelFullDeviceRoomList(List<ModelFullDeviceRoom> modelFullDeviceRoomList) {
        this.modelFullDeviceRoomList = modelFullDeviceRoomList;
    }

    public List<ModelFullGroupRoom> getModelFullGroupRoomList() {
        return modelFullGroupRoomList;
    }

    public void setModelFullGroupRoomList(List<ModelFullGroupRoom> modelFullGroupRoomList) {
        this.modelFullGroupRoomList = modelFullGroupRoomList;
    }
}
