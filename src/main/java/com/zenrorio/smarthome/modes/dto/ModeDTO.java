/*
 * Holds one mode in the app: identity fields, an active flag and four child lists, filled from the
 * server's ModeTransfer, from a Parcel, or directly. The ModeTransfer constructor converts each
 * transfer list into mode items through the set...FromTransportObj methods, which replace the
 * whole list rather than appending to it. writeToParcel and the Parcel constructor must keep the
 * same field order, since Parcel data carries no field names. ModeTransfer goes the other way by
 * reading this object through IModeDTO.
 */
package com.zenrorio.smarthome.modes.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;

import java.util.ArrayList;
import java.util.List;

public class ModeDTO implements IModeDTO, IId, Parcelable {

    /**
     * Local key; the ModeTransfer constructors leave it null.
     */
    private Long dbId;

    /**
     * Shared by getId and getModeId, so setting either changes both.
     */
    private Integer id;

    private String name;

    private Integer type;

    private Integer sign;

    private Boolean active;

    /**
     * The lists start empty for the no-arg constructor, but the full constructor, the setters and
     * the Parcel constructor can replace them with any list, including null.
     */
    private List<ISchedulerMode> schedulerList = new ArrayList<>();

    private List<IConditionSensor> activateConditionSensorList = new ArrayList<>();

    private List<IConditionSensor> deactivateConditionSensorList = new ArrayList<>();

    private List<IActionMode> actionList = new ArrayList<>();

    public ModeDTO() {
    }

    protected ModeDTO(Parcel in) {
        // Boxed fields use readValue and writeValue so nulls survive the round trip; the order
        // here must match writeToParcel exactly, or later fields are read from the wrong bytes.
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sign = (Integer) in.readValue(Integer.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each typed creator decides the element class: schedulers and actions come back as
        // SchedulerMode and ActionMode, keeping their deleted flags, and a list written as null
        // comes back as null.
        this.schedulerList = in.createTypedArrayList(SchedulerMode.CREATOR);
        this.activateConditionSensorList = in.createTypedArrayList(ConditionSensorDTO.CREATOR);
        this.deactivateConditionSensorList = in.createTypedArrayList(ConditionSensorDTO.CREATOR);
        this.actionList = in.createTypedArrayList(ActionMode.CREATOR);
    }

    public static final Parcelable.Creator<ModeDTO> CREATOR = new Parcelable.Creator<ModeDTO>() {
        @Override
        public ModeDTO createFromParcel(Parcel in) {
            return new ModeDTO(in);
        }

        @Override
        public ModeDTO[] newArray(int size) {
            return new ModeDTO[size];
        }
    };

    /**
     * Builds from server data; dbId stays null because the transfer has none, and active comes
     * from the caller since ModeTransfer carries no active state.
     */
    public ModeDTO(ModeTransfer modeTransfer, boolean active) {
        this.id = modeTransfer.getId();
        this.name = modeTransfer.getName();
        this.type = modeTransfer.getType();
        this.sign = modeTransfer.getSign();
        this.active = active;
        // Each list in the transfer must be non-null, as the conversion loops would throw
        // NullPointerException on null.
        setSchedulerListFromTransportObj(modeTransfer.getSchedulerList());
        setActivateConditionSensorListFromTransportObj(modeTransfer.getActivateConditionSensorList());
        setDeActivateConditionSensorListFromTransportObj(modeTransfer.getDeactivateConditionSensorList());
        setActionListFromTransportObj(modeTransfer.getActionList());
    }

    public ModeDTO(ModeTransfer modeTransfer) {
        // Defaults the mode to inactive.
        this(modeTransfer, false);
    }


    /**
     * Stores the given lists as they are, so later changes by the caller show through in this
     * object.
     */
    public ModeDTO(Long dbId, Integer id, String name, Integer type, Integer sign, Boolean active, List<ISchedulerMode> schedulerList, List<IConditionSensor> activateConditionSensorList, List<IConditionSensor> deactivateConditionSensorList, List<IActionMode> actionList) {
        this.dbId = dbId;
        this.id = id;
        this.name = name;
        this.type = type;
        this.sign = sign;
        this.active = active;
        this.schedulerList = schedulerList;
        this.activateConditionSensorList = activateConditionSensorList;
        this.deactivateConditionSensorList = deactivateConditionSensorList;
        this.actionList = actionList;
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
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public Integer getModeId() {
        return id;
    }

    @Override
    public void setModeId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public Integer getSign() {
        return sign;
    }

    @Override
    public void setSign(Integer sign) {
        this.sign = sign;
    }

    @Override
    public Boolean isActive() {
        return active;
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public List<ISchedulerMode> getSchedulerList() {
        return schedulerList;
    }

    @Override
    public void setSchedulerList(List<ISchedulerMode> scheduleList) {
        this.schedulerList = scheduleList;
    }

    @Override
    public List<IConditionSensor> getActivateConditionSensorList() {
        return activateConditionSensorList;
    }

    @Override
    public void setActivateConditionSensorList(List<IConditionSensor> conditionSensorList) {
        this.activateConditionSensorList = conditionSensorList;
    }

    @Override
    public List<IConditionSensor> getDeactivateConditionSensorList() {
        return deactivateConditionSensorList;
    }

    @Override
    public void setDeactivateConditionSensorList(List<IConditionSensor> conditionSensorList) {
        this.deactivateConditionSensorList = conditionSensorList;
    }

    @Override
    public List<IActionMode> getActionList() {
        return actionList;
    }

    @Override
    public void setActionList(List<IActionMode> actionList) {
        this.actionList = actionList;
    }

    /**
     * Each SchedulerTransfer becomes a SchedulerMode with deleted false; the result is a fresh
     * list replacing the old one, so items added earlier are dropped.
     */
    public void setSchedulerListFromTransportObj(List<SchedulerTransfer> scheduleList) {
        List<ISchedulerMode> transfers = new ArrayList<>();
        for (SchedulerTransfer scheduleTransfer : scheduleList) {
            transfers.add(new SchedulerMode(scheduleTransfer));
        }
        this.schedulerList = transfers;
    }

    /**
     * The activate and deactivate lists share the same per-item conversion and differ only in
     * which field receives the new list.
     */
    public void setActivateConditionSensorListFromTransportObj(List<ConditionSensorTransfer> conditionSensorList) {
        List<IConditionSensor> transfers = new ArrayList<>();
        for (ConditionSensorTransfer conditionSensorListTransfer : conditionSensorList) {
            transfers.add(getConditionSensorListFromTransportObj(conditionSensorListTransfer));
        }
        this.activateConditionSensorList = transfers;
    }

    public void setDeActivateConditionSensorListFromTransportObj(List<ConditionSensorTransfer> conditionSensorList) {
        List<IConditionSensor> transfers = new ArrayList<>();
        for (ConditionSensorTransfer dto : conditionSensorList) {
            transfers.add(getConditionSensorListFromTransportObj(dto));
        }
        this.deactivateConditionSensorList = transfers;
    }

    /**
     * Copies the seven transfer fields positionally into a ConditionSensorDTO; the argument order
     * must match that constructor's parameter order.
     */
    public IConditionSensor getConditionSensorListFromTransportObj(ConditionSensorTransfer condition) {
        return new ConditionSensorDTO(
                condition.getCnsnId(),
                condition.getDevDevId(),
                condition.getScrtScrtId(),
                condition.getSensorValue(),
                condition.getCnsnType(),
                condition.getCnsnZclId(),
                condition.getCnsnAttrKey()
        );
    }

    /**
     * Wraps each ActionTransfer in an ActionMode, so every action starts with deleted false.
     */
    public void setActionListFromTransportObj(List<ActionTransfer> actionList) {
        List<IActionMode> transfers = new ArrayList<>();
        for (ActionTransfer actionTransfer : actionList) {
            transfers.add(new ActionMode(actionTransfer));
        }
        this.actionList = transfers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: dbId, id, name, type, sign, active, then schedulers, activate sensors, deactivate
     * sensors, actions; the Parcel constructor reads in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.dbId);
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.sign);
        dest.writeValue(this.active);
        // writeTypedList calls each item's own writeToParcel, so the mode subclasses append their
        // deleted flags after the parent fields.
        dest.writeTypedList(this.schedulerList);
        dest.writeTypedList(this.activateConditionSensorList);
        dest.writeTypedList(this.deactivateConditionSensorList);
        dest.writeTypedList(this.actionList);
    }

    @Override
    public String toString() {
        // Leaves out dbId, type and the child lists; a mode with id 3 and a null name prints its
        // name as null.
        return String.format("mode id - %s name - %s sign - %s active - %s", this.id, this.name, this.sign, this.active);
    }

}
