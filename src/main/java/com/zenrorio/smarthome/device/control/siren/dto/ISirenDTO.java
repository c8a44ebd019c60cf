/*
 * Getter and setter contract for a siren's settings in memory: database id, device id, duration,
 * sound level, state, and strobe as a Boolean.
 */
package com.zenrorio.smarthome.device.control.siren.dto;

public interface ISirenDTO {

    Long getDbId();

    Integer getDevId();

    Integer getDuration();

    Integer getSoundLevel();

    Integer getState();

    Boolean getStrobeState();

    void setDbId(Long dbId);

    void setDevId(Integer devId);

    void setDuration(Integer duration);

    void setSoundLevel(Integer soundLevel);

    void setState(Integer state);

    void setStrobeState(Boolean strobeState);
}
