/*
 * Holds one action record as mutable fields plus three integer lists, and carries it between
 * Android components through the Parcelable contract of IAction. writeToParcel writes the eight
 * scalar fields with writeValue and then the three lists with writeList. The Parcel constructor
 * reads them back in exactly that order, so a new field must be added at the same position in
 * both. CREATOR is the entry point the platform calls to rebuild instances. getId exposes actId as
 * the identifier required by IId.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ActionDTO implements IAction {
    private Long dbId;
    private Integer actId;
    private Long scrtDbId;
    private Integer mmtpMmtpId;
    private Integer actNum;
    private Integer oppyKey;
    private Integer zclZclId;
    private Integer scrtScrtId;

    /**
     * The no-argument and Parcel constructors start these as empty ArrayLists. The full
     * constructor and the setters store whatever reference they are given, including null, without
     * copying it, so callers that share a list see each other's changes.
     */
    private List<Integer> devices;
    private List<Integer> groups;
    private List<Integer> params;

    @Override
    public Long getDbId() {
        return dbId;
    }

    @Override
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    @Override
    public Long getScrtDbId() {
        return scrtDbId;
    }

    @Override
    public void setScrtDbId(Long scrtDbId) {
        this.scrtDbId = scrtDbId;
    }

    @Override
    public Integer getActId() {
        return actId;
    }

    @Override
    public void setActId(Integer actId) {
        this.actId = actId;
    }

    @Override
    public Integer getMmtpMmtpId() {
        return mmtpMmtpId;
    }

    @Override
    public void setMmtpMmtpId(Integer mmtpMmtpId) {
        this.mmtpMmtpId = mmtpMmtpId;
    }

    @Override
    public Integer getActNum() {
        return actNum;
    }

    @Override
    public void setActNum(Integer actNum) {
        this.actNum = actNum;
    }

    @Override
    public Integer getOppyKey() {
        return oppyKey;
    }

    @Override
    public void setOppyKey(Integer oppyKey) {
        this.oppyKey = oppyKey;
    }

    @Override
    public Integer getZclZclId() {
        return zclZclId;
    }

    @Override
    public void setZclZclId(Integer zclZclId) {
        this.zclZclId = zclZclId;
    }

    /**
     * Reads scrtScrtId, although the interface names this pair getScrtId/setScrtId rather than
     * after the field.
     */
    @Override
    public Integer getScrtId() {
        return scrtScrtId;
    }

    @Override
    public void setScrtId(Integer scrtScrtId) {
        this.scrtScrtId = scrtScrtId;
    }

    @Override
    public List<Integer> getDevices() {
        return devices;
    }

    @Override
    public void setDevices(List<Integer> devices) {
        this.devices = devices;
    }

    @Override
    public List<Integer> getGroups() {
        return groups;
    }

    @Override
    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    @Override
    public List<Integer> getParams() {
        return params;
    }

    @Override
    public void setParams(List<Integer> params) {
        this.params = params;
    }

    /**
     * Starting the lists empty lets callers add to getDevices(), getGroups() and getParams() right
     * away, with no null check.
     */
    public ActionDTO() {
        devices = new ArrayList<>();
        groups = new ArrayList<>();
        params = new ArrayList<>();
    }

    public ActionDTO(
            Long dbId,
            Integer actId,
            Long scrtDbId,
            Integer mmtpMmtpId,
            Integer actNum,
            Integer oppyKey,
            Integer zclZclId,
            Integer scrtScrtId,
            List<Integer> devices,
            List<Integer> groups,
            List<Integer> params) {
        this.dbId = dbId;
        this.actId = actId;
        this.scrtDbId = scrtDbId;
        this.mmtpMmtpId = mmtpMmtpId;
        this.actNum = actNum;
        this.oppyKey = oppyKey;
        this.zclZclId = zclZclId;
        this.scrtScrtId = scrtScrtId;
        this.devices = devices;
        this.groups = groups;
        this.params = params;
    }

    /**
     * Builds an action that is not yet tied to stored rows: dbId and scrtDbId are passed to the
     * full constructor as null.
     */
    public ActionDTO (
            Integer actId,
            Integer mmtpMmtpId,
            Integer actNum,
            Integer oppyKey,
            Integer zclZclId,
            Integer scrtScrtId,
            List<Integer> devices,
            List<Integer> groups,
            List<Integer> params
    ) {
        this(null, actId, null, mmtpMmtpId, actNum, oppyKey, zclZclId, scrtScrtId, devices, groups, params);
    }

    /**
     * Identity for IId is actId, so every action whose actId is null reports a null id.
     */
    @Override
    public Integer getId() {
        return getActId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which is what lets a null field survive
        // the round trip and be read back as null.
        dest.writeValue(this.dbId);
        dest.writeValue(this.actId);
        dest.writeValue(this.scrtDbId);
        dest.writeValue(this.mmtpMmtpId);
        dest.writeValue(this.actNum);
        dest.writeValue(this.oppyKey);
        dest.writeValue(this.zclZclId);
        dest.writeValue(this.scrtScrtId);
        // The lists go last, after all the scalars, and their order (devices, groups, params) must
        // match the reads in the Parcel constructor.
        dest.writeList(this.devices);
        dest.writeList(this.groups);
        dest.writeList(this.params);
    }

    /**
     * Reads the scalars in the order writeToParcel wrote them. If the order shifted, a value would
     * be cast into the wrong field or a ClassCastException would be thrown.
     */
    protected ActionDTO(Parcel in) {
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.actId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrtDbId = (Long) in.readValue(Long.class.getClassLoader());
        this.mmtpMmtpId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oppyKey = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zclZclId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrtScrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so each list is created fresh before its
        // contents are read.
        this.devices = new ArrayList<>();
        this.groups = new ArrayList<>();
        this.params = new ArrayList<>();
        in.readList(this.devices, Integer.class.getClassLoader());
        in.readList(this.groups, Integer.class.getClassLoader());
        in.readList(this.params, Integer.class.getClassLoader());
    }

    /**
     * Typed to IAction so that interface-typed holders can unparcel it. newArray still returns an
     * ActionDTO array, which is assignable to IAction[].
     */
    public static final Creator<IAction> CREATOR = new Creator<IAction>() {
        @Override
        public IAction createFromParcel(Parcel source) {
            return new ActionDTO(source);
        }

        @Override
        public IAction[] newArray(int size) {
            return new ActionDTO[size];
        }
    };
}
