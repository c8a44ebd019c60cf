/*
 * Bundles one Script with its lists of Action, Scheduler and ConditionSensor records. The
 * constructor and setters store the given objects themselves, not copies. The no-argument
 * constructor leaves the script and all three lists null, so callers must check for null before
 * iterating.
 */
package com.zenrorio.smarthome.scripts.entity;

import java.util.List;

public class ScriptFull {
    private Script script;
    private List<Action> actionList;
    private List<Scheduler> schedulerList;
    private List<ConditionSensor> conditionSensorList;

    public ScriptFull() {
    }

    /**
     * Any argument may be null; nothing here replaces a null list with an empty one.
     */
    public ScriptFull(Script script, List<Action> actionList, List<Scheduler> schedulerList, List<ConditionSensor> conditionSensorList) {
        this.script = script;
        this.actionList = actionList;
        this.schedulerList = schedulerList;
        this.conditionSensorList = conditionSensorList;
    }

    public Script getScript() {
        return script;
    }

    public void setScript(Script script) {
        this.script = script;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public List<Scheduler> getSchedulerList() {
        return schedulerList;
    }

    public void setSchedulerList(List<Scheduler> schedulerList) {
        this.schedulerList = schedulerList;
    }

    public List<ConditionSensor> getConditionSensorList() {
        return conditionSensorList;
    }

    public void setConditionSensorList(List<ConditionSensor> conditionSensorList) {
        this.conditionSensorList = conditionSensorList;
    }
}
