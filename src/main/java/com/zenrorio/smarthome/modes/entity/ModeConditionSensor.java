/*
 * Mode-side condition-sensor entity that extends ConditionSensor with one extra Integer, activate;
 * both constructors that take arguments pass the shared fields to the parent and then set activate
 * themselves.
 */
package com.zenrorio.smarthome.modes.entity;

import com.zenrorio.smarthome.scripts.entity.ConditionSensor;

public class ModeConditionSensor extends ConditionSensor {

    /**
     * Stays null after the no-argument constructor until setActivate is called.
     */
    private Integer activate;

    public ModeConditionSensor() {

    }

    public ModeConditionSensor(Long id, Integer startupId, Long modId, Integer zoneId, Integer typeId, Integer event, Integer cmdId, Integer param, Integer activate) {
        super(id, startupId, modId, zoneId, typeId, event, cmdId, param);
        this.activate = activate;
    }

    public ModeConditionSensor(Integer startupId, Integer zoneId, Integer typeId, Integer event, Integer cmdId, Integer param, Integer activate) {
        super(startupId, zoneId, typeId, event, cmdId, param);
        this.activate = activate;
    }

    public Integer getActivate() {
        return activate;
    }

    public void setActivate(Integer activate) {
        this.activate = activate;
    }
}
