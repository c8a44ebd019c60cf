/*
 * Plain record that links a picture path to a receiver and a local room id, along with a temporary
 * id and a local-connection flag.
 */
package com.zenrorio.smarthome.room.entity;

public class RoomPhoto {

    public Integer roomPhotoId;

    public String tempId;

    public String photoPath;

    public boolean localConnection;

    public String receiverId;

    public Integer roomId;

    public RoomPhoto() {
    }

    /**
     * roomPhotoId stays null here, and ModelRoomList always passes "" and true.
     */
    public RoomPhoto(String tempId, String photoPath, boolean localConnection, String receiverId, Integer roomId) {
        this.tempId = tempId;
        this.photoPath = photoPath;
        this.localConnection = localConnection;
        this.receiverId = receiverId;
        this.roomId = roomId;
    }
}
