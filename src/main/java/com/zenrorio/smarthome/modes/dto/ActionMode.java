/*
 * Extends the script action with a deleted flag for use inside a mode, and keeps that flag across
 * Parcel round trips. The parent's fields are written first and the flag last, so the Parcel
 * constructor must read in that same order. The creator returns the interface type, which lets
 * ModeDTO rebuild its action list directly as IActionMode items.
 */
package com.zenrorio.smarthome.modes.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.scripts.dto.ActionDTO;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;

import java.util.List;

public class ActionMode extends ActionDTO implements IActionMode {

    /**
     * Defaults to false, and none of the copying constructors copy it, so a copy of a deleted
     * action starts as not deleted.
     */
    private Boolean deleted = false;

    public ActionMode() {
        super();
    }

    protected ActionMode(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel appends the flag after the parent's fields;
        // readValue lets a null flag survive the trip.
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<IActionMode> CREATOR = new Parcelable.Creator<IActionMode>() {
        @Override
        public IActionMode createFromParcel(Parcel in) {
            return new ActionMode(in);
        }

        @Override
        public IActionMode[] newArray(int size) {
            return new ActionMode[size];
        }
    };

    public ActionMode(IActionMode actionMode) {
        super(actionMode.getActId(), actionMode.getMmtpMmtpId(), actionMode.getActNum(),
                actionMode.getOppyKey(), actionMode.getZclZclId(), actionMode.getScrtId(),
                actionMode.getDevices(), actionMode.getGroups(), actionMode.getParams());
    }

    public ActionMode(ActionTransfer actionTransfer) {
        super(actionTransfer.getActId(), actionTransfer.getMmtpMmtpId(), actionTransfer.getActNum(),
                actionTransfer.getOppyKey(), actionTransfer.getZclZclId(), actionTransfer.getScrtScrtId(),
                actionTransfer.getDevices(), actionTransfer.getGroups(), actionTransfer.getParams());
    }

    public ActionMode(Long dbId, Integer id, Long scrtDbId, Integer parentId, Integer order, Integer type, Integer actionServiceClusterId,
                      Integer actionServiceScriptId, List<Integer> devices, List<Integer> groups, List<Integer> params) {
        super(dbId, id, scrtDbId, parentId, order, type, actionServiceClusterId, actionServiceScriptId, devices, groups, params);
    }

    @Override
    public Boolean isDeleted() {
        return deleted;
    }

    @Override
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(deleted);
    }
}
