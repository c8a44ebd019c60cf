/*
 * Holds one schedule record: database id, own id, scrtLocalId, a repeat number, start and end
 * times kept as strings, and a list of weekday numbers. All fields are private behind plain
 * getters and setters. No value is range-checked, so the format of a time string depends on
 * whoever sets it.
 */
package com.zenrorio.smarthome.scripts.entity;

import java.util.List;

public class Scheduler {
    private Long dbId;
    private Integer id;
    private Long scrtLocalId;
    private Integer repeat;
    private String startTime;
    private String endTime;
    private List<Integer> weekdays;

    public Scheduler() {
    }

    /**
     * Stores the caller's weekdays list itself, not a copy, so later changes to that list show up
     * here.
     */
    public Scheduler(Long dbId, Integer id, Long scrtLocalId, Integer repeat, String startTime, String endTime, List<Integer> weekdays) {
        this.dbId = dbId;
        this.id = id;
        this.scrtLocalId = scrtLocalId;
        this.repeat = repeat;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weekdays = weekdays;
    }

    /**
     * Leaves dbId and scrtLocalId null until their setters run.
     */
    public Scheduler(Integer id, Integer repeat, String startTime, String endTime, List<Integer> weekdays) {
        this.id = id;
        this.repeat = repeat;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weekdays = weekdays;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getScrtLocalId() {
        return scrtLocalId;
    }

    public void setScrtLocalId(Long scrtLocalId) {
        this.scrtLocalId = scrtLocalId;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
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

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    /**
     * Also keeps the given reference, and null is accepted.
     */
    public void setWeekdays(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }
}
