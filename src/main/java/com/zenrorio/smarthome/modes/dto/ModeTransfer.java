/*
 * Gson model of one mode as sent to or received from the server, with JSON keys given by
 * SerializedName. The constructor builds it from an IModeDTO by converting each child list into
 * its transfer type; dbId and the active flag are not part of this form. Only schedulers are
 * filtered: those marked deleted are left out, while condition sensors and actions are copied
 * whatever their state.
 */
package com.zenrorio.smarthome.modes.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;

import java.util.ArrayList;
import java.util.List;

public class ModeTransfer {

    /**
     * Expose marks fields that Gson includes when configured to skip fields without it; all eight
     * fields here carry it.
     */
    @SerializedName("mode_id")
    @Expose
    private Integer id;

    @SerializedName("mode_name")
    @Expose
    private String name;

    @SerializedName("mode_type")
    @Expose
    private Integer type;

    @SerializedName("mode_sign")
    @Expose
    private Integer sign;

    /**
     * Child lists may be null when Gson reads a reply missing the key; ModeDTO's converting
     * constructor needs them non-null.
     */
    @SerializedName("schedulers")
    @Expose
    private List<SchedulerTransfer> schedulerList;

    @SerializedName("activate_condition_sensors")
    @Expose
    private List<ConditionSensorTransfer> activateConditionSensorList;

    @SerializedName("deactivate_condition_sensors")
    @Expose
    private List<ConditionSensorTransfer> deactivateConditionSensorList;

    @SerializedName("actions")
    @Expose
    private List<ActionTransfer> actionList;

    /**
     * Every child list of the source must be non-null, since each conversion loops over it
     * directly.
     */
    public ModeTransfer(IModeDTO modeDTO) {
        this.id = modeDTO.getId();
        this.name = modeDTO.getName();
        this.type = modeDTO.getType();
        this.sign = modeDTO.getSign();
        this.schedulerList = getSchedulerList(modeDTO.getSchedulerList());
        this.activateConditionSensorList = getConditionSensorList(modeDTO.getActivateConditionSensorList());
        this.deactivateConditionSensorList = getConditionSensorList(modeDTO.getDeactivateConditionSensorList());
        this.actionList = getActionList(modeDTO.getActionList());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSign() {
        return sign;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public List<SchedulerTransfer> getSchedulerList() {
        return schedulerList;
    }

    public void setSchedulerList(List<SchedulerTransfer> schedulerList) {
        this.schedulerList = schedulerList;
    }

    public List<ConditionSensorTransfer> getActivateConditionSensorList() {
        return activateConditionSensorList;
    }

    public void setActivateConditionSensorList(List<ConditionSensorTransfer> activateConditionSensorList) {
        this.activateConditionSensorList = activateConditionSensorList;
    }

    public List<ConditionSensorTransfer> getDeactivateConditionSensorList() {
        return deactivateConditionSensorList;
    }

    public void setDeactivateConditionSensorList(List<ConditionSensorTransfer> deactivateConditionSensorList) {
        this.deactivateConditionSensorList = deactivateConditionSensorList;
    }

    public List<ActionTransfer> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionTransfer> actionList) {
        this.actionList = actionList;
    }

    /**
     * Skips entries whose isDeleted is true and keeps order; for schedulers A, B, C with B deleted
     * the result holds A and C. isDeleted returns a Boolean, so a null flag would throw when
     * unboxed in the if.
     */
    private List<SchedulerTransfer> getSchedulerList(List<ISchedulerMode> iSchedulerList) {
        List<SchedulerTransfer> schedulerList = new ArrayList<>();
        for (ISchedulerMode dtoScheduler : iSchedulerList) {
            if (dtoScheduler.isDeleted()) continue;
            schedulerList.add(new SchedulerTransfer(dtoScheduler));
        }

        return schedulerList;
    }

    /**
     * Copies every condition sensor one to one, in order.
     */
    private List<ConditionSensorTransfer> getConditionSensorList(List<IConditionSensor> iConditionSensorList) {
        List<ConditionSensorTransfer> conditionSensorList = new ArrayList<>();
        for (IConditionSensor dtoConditionSensor : iConditionSensorList) {
            conditionSensorList.add(new ConditionSensorTransfer(dtoConditionSensor));
        }

        return conditionSensorList;
    }

    /**
     * Copies every action in order, including those whose isDeleted is true, so a caller wanting
     * one left out must drop it from the list first.
     */
    private List<ActionTransfer> getActionList(List<IActionMode> iActionList) {
        List<ActionTransfer> actionList = new ArrayList<>();
        for (IActionMode dtoAction : iActionList) {
            actionList.add(new ActionTransfer(dtoAction));
        }

        return actionList;
    }
}
