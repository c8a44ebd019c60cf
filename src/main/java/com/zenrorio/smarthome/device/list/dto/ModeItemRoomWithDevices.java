/*
 * Extends the room model with lists of full devices and groups. Both lists start empty, so the
 * getters return null only after a setter is given null.
 */
package com.zenrorio.smarthome.device.list.dto;

import com.zenrorio.smarthome.room.dto.ModelRoom;

import java.util.ArrayList;
import java.util.List;

public class ModeItemRoomWithDevices extends ModelRoom {

    private ArrayList<ModelFullDeviceRoom> modelDeviceListRoom = new ArrayList<>();

    private ArrayList<ModelFullGroupRoom> modelGroupDevicesRoom = new ArrayList<>();

    public List<ModelFullDeviceRoom> getModelDeviceListRoom() {
        return modelDeviceListRoom;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes on either side are
     * shared.
     */
    public void setModelDeviceListRoom(ArrayList<ModelFullDeviceRoom> modelDeviceListRoom) {
        this.modelDeviceListRoom = modelDeviceListRoom;
    }

    public List<ModelFullGroupRoom> getModelGroupDevicesRoom() {
        return modelGroupDevicesRoom;
    }

    public void setModelGroupDevicesRoom(ArrayList<ModelFullGroupRoom> modelGroupDevicesRoom) {
        this.modelGroupDevicesRoom = modelGroupDevicesRoom;
    }

    /**
     * addAll appends to whichever list is current, which is the caller's own list after a setter
     * call; a null argument throws NullPointerException.
     */
    public void addDevices(ArrayList<ModelFullDeviceRoom> modelFullDeviceRooms) {
        modelDeviceListRoom.addAll(modelFullDeviceRooms);
    }

}
