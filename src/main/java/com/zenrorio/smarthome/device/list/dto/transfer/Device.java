/*
 * Gson-mapped device record whose fields mirror JSON keys such as dev_id, dev_name and zcluster,
 * with plain getters and setters and no logic of its own. Numeric fields are boxed Integer, so a
 * key missing from the JSON leaves the field null rather than 0, and callers must null-check
 * before unboxing. Nested clusters are held as Zcluster objects, each carrying its own attribute
 * list.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Device implements Serializable {

    @SerializedName("dev_id")
    @Expose
    private Integer   devId;
    @SerializedName("undev")
    @Expose
    private Integer   undev;
    @SerializedName("dev_name")
    @Expose
    private String    devName;
    @SerializedName("group_group_id")
    @Expose
    private Integer   groupGroupId;
    @SerializedName("dev_x")
    @Expose
    private Integer   devX;
    @SerializedName("dev_y")
    @Expose
    private Integer   devY;
    @SerializedName("dev_z")
    @Expose
    private Integer   devZ;
    @SerializedName("dvtp_num")
    @Expose
    private Integer   dvtpNum;
    @SerializedName("compozit_serial")
    @Expose
    private String    compozitSerial;
    @SerializedName("undev_address")
    @Expose
    private String    undevAddress;
    @SerializedName("dvsn_dvsn_id")
    @Expose
    private Integer   dvsnDvsnId;
    @SerializedName("ctgr_ctgr_id")
    @Expose
    private Integer   ctgrCtgrId;
    /**
     * Starts as an empty list; Gson keeps it when the key is absent because the implicit no-arg
     * constructor runs this initializer, but an explicit JSON null or setZcluster(null) makes it
     * null.
     */
    @SerializedName("zcluster")
    @Expose
    private List<Zcluster> zcluster = new ArrayList<>();

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Integer getUndev() {
        return undev;
    }

    public void setUndev(Integer undev) {
        this.undev = undev;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public Integer getGroupGroupId() {
        return groupGroupId;
    }

    public void setGroupGroupId(Integer groupGroupId) {
        this.groupGroupId = groupGroupId;
    }

    public Integer getDevX() {
        return devX;
    }

    public void setDevX(Integer devX) {
        this.devX = devX;
    }

    public Integer getDevY() {
        return devY;
    }

    public void setDevY(Integer devY) {
        this.devY = devY;
    }

    public Integer getDevZ() {
        return devZ;
    }

    public void setDevZ(Integer devZ) {
        this.devZ = devZ;
    }

    public Integer getDvtpNum() {
        return dvtpNum;
    }

    public void setDvtpNum(Integer dvtpNum) {
        this.dvtpNum = dvtpNum;
    }

    public String getCompozitSerial() {
        return compozitSerial;
    }

    public void setCompozitSerial(String compozitSerial) {
        this.compozitSerial = compozitSerial;
    }

    public String getUndevAddress() {
        return undevAddress;
    }

    public void setUndevAddress(String undevAddress) {
        this.undevAddress = undevAddress;
    }

    public Integer getDvsnDvsnId() {
        return dvsnDvsnId;
    }

    public void setDvsnDvsnId(Integer dvsnDvsnId) {
        this.dvsnDvsnId = dvsnDvsnId;
    }

    public Integer getCtgrCtgrId() {
        return ctgrCtgrId;
    }

    public void setCtgrCtgrId(Integer ctgrCtgrId) {
        this.ctgrCtgrId = ctgrCtgrId;
    }

    /**
     * Returns the stored list itself, so adding or removing clusters through it changes this
     * device.
     */
    public List<Zcluster> getZcluster() {
        return zcluster;
    }

    /**
     * Stores the given list without copying; later changes by the caller show through getZcluster.
     */
    public void setZcluster(List<Zcluster> zcluster) {
        this.zcluster = zcluster;
    }

}
