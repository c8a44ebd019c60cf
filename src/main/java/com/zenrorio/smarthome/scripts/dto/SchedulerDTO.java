/*
 * Holds one scheduler entry of a script: its own and its parent script's database ids, the script
 * and condition ids, start and end times, a repeat value and the weekday list. It can be built
 * from a SchedulerTransfer, which has no database ids, and is passed through a Parcel by
 * writeToParcel and the Parcel constructor. Those two must keep the same field order. The
 * IScheduler-typed CREATOR lets ScriptDTO rebuild its scheduler list directly.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class SchedulerDTO implements IScheduler {

    protected Long dbId;
    protected Long scrtDbId;
    protected Integer scrtId;
    protected Integer condId;
    protected String startTime;
    protected String endTime;
    protected Integer repeat;
    /**
     * Starts as an empty list, but every constructor except the no-arg one overwrites it with the
     * caller's list, which may be null.
     */
    protected List<Integer> weekdays = new ArrayList<>();

    public SchedulerDTO() {
    }

    public SchedulerDTO(Long dbId, Long scrtDbId, Integer scrtId, Integer condId, String startTime, String endTime,
                        Integer repeat, List<Integer> weekdays) {
        this.dbId = dbId;
        this.scrtDbId = scrtDbId;
        this.scrtId = scrtId;
        this.condId = condId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
        this.weekdays = weekdays;
    }

    /**
     * Leaves dbId and scrtDbId null, because the transfer form has no database ids. The weekdays
     * list is the transfer's own object, not a copy, so later edits on either side show in both.
     */
    public SchedulerDTO(SchedulerTransfer scheduler) {
        this.scrtId = scheduler.getScrtId();
        this.condId = scheduler.getCondId();
        this.startTime = scheduler.getStartTime();
        this.endTime = scheduler.getEndTime();
        this.repeat = scheduler.getRepeat();
        this.weekdays = scheduler.getWeekdays();
    }

    /**
     * Convenience form for entries not yet stored, passing null for both database ids.
     */
    public SchedulerDTO(Integer scrtId, Integer condId, String startTime, String endTime, Integer repeat,
                        List<Integer> weekdays) {
        this(null, null, scrtId, condId, startTime, endTime, repeat, weekdays);
    }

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
    public Integer getScrtId() {
        return scrtId;
    }

    @Override
    public void setScrtId(Integer scrtId) {
        this.scrtId = scrtId;
    }

    /**
     * The IId identity of a scheduler is its condition id, so two entries with the same condId
     * look the same to id-based lookups.
     */
    @Override
    public Integer getId() {
        return getCondId();
    }

    @Override
    public Integer getCondId() {
        return condId;
    }

    @Override
    public void setCondId(Integer condId) {
        this.condId = condId;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public Integer getRepeat() {
        return repeat;
    }

    @Override
    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    @Override
    public List<Integer> getWeekdays() {
        return weekdays;
    }

    @Override
    public void setWeekdays(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue so that nulls survive, and strings go through
     * writeString. The sequence must match the Parcel constructor below field for field, or every
     * later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.dbId);
        dest.writeValue(this.scrtDbId);
        dest.writeValue(this.scrtId);
        dest.writeValue(this.condId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.repeat);
        dest.writeList(this.weekdays);
    }

    protected SchedulerDTO(Parcel in) {
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.scrtDbId = (Long) in.readValue(Long.class.getClassLoader());
        this.scrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.condId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.repeat = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is created before readList fills it, so after unparcelling weekdays is
        // never null, even when the writer had a null list.
        this.weekdays = new ArrayList<Integer>();
        in.readList(this.weekdays, Integer.class.getClassLoader());
    }

    /**
     * Declared as Creator of IScheduler so that createTypedArrayList in ScriptDTO yields
     * List<IScheduler> without casts. Every element it reads comes back as a SchedulerDTO.
     */
    public static final Creator<IScheduler> CREATOR = new Creator<IScheduler>() {
        @Override
        public IScheduler createFromParcel(Parcel source) {
            return new SchedulerDTO(source);
        }

        @Override
        public IScheduler[] newArray(int size) {
            return new SchedulerDTO[size];
        }
    };

}
