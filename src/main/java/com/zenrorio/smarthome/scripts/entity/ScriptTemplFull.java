/*
 * Bundles one ScriptTemplEntity with lists of action, scheduler and sensor-condition template
 * entities in one mutable holder. Each field stays null until its setter runs. The setters store
 * the given lists and the getters return them, so callers sharing a list see each other's changes.
 * Nothing here checks that the list items match the script.
 */
package com.zenrorio.smarthome.scripts.entity;

import java.util.List;

public class ScriptTemplFull {

    private ScriptTemplEntity script;

    private List<ActionTemplEntity> actionList;

    private List<SchedulerTemplEntity> schedulerList;

    private List<CondSensorTemplEntity> conditionSensorList;

    public ScriptTemplEntity getScript() {
        return script;
    }

    public void setScript(ScriptTemplEntity script) {
        this.script = script;
    }

    public List<ActionTemplEntity> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionTemplEntity> actionList) {
        this.actionList = actionList;
    }

    public List<SchedulerTemplEntity> getSchedulerList() {
        return schedulerList;
    }

    public void setSchedulerList(List<SchedulerTemplEntity> schedulerList) {
        this.schedulerList = schedulerList;
    }

    public List<CondSensorTemplEntity> getConditionSensorList() {
        return conditionSensorList;
    }

    public void setConditionSensorList(List<CondSensorTemplEntity> conditionSensorList) {
        this.conditionSensorList = conditionSensorList;
    }
}
