/*
 * Value object pairing a room id with a room name for script action choices, with equality and
 * hashing on both fields so rooms can be de-duplicated in sets or compared in lists.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptActionRoom {

    /**
     * Package-private, so classes in this package can read and write the fields without the
     * setters.
     */
    int iIdRoom;
    String sRoomName;

    public ScriptActionRoom(int iIdRoom, String sRoomName) {
        this.iIdRoom = iIdRoom;
        this.sRoomName = sRoomName;
    }

    public int getiIdRoom() {
        return iIdRoom;
    }

    public void setiIdRoom(int iIdRoom) {
        this.iIdRoom = iIdRoom;
    }

    public String getsRoomName() {
        return sRoomName;
    }

    public void setsRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a subclass instance never equals a ScriptActionRoom.
        if (o == null || getClass() != o.getClass()) return false;

        ScriptActionRoom that = (ScriptActionRoom) o;

        if (iIdRoom != that.iIdRoom) return false;
        return sRoomName != null ? sRoomName.equals(that.sRoomName) : that.sRoomName == null;
    }

    @Override
    public int hashCode() {
        // Starts from the id itself. Example: id 5 with a null name gives 5*31 + 0 = 155.
        int result = iIdRoom;
        result = 31 * result + (sRoomName != null ? sRoomName.hashCode() : 0);
        return result;
    }

}
