/*
 * Carries one scenario action as flat integer ids, so Gson can serialize it under the snake_case
 * keys and Android components can pass it as a Parcelable. It can be built field by field, from an
 * IActionMode, or from an Actions object, whose Devices, Groups and Params entities collapse to
 * device ids, group ids and param values; Actions has a matching constructor that expands it back.
 * Parcel writing and reading follow one fixed field order, and equals and hashCode compare all
 * nine fields by value.
 */
package com.zenrorio.smarthome.scripts.dto.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.device.list.dto.transfer.Devices;
import com.zenrorio.smarthome.device.list.entity.Groups;
import com.zenrorio.smarthome.modes.dto.IActionMode;

import java.util.ArrayList;
import java.util.List;

public class ActionTransfer implements Parcelable {

    @Expose
    @SerializedName("act_id")
    private Integer actId;
    @Expose
    @SerializedName("mmtp_mmtp_id")
    private Integer mmtpMmtpId;
    @Expose
    @SerializedName("act_num")
    private Integer actNum;
    @Expose
    @SerializedName("oppy_key")
    private Integer oppyKey;
    @Expose
    @SerializedName("zcl_zcl_id")
    private Integer zclZclId;
    @Expose
    @SerializedName("scrt_scrt_id")
    private Integer scrtScrtId;
    /**
     * The three lists start empty so that the Actions constructor can append to them directly. The
     * setters and the all-arguments constructor can still set them to null, which the getters hide
     * but equals, hashCode and writeToParcel see as-is.
     */
    @Expose
    @SerializedName("devices")
    private List<Integer> devices = new ArrayList<>();
    @Expose
    @SerializedName("groups")
    private List<Integer> groups = new ArrayList<>();
    @Expose
    @SerializedName("params")
    private List<Integer> params = new ArrayList<>();

    public ActionTransfer() {
    }

    /**
     * The given lists are stored by reference, so later changes made by the caller show up in this
     * object.
     */
    public ActionTransfer(Integer actId, Integer mmtpMmtpId,
                          Integer actNum, Integer oppyKey,
                          Integer zclZclId, Integer scrtScrtId,
                          List<Integer> devices, List<Integer> groups,
                          List<Integer> params) {
        this.actId = actId;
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
     * The script id comes from getScrtId(), the one getter whose name differs from the field; the
     * lists are assigned exactly as the mode returns them.
     */
    public ActionTransfer(IActionMode actionMode) {
        this.actId = actionMode.getActId();
        this.mmtpMmtpId = actionMode.getMmtpMmtpId();
        this.actNum = actionMode.getActNum();
        this.oppyKey = actionMode.getOppyKey();
        this.zclZclId = actionMode.getZclZclId();
        this.scrtScrtId = actionMode.getScrtId();
        this.devices = actionMode.getDevices();
        this.groups = actionMode.getGroups();
        this.params = actionMode.getParams();

    }

    /**
     * Each Devices contributes getDevId(), each Groups getGroupId(), and each Params only
     * getValueNum(), so param ids are not carried over. The loops append to the lists created by
     * the field initializers, keeping source order: devices with ids 4 and 9 give [4, 9]. A null
     * list from any Actions getter makes the loop throw NullPointerException.
     */
    public ActionTransfer(Actions action) {
        actId = action.getActId();
        mmtpMmtpId = action.getMmtpMmtpId();
        actNum = action.getActNum();
        oppyKey = action.getOppyKey();
        zclZclId = action.getZclZclId();
        scrtScrtId = action.getScrtScrtId();

        for (Devices device : action.getDevices())
            devices.add(device.getDevId());
        for (Groups group : action.getGroups())
            groups.add(group.getGroupId());
        for (Params param : action.getParams())
            params.add(param.getValueNum());
    }

    public Integer getActId() {
        return actId;
    }

    public void setActId(final Integer actId) {
        this.actId = actId;
    }

    public Integer getMmtpMmtpId() {
        return mmtpMmtpId;
    }

    public void setMmtpMmtpId(final Integer mmtpMmtpId) {
        this.mmtpMmtpId = mmtpMmtpId;
    }

    public Integer getActNum() {
        return actNum;
    }

    public void setActNum(final Integer actNum) {
        this.actNum = actNum;
    }

    public Integer getOppyKey() {
        return oppyKey;
    }

    public void setOppyKey(final Integer oppyKey) {
        this.oppyKey = oppyKey;
    }

    public Integer getZclZclId() {
        return zclZclId;
    }

    public void setZclZclId(final Integer zclZclId) {
        this.zclZclId = zclZclId;
    }

    public Integer getScrtScrtId() {
        return scrtScrtId;
    }

    public void setScrtScrtId(final Integer scrtScrtId) {
        this.scrtScrtId = scrtScrtId;
    }

    /**
     * A null field yields a new empty list, so callers can iterate without a null check; items
     * added to that fallback are not stored here, while a non-null list is returned live.
     */
    public List<Integer> getDevices() {
        if (devices == null) {
            return new ArrayList<>();
        } else {
            return devices;
        }
    }

    public void setDevices(final List<Integer> devices) {
        this.devices = devices;
    }

    /**
     * Same null fallback as getDevices.
     */
    public List<Integer> getGroups() {
        if (groups == null) {
            return new ArrayList<>();
        }
        return groups;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    /**
     * Same null fallback as getDevices.
     */
    public List<Integer> getParams() {
        if (params == null) {
            return new ArrayList<>();
        }

        return params;
    }

    public void setParams(final List<Integer> params) {
        this.params = params;
    }

    /**
     * Reads in exactly the order writeToParcel writes: six Integers through readValue, which
     * restores nulls written by writeValue, then the three lists. Reordering either method alone
     * shifts every later field. The lists are created first because readList fills an existing
     * list instead of returning one.
     */
    protected ActionTransfer(Parcel in) {
        actId = (Integer) in.readValue(Integer.class.getClassLoader());
        mmtpMmtpId = (Integer) in.readValue(Integer.class.getClassLoader());
        actNum = (Integer) in.readValue(Integer.class.getClassLoader());
        oppyKey = (Integer) in.readValue(Integer.class.getClassLoader());
        zclZclId = (Integer) in.readValue(Integer.class.getClassLoader());
        scrtScrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = new ArrayList<>();
        in.readList(this.devices, Integer.class.getClassLoader());
        this.groups = new ArrayList<>();
        in.readList(this.groups, Integer.class.getClassLoader());
        this.params = new ArrayList<>();
        in.readList(this.params, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(actId);
        dest.writeValue(mmtpMmtpId);
        dest.writeValue(actNum);
        dest.writeValue(oppyKey);
        dest.writeValue(zclZclId);
        dest.writeValue(scrtScrtId);
        dest.writeList(devices);
        dest.writeList(groups);
        dest.writeList(params);
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ActionTransfer> CREATOR = new Parcelable.Creator<ActionTransfer>() {
        @Override
        public ActionTransfer createFromParcel(Parcel source) {
            return new ActionTransfer(source);
        }

        @Override
        public ActionTransfer[] newArray(int size) {
            return new ActionTransfer[size];
        }
    };

    /**
     * Compares the raw fields, not the getters, so an object with a null devices list is not equal
     * to one with an empty list, although getDevices() returns an empty list for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionTransfer that = (ActionTransfer) o;

        if (actId != null ? !actId.equals(that.actId) : that.actId != null) return false;
        if (mmtpMmtpId != null ? !mmtpMmtpId.equals(that.mmtpMmtpId) : that.mmtpMmtpId != null)
            return false;
        if (actNum != null ? !actNum.equals(that.actNum) : that.actNum != null) return false;
        if (oppyKey != null ? !oppyKey.equals(that.oppyKey) : that.oppyKey != null) return false;
        if (zclZclId != null ? !zclZclId.equals(that.zclZclId) : that.zclZclId != null)
            return false;
        if (scrtScrtId != null ? !scrtScrtId.equals(that.scrtScrtId) : that.scrtScrtId != null)
            return false;
        if (devices != null ? !devices.equals(that.devices) : that.devices != null) return false;
        if (groups != null ? !groups.equals(that.groups) : that.groups != null) return false;
        return params != null ? params.equals(that.params) : that.params == null;

    }

    /**
     * Combines the same nine fields as equals, with null counting as 0, so equal objects get equal
     * hash codes; changing a field or list content after using the object as a hash key changes
     * its hash.
     */
    @Override
    public int hashCode() {
        int result = actId != null ? actId.hashCode() : 0;
        result = 31 * result + (mmtpMmtpId != null ? mmtpMmtpId.hashCode() : 0);
        result = 31 * result + (actNum != null ? actNum.hashCode() : 0);
        result = 31 * result + (oppyKey != null ? oppyKey.hashCode() : 0);
        result = 31 * result + (zclZclId != null ? zclZclId.hashCode() : 0);
        result = 31 * result + (scrtScrtId != null ? scrtScrtId.hashCode() : 0);
        result = 31 * result + (devices != null ? devices.hashCode() : 0);
        result = 31 * result + (groups != null ? groups.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }
}
