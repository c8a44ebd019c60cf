/*
 * Stored form of a siren's settings: the same fields as the DTO, except that strobe is an integer
 * and a receiver id is added. SirenDataWrapper converts between the two forms. It takes the
 * receiver id as a separate argument when building a Siren and drops it when building a DTO.
 */
package com.zenrorio.smarthome.device.control.siren.entity;

public class Siren {

    private Long dbId;
    private Integer devId;
    /**
     * Integer strobe flag: SirenDataWrapper writes only 1 (on) or 0 (off), and on reading treats
     * only 1 as on.
     */
    private Integer strobeState;
    private Integer soundLevel;
    private Integer duration;
    private Integer state;
    /**
     * Held only by the entity; the DTO has no such field, so the converter's caller must supply
     * it.
     */
    private String receiverId;

    public Siren() {
    }

    public Siren(Long dbId, Integer devId, Integer strobeState, Integer soundLevel, Integer duration, Integer state,String receiverId) {
        this.dbId = dbId;
        this.devId = devId;
        this.strobeState = strobeState;
        this.soundLevel = soundLevel;
        this.duration = duration;
        this.state = state;
        this.receiverId = receiverId;

    }

    /**
     * Same as the full constructor, with a null dbId.
     */
    public Siren(Integer devId, Integer strobeState, Integer soundLevel, Integer duration, Integer state, String receiverId) {
        this(null, devId, strobeState, soundLevel, duration, state,receiverId);
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Integer getStrobeState() {
        return strobeState;
    }

    public void setStrobeState(Integer strobeState) {
        this.strobeState = strobeState;
    }

    public Integer getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(Integer soundLevel) {
        this.soundLevel = soundLevel;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
