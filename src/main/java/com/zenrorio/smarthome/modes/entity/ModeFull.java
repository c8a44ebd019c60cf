/*
 * Holds one Mode together with its action, scheduler and condition-sensor lists so they travel as
 * a single value, which IModelMode.getModeById converts into a DTO. The constructor and setters
 * store the given list references as they are, and the getters return those same references, so a
 * change made through a getter is seen by everyone who holds this object. The no-argument
 * constructor leaves all four fields null.
 */
package com.zenrorio.smarthome.modes.entity;

import java.util.List;

public class ModeFull {

    private Mode mode;
    private List<ModeAction> actionList;
    private List<ModeScheduler> schedulerList;
    private List<ModeConditionSensor> conditionSensorList;

    public ModeFull() {
    }

    public ModeFull(Mode mode, List<ModeAction> actionList,
                    List<ModeScheduler> schedulerList,
                    List<ModeConditionSensor> conditionSensorList) {
        this.mode = mode;
        this.actionList = actionList;
        this.schedulerList = schedulerList;
        this.conditionSensorList = conditionSensorList;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public List<ModeAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<ModeAction> actionList) {
        this.actionList = actionList;
    }

    public List<ModeScheduler> getSchedulerList() {
        return schedulerList;
    }

    public void setSchedulerList(List<ModeScheduler> schedulerList) {
        this.schedulerList = schedulerList;
    }

    public List<ModeConditionSensor> getConditionSensorList() {
        return conditionSensorList;
    }

    public void setConditionSensorList(List<ModeConditionSensor> conditionSensorList) {
        this.conditionSensorList = conditionSensorList;
    }
}
