/*
 * Mutable holder implementing ISirenDTO that only stores its six values. SirenDataWrapper builds
 * it from a Siren entity and turns it back into one. Strobe is a Boolean here, while the entity
 * stores it as an integer.
 */
package com.zenrorio.smarthome.device.control.siren.dto;

public class SirenDTO implements ISirenDTO {

    private Integer devId;
    /**
     * Boolean form of the entity's integer strobe flag: SirenDataWrapper maps 1 to true and any
     * other value to false.
     */
    private Boolean strobeState;
    private Integer soundLevel;
    private Integer duration;
    /**
     * Stays null unless set or passed in, since only the six-argument constructor takes a dbId.
     */
    private Long dbId;
    private Integer state;

    public SirenDTO() {
    }

    /**
     * Leaves both dbId and state null, so only the device and its sound settings are filled.
     */
    public SirenDTO(Integer devId, Boolean strobeState, Integer soundLevel, Integer duration) {
        this.devId = devId;
        this.strobeState = strobeState;
        this.soundLevel = soundLevel;
        this.duration = duration;
    }

    public SirenDTO(Long dbId, Integer devId, Boolean strobeState, Integer soundLevel, Integer duration, Integer state) {
        this.dbId = dbId;
        this.devId = devId;
        this.strobeState = strobeState;
        this.soundLevel = soundLevel;
        this.duration = duration;
        this.state = state;
    }

    /**
     * Delegates to the full constructor with a null dbId, for values that have no database id.
     */
    public SirenDTO(Integer devId, Boolean strobeState, Integer soundLevel, Integer duration, Integer state) {
        this(null, devId, strobeState, soundLevel, duration,state);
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
    public Integer getDevId() {
        return devId;
    }

    @Override
    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    @Override
    public Boolean getStrobeState() {
        return strobeState;
    }

    @Override
    public void setStrobeState(Boolean strobeState) {
        this.strobeState = strobeState;
    }

    @Override
    public Integer getSoundLevel() {
        return soundLevel;
    }

    @Override
    public void setSoundLevel(Integer soundLevel) {
        this.soundLevel = soundLevel;
    }

    @Override
    public Integer getDuration() {
        return duration;
    }

    @Override
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public Integer getState() {
        return state;
    }

    @Override
    public void setState(Integer state) {
        this.state = state;
    }
}
