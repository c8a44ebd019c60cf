/*
 * Wire form of a scheduler entry: Gson maps each field to the JSON key in its SerializedName, and
 * the same object can also travel in a Parcel. It can be built from a mode scheduler
 * (ISchedulerMode), and SchedulerDTO can be built from it. It has no database ids. Equality and
 * hashing cover all six fields, so two transfers describing the same schedule compare equal
 * wherever they came from.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.modes.dto.ISchedulerMode;

import java.util.ArrayList;
import java.util.List;

public class SchedulerTransfer implements Parcelable {

    /**
     * Expose marks each field for Gson instances that only serialize annotated fields; a field
     * added without it would be skipped by such an instance.
     */
    @SerializedName("scrt_scrt_id")
    @Expose
    private Integer scrtId;
    @SerializedName("cond_id")
    @Expose
    private Integer condId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("repeat")
    @Expose
    private Integer repeat;
    @SerializedName("weekdays")
    @Expose
    private List<Integer> weekdays = new ArrayList<>();

    public SchedulerTransfer() {
    }

    public SchedulerTransfer(Integer scrtId, Integer condId, String startTime, String endTime, Integer repeat, List<Integer> weekdays) {
        this.scrtId = scrtId;
        this.condId = condId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
        this.weekdays = weekdays;
    }

    /**
     * Copies the six schedule fields from a mode scheduler, storing its weekdays reference as
     * returned, with no copy made here.
     */
    public SchedulerTransfer(ISchedulerMode iScheduler) {
        this.scrtId = iScheduler.getScrtId();
        this.condId = iScheduler.getCondId();
        this.startTime = iScheduler.getStartTime();
        this.endTime = iScheduler.getEndTime();
        this.repeat = iScheduler.getRepeat();
        this.weekdays = iScheduler.getWeekdays();
    }

    public Integer getScrtId() {
        return scrtId;
    }

    public void setScrtId(Integer scrtId) {
        this.scrtId = scrtId;
    }

    public Integer getCondId() {
        return condId;
    }

    public void setCondId(Integer condId) {
        this.condId = condId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }

    /**
     * Uses instanceof, so a subclass instance can equal a plain SchedulerTransfer. Each field is
     * compared null-safely: both null counts as equal, and one null and one set does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SchedulerTransfer)) return false;

        SchedulerTransfer scheduler = (SchedulerTransfer) o;

        if (getScrtId() != null ? !getScrtId().equals(scheduler.getScrtId()) : scheduler.getScrtId() != null)
            return false;
        if (getCondId() != null ? !getCondId().equals(scheduler.getCondId()) : scheduler.getCondId() != null)
            return false;
        if (getStartTime() != null ? !getStartTime().equals(scheduler.getStartTime()) : scheduler.getStartTime() != null)
            return false;
        if (getEndTime() != null ? !getEndTime().equals(scheduler.getEndTime()) : scheduler.getEndTime() != null)
            return false;
        if (repeat != null ? !repeat.equals(scheduler.repeat) : scheduler.repeat != null) return false;
        // List equality is order-sensitive, so weekdays [1, 3] and [3, 1] make two schedules
        // unequal.
        return getWeekdays() != null ? getWeekdays().equals(scheduler.getWeekdays()) : scheduler.getWeekdays() == null;
    }

    /**
     * Hashes the same six fields as equals with the usual 31 multiplier, and a null field counts
     * as 0, which keeps equal objects equal in hash. Example: no-arg construction, then
     * setScrtId(1). The result goes 1, 31, 961, 29791, 923521, and the empty weekdays list hashes
     * to 1, so the total is 31*923521 + 1 = 28629152.
     */
    @Override
    public int hashCode() {
        int result = getScrtId() != null ? getScrtId().hashCode() : 0;
        result = 31 * result + (getCondId() != null ? getCondId().hashCode() : 0);
        result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
        result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
        result = 31 * result + (repeat != null ? repeat.hashCode() : 0);
        result = 31 * result + (getWeekdays() != null ? getWeekdays().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads, with writeValue for boxed numbers so
     * nulls survive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.scrtId);
        dest.writeValue(this.condId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.repeat);
        dest.writeList(this.weekdays);
    }

    protected SchedulerTransfer(Parcel in) {
        this.scrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.condId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.repeat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weekdays = new ArrayList<Integer>();
        // Fills a new list, so weekdays is non-null after unparcelling.
        in.readList(this.weekdays, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<SchedulerTransfer> CREATOR = new Parcelable.Creator<SchedulerTransfer>() {
        @Override
        public SchedulerTransfer createFromParcel(Parcel source) {
            return new SchedulerTransfer(source);
        }

        @Override
        public SchedulerTransfer[] newArray(int size) {
            return new SchedulerTransfer[size];
        }
    };

}
