/*
 * Contract for a schedule record: an IId with Parcelable support that exposes two database keys,
 * condition and script ids, a repeat value, a weekday list, and start and end times. The times are
 * held as strings whose format this interface leaves open.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;

import java.util.List;

public interface IScheduler extends IId, Parcelable {
    Long getDbId();

    void setDbId(Long dbId);

    Long getScrtDbId();

    void setScrtDbId(Long scrtDbId);

    Integer getCondId();

    void setCondId(Integer condId);

    Integer getScrtId();

    void setScrtId(Integer scrtId);

    Integer getRepeat();

    void setRepeat(Integer repeat);

    List<Integer> getWeekdays();

    void setWeekdays(List<Integer> weekdays);

    String getStartTime();

    void setStartTime(String startTime);

    String getEndTime();

    void setEndTime(String endTime);
}
