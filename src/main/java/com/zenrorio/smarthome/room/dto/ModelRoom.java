/*
 * A mutable bean for one room: a local id, a server-side id, a linked group id, a background
 * picture path, a name and a type. Each constructor fills a different subset of fields, and any
 * field it skips stays null, except path, which starts as an empty string. getId reports the
 * server-side id rather than the local one. toString returns only the name, so the object shows as
 * its name wherever it is rendered as text.
 */
package com.zenrorio.smarthome.room.dto;

import com.zenrorio.smarthome.common.data.IId;

public class ModelRoom implements IId {

    /**
     * No constructor sets this field, so it stays null until setRemoteIdRoom is called, and getId
     * returns null until then.
     */
    private Integer remoteIdRoom;
    // Локальный номер комнаты
    private Integer idRoom;
    // Номер группы связанной с комнатой
    private Integer groupId;
    // Путь к изображению, которе выбрал пользователь для помещения
    private String path = "";
    // Служебное наименование комнаты
    private String name;
    // Тип комнаты - спальня, кухня и т.д.
    private Integer roomType;

    /**
     * Sets both strings to "" so a freshly built room never has a null path or name.
     */
    public ModelRoom() {
        this.path = "";
        this.name = "";
    }

    public ModelRoom(int iIdRoom, int iGroupId, String sPath, String sName) {
        this.idRoom = iIdRoom;
        this.groupId = iGroupId;
        this.path = sPath;
        this.name = sName;
    }

    public ModelRoom(Integer idRoom, Integer groupId, Integer roomType, String path, String name) {
        this.idRoom = idRoom;
        this.groupId = groupId;
        this.roomType = roomType;
        this.path = path;
        this.name = name;
    }

    /**
     * groupId and roomType stay null here, while path keeps its "" initializer.
     */
    public ModelRoom(int idRoom, String name) {
        this.idRoom = idRoom;
        this.name = name;
    }

    public ModelRoom(Integer idRoom, Integer roomType, String name) {
        this.idRoom = idRoom;
        this.roomType = roomType;
        this.name = name;
    }

    public ModelRoom(String sPath, String sName) {
        this.path = sPath;
        this.name = sName;
    }

    public Integer getRemoteIdRoom() {
        return remoteIdRoom;
    }

    public void setRemoteIdRoom(Integer remoteIdRoom) {
        this.remoteIdRoom = remoteIdRoom;
    }

    public Integer getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(Integer idRoom) {
        this.idRoom = idRoom;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRoomType() {
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    /**
     * This returns null when the object was built with a null name or after setName(null).
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * IId identity is the server-side id, not idRoom, so two rooms that share a local id still
     * differ when their remote ids differ.
     */
    @Override
    public Integer getId() {
        return remoteIdRoom;
    }
}
