/*
 * Gson-mapped script record that adds schedulers, condition sensors and actions to the scalar
 * fields inherited from ScriptTransfer, and can also pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle entries in the same order: the
 * three typed lists first, then id, name, activation, favourite flag and template id. IName and
 * IId are answered from the inherited name and id.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;

import java.util.ArrayList;
import java.util.List;

public class ScriptInfo extends ScriptTransfer implements Parcelable, IName, IId {

    /**
     * Each list starts empty. Gson builds the object through the no-arg constructor, so a key
     * missing from the JSON leaves the empty list in place.
     */
    @Expose
    @SerializedName("schedulers")
    private List<SchedulerTransfer> schedulers = new ArrayList<>();
    @Expose
    @SerializedName("condition_sensors")
    private List<ConditionSensorTransfer> conditionSensors = new ArrayList<>();
    @Expose
    @SerializedName("actions")
    private List<ActionTransfer> actions = new ArrayList<>();

    public ScriptInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so any change on one side must be
     * mirrored on the other. A null list written by writeTypedList comes back as null.
     */
    protected ScriptInfo(Parcel in) {
        schedulers = in.createTypedArrayList(SchedulerTransfer.CREATOR);
        conditionSensors = in.createTypedArrayList(ConditionSensorTransfer.CREATOR);
        actions = in.createTypedArrayList(ActionTransfer.CREATOR);
        setScrtId(in.readInt());
        setScrtName(in.readString());
        setScriptActivate((Integer) in.readValue(Integer.class.getClassLoader()));
        setScriptFavorit(in.readInt());
        setTempTempId(in.readInt());
    }

    public List<SchedulerTransfer> getSchedulers() {
        return schedulers;
    }

    public void setSchedulers(List<SchedulerTransfer> schedulers) {
        this.schedulers = schedulers;
    }

    public List<ConditionSensorTransfer> getConditionSensors() {
        return conditionSensors;
    }

    public void setConditionSensors(List<ConditionSensorTransfer> conditionSensors) {
        this.conditionSensors = conditionSensors;
    }

    public List<ActionTransfer> getActions() {
        return actions;
    }

    public void setActions(List<ActionTransfer> actions) {
        this.actions = actions;
    }

    public static final Creator<ScriptInfo> CREATOR = new Creator<ScriptInfo>() {
        @Override
        public ScriptInfo createFromParcel(Parcel in) {
            return new ScriptInfo(in);
        }

        @Override
        public ScriptInfo[] newArray(int size) {
            return new ScriptInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(schedulers);
        dest.writeTypedList(conditionSensors);
        dest.writeTypedList(actions);
        // The getters used here turn a null id or activation into 0, so an unset id comes back as
        // 0 after a round trip. Description and sign are not part of the parcel and stay null in
        // the rebuilt copy.
        dest.writeInt(getScrtId());
        dest.writeString(getScrtName());
        dest.writeValue(getScriptActivate());
        dest.writeInt(getScriptFavorit());
        dest.writeInt(getTempTempId());
    }

    @Override
    public String getName() {
        return getScrtName();
    }

    @Override
    public Integer getId() {
        return super.getScrtId();
    }
}
