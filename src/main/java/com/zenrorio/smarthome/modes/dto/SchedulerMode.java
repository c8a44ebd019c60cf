/*
 * Adds a deleted flag to the script scheduler so a mode can mark a schedule for removal;
 * ModeTransfer leaves flagged schedulers out when building the server form. The flag is written
 * after the parent's Parcel fields and read back after super(in), so both sides must keep that
 * order.
 */
package com.zenrorio.smarthome.modes.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.scripts.dto.SchedulerDTO;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;

import java.util.List;

public class SchedulerMode extends SchedulerDTO implements ISchedulerMode {

    /**
     * Starts false, and the SchedulerTransfer and field constructors leave it that way.
     */
    private Boolean deleted = false;

    public SchedulerMode() {
        super();
    }

    protected SchedulerMode(Parcel in) {
        super(in);
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Typed to the interface so ModeDTO can rebuild its List<ISchedulerMode> from a Parcel.
     */
    public static final Parcelable.Creator<ISchedulerMode> CREATOR = new Parcelable.Creator<ISchedulerMode>() {
        @Override
        public ISchedulerMode createFromParcel(Parcel in) {
            return new SchedulerMode(in);
        }

        @Override
        public ISchedulerMode[] newArray(int size) {
            return new SchedulerMode[size];
        }
    };

    public SchedulerMode(SchedulerTransfer scheduleTransfer) {
        super(scheduleTransfer);
    }

    public SchedulerMode(Long dbId, Long scrtDbId, Integer scrtId, Integer id, String startTime, String endTime, Integer repeat, List<Integer> wdays) {
        super(dbId, scrtDbId, scrtId, id, startTime, endTime, repeat, wdays);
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
        dest.writeValue(this.deleted);
    }
}
