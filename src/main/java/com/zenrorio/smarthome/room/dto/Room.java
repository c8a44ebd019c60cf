/*
 * Maps one room of the controller's JSON onto fields through Gson's SerializedName keys, so Java
 * names can differ from wire names such as room_foto. The group list starts empty and has only a
 * getter, which returns the stored list itself, so callers add groups to it directly.
 */
package com.zenrorio.smarthome.room.dto;

import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;

import java.util.ArrayList;
import java.util.List;

/** A room as the controller sends and takes it. */
public class Room {
    @SerializedName("room_id")
    private Integer roomId;
    @SerializedName("room_name")
    private String roomName;
    @SerializedName("rmlt_rmlt_id")
    private String rmltRmltId;
    @SerializedName("room_foto")
    private Integer roomFoto;
    @SerializedName("foto_md5")
    private String fotoMd5;
    @SerializedName("groups")
    private List<Group> groups = new ArrayList<>();

    public Integer getRoomId() { return roomId; }
    public void setRoomId(Integer roomId) { this.roomId = roomId; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getRmltRmltId() { return rmltRmltId; }
    /**
     * Takes an Integer but stores its text form, so 7 becomes "7"; null stays null, while the
     * getter hands back the String.
     */
    public void setRmltRmltId(Integer rmltRmltId) { this.rmltRmltId = rmltRmltId != null ? String.valueOf(rmltRmltId) : null; }
    public Integer getRoomFoto() { return roomFoto; }
    public void setRoomFoto(Integer roomFoto) { this.roomFoto = roomFoto; }
    public String getFotoMd5() { return fotoMd5; }
    public void setFotoMd5(String fotoMd5) { this.fotoMd5 = fotoMd5; }
    public List<Group> getGroups() { return groups; }
}
