/*
 * Gson-mapped group record holding its own fields, the Device objects in the group and its
 * GroupZCluster entries. The coordinate getters differ from the rest: instead of returning a
 * stored null they fall back to 10, so getGroupX, getGroupY and getGroupZ always give a number
 * while the setters still accept null.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Group implements Serializable {

    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("group_name")
    @Expose
    private String  groupName;
    @SerializedName("group_x")
    @Expose
    private Integer groupX;
    @SerializedName("group_y")
    @Expose
    private Integer groupY;
    @SerializedName("group_z")
    @Expose
    private Integer groupZ;
    @SerializedName("room_room_id")
    @Expose
    private Integer roomRoomId;
    @SerializedName("grsn_grsn_id")
    @Expose
    private Integer grsnGrsnId;
    @SerializedName("grtp_grtp_id")
    @Expose
    private Integer grtpGrtpId;
    @SerializedName("devices")
    @Expose
    private List<Device> devices = new ArrayList<>();

    /**
     * The JSON key group_zcluster maps to this list; like devices it starts empty and is replaced,
     * not copied, by its setter.
     */
    @SerializedName("group_zcluster")
    @Expose
    private List<GroupZCluster> groupZClusters = new ArrayList<>();


    public List<GroupZCluster> getGroupZClusters() {
        return groupZClusters;
    }

    public void setGroupZClusters(List<GroupZCluster> groupZClusters) {
        this.groupZClusters = groupZClusters;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Assigning a null Integer to the int result throws NullPointerException during unboxing; the
     * catch swallows it and 10 is returned. Example: groupX null gives 10, groupX 3 gives 3.
     */
    public Integer getGroupX() {
        int result = 10;
        try{
            result = groupX;
        }catch (Exception e){
        }
        return result;
    }

    public void setGroupX(Integer groupX) {
        this.groupX = groupX;
    }

    /**
     * Same null fallback as getGroupX: an unset groupY reads as 10.
     */
    public Integer getGroupY() {
        int result = 10;
        try{
            result = groupY;
        }catch (Exception e){
        }
        return result;
    }

    public void setGroupY(Integer groupY) {
        this.groupY = groupY;
    }

    /**
     * Same null fallback: an unset groupZ reads as 10.
     */
    public Integer getGroupZ() {
        int result = 10;
        try{
            result = groupZ;
        }catch (Exception e){
        }
        return result;
    }

    public void setGroupZ(Integer groupZ) {
        this.groupZ = groupZ;
    }

    public Integer getRoomRoomId() {
        return roomRoomId;
    }

    public void setRoomRoomId(Integer roomRoomId) {
        this.roomRoomId = roomRoomId;
    }

    public Integer getGrsnGrsnId() {
        return grsnGrsnId;
    }

    public void setGrsnGrsnId(Integer grsnGrsnId) {
        this.grsnGrsnId = grsnGrsnId;
    }

    public Integer getGrtpGrtpId() {
        return grtpGrtpId;
    }

    public void setGrtpGrtpId(Integer grtpGrtpId) {
        this.grtpGrtpId = grtpGrtpId;
    }

    /**
     * Returns the live list; changes through it alter this group's devices.
     */
    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

}
