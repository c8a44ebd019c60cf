/*
 * Plain record for a room stored locally. It holds a row id, the server-side room number, the
 * owning receiver, the name, the type and a picture hash string. It has no logic, and all fields
 * are public.
 */
package com.zenrorio.smarthome.room.entity;

public class Room {

    public Integer id;

    public Integer roomId;

    public String receiverId;

    public String roomName;

    public Integer roomTypeId;

    public String roomMD5;

    public Room() {
    }

    /**
     * Only id, roomName and roomTypeId are set, so roomId, receiverId and roomMD5 stay null, and
     * the roomNum argument is not stored.
     */
    public Room(Integer id, String roomName, Integer roomTypeId, String roomNum) {
        this.id = id;
        this.roomName = roomName;
        this.roomTypeId = roomTypeId;
    }

    public Room(Integer id, Integer roomId, String receiverId, String roomName, Integer roomTypeId, String roomMD5) {
        this.id = id;
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.roomName = roomName;
        this.roomTypeId = roomTypeId;
        this.roomMD5 = roomMD5;
    }

    /**
     * Leaves id null. ModelRoomList.saveRoomIntoDataBase uses this form when it adds a new row.
     */
    public Room(Integer roomId, String receiverId, String roomName, Integer roomTypeId, String roomMD5) {
        this.roomId = roomId;
        this.receiverId = receiverId;
        this.roomName = roomName;
        this.roomTypeId = roomTypeId;
        this.roomMD5 = roomMD5;
    }
}
