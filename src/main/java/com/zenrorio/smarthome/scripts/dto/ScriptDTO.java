/*
 * Concrete script record behind IScript, holding the scalar fields and the scheduler, condition
 * sensor and action lists. Parcelling writes scalars and then each list with writeTypedList. The
 * Parcel constructor reads them back in that order, rebuilding each list through the CREATOR of
 * SchedulerDTO, ConditionSensorDTO or ActionDTO. Anything placed in these lists must therefore
 * write the same layout those classes read.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ScriptDTO implements IScript {

    private Long dbId;
    private Integer id;
    private int tempId;
    private String name;
    private String description;
    private Integer iconId;
    private int activate;
    private int favorite;
    /**
     * Lists start empty, but the full constructor and the setters store the caller's lists as
     * given, including null.
     */
    private List<IScheduler> schedulerList = new ArrayList<>();
    private List<IConditionSensor> conditionSensorList = new ArrayList<>();
    private List<IAction> actionList = new ArrayList<>();

    public ScriptDTO() {
    }

    public ScriptDTO(Long dbId, Integer id, int tempId, String name, String description,
                     Integer iconId, int activate, int favorite,
                     List<IScheduler> schedulerList, List<IConditionSensor> conditionSensorList,
                     List<IAction> actionList) {
        this.dbId = dbId;
        this.id = id;
        this.tempId = tempId;
        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.activate = activate;
        this.favorite = favorite;
        this.schedulerList = schedulerList;
        this.conditionSensorList = conditionSensorList;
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
    public int getTempId() {
        return tempId;
    }

    @Override
    public void setTempId(int tempId) {
        this.tempId = tempId;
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
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Integer getIconId() {
        return iconId;
    }

    @Override
    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    @Override
    public int getActivate() {
        return activate;
    }

    @Override
    public void setActivate(int activate) {
        this.activate = activate;
    }

    @Override
    public int getFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    @Override
    public List<IScheduler> getSchedulerList() {
        return schedulerList;
    }

    @Override
    public void setSchedulerList(List<IScheduler> schedulerList) {
        this.schedulerList = schedulerList;
    }

    @Override
    public List<IConditionSensor> getConditionSensorList() {
        return conditionSensorList;
    }

    @Override
    public void setConditionSensorList(List<IConditionSensor> conditionSensorList) {
        this.conditionSensorList = conditionSensorList;
    }

    @Override
    public List<IAction> getActionList() {
        return actionList;
    }

    @Override
    public void setActionList(List<IAction> actionList) {
        this.actionList = actionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Primitive fields use writeInt and boxed ones use writeValue, so a null dbId, id or iconId
     * survives while tempId, activate and favorite always carry a number. The order here is the
     * contract with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.dbId);
        dest.writeValue(this.id);
        dest.writeInt(this.tempId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.iconId);
        dest.writeInt(this.activate);
        dest.writeInt(this.favorite);
        // writeTypedList records no element class. Each element writes its own layout, and the
        // reader decodes every element with the DTO creator, so a list element is always read back
        // as that DTO type.
        dest.writeTypedList(this.schedulerList);
        dest.writeTypedList(this.conditionSensorList);
        dest.writeTypedList(this.actionList);
    }

    protected ScriptDTO(Parcel in) {
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tempId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.iconId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activate = in.readInt();
        this.favorite = in.readInt();
        // A null list written above comes back null and an empty one comes back as a new empty
        // list. SchedulerDTO.CREATOR turns every entry, a SchedulerTempl included, into a
        // SchedulerDTO.
        this.schedulerList = in.createTypedArrayList(SchedulerDTO.CREATOR);
        this.conditionSensorList = in.createTypedArrayList(ConditionSensorDTO.CREATOR);
        this.actionList = in.createTypedArrayList(ActionDTO.CREATOR);
    }

    /**
     * Lets Android rebuild a ScriptDTO from a Parcel through the protected constructor, and create
     * typed arrays of them.
     */
    public static final Creator<ScriptDTO> CREATOR = new Creator<ScriptDTO>() {
        @Override
        public ScriptDTO createFromParcel(Parcel source) {
            return new ScriptDTO(source);
        }

        @Override
        public ScriptDTO[] newArray(int size) {
            return new ScriptDTO[size];
        }
    };

}
