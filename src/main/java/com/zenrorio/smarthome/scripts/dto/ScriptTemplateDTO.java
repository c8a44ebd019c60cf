/*
 * Script template model carrying identifiers, display text, icon, activation, favourite flag,
 * category and three lists of template parts (schedulers, condition sensors, actions), passed
 * between Android components by parcelling. The Parcel constructor and writeToParcel form a pair
 * that must keep the same field order, ending with category. Nullable boxed fields go through
 * writeValue/readValue so that null survives the trip, while the int fields use writeInt/readInt.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScriptTemplateDTO implements IScriptTempl {

    private Long dbId;
    private Integer id;
    private int tempId;
    private String name;
    private String description;
    private Integer iconId;
    private int activate;
    private int favorite;
    private Integer category;
    /**
     * The three lists start empty for a fresh object. The Parcel constructor replaces them with
     * whatever was read, which is null if a null list was written.
     */
    private List<ISchedulerTempl> schedulerList = new ArrayList<>();
    private List<ICondSensorTempl> conditionSensorList = new ArrayList<>();
    private List<IActionTempl> actionList = new ArrayList<>();

    public ScriptTemplateDTO() {
    }

    /**
     * Reads in this order: dbId, id, tempId, name, description, iconId, activate, favorite,
     * scheduler list, condition sensor list, action list, category. Inserting or moving a field on
     * only one side shifts every later read onto the wrong data.
     */
    protected ScriptTemplateDTO(Parcel in) {
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        tempId = in.readInt();
        name = in.readString();
        description = in.readString();
        iconId = (Integer) in.readValue(Integer.class.getClassLoader());
        activate = in.readInt();
        favorite = in.readInt();
        // Each non-null element is rebuilt through the concrete SchedulerTempl, CondSensorTempl or
        // ActionTempl creator. After unparcelling, the elements are those classes, whatever
        // ISchedulerTempl, ICondSensorTempl or IActionTempl implementation was written.
        schedulerList = in.createTypedArrayList(SchedulerTempl.CREATOR);
        conditionSensorList = in.createTypedArrayList(CondSensorTempl.CREATOR);
        actionList = in.createTypedArrayList(ActionTempl.CREATOR);
        category = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public Long getDbId() {
        return dbId;
    }

    @Override
    public void setDbId(Long _dbId) {
        this.dbId = _dbId;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer _id) {
        this.id = _id;
    }

    @Override
    public int getTempId() {
        return tempId;
    }

    @Override
    public void setTempId(int _tempId) {
        this.tempId = _tempId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String _name) {
        this.name = _name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String _description) {
        this.description = _description;
    }

    @Override
    public Integer getIconId() {
        return iconId;
    }

    @Override
    public void setIconId(Integer _iconId) {
        this.iconId = _iconId;
    }

    @Override
    public int getActivate() {
        return activate;
    }

    @Override
    public void setActivate(int _activate) {
        this.activate = _activate;
    }

    @Override
    public int getFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(int _favorite) {
        this.favorite = _favorite;
    }

    @Override
    public List<ISchedulerTempl> getSchedulerList() {
        return schedulerList;
    }

    @Override
    public void setSchedulerList(List<ISchedulerTempl> _schedulerList) {
        this.schedulerList = _schedulerList;
    }

    @Override
    public List<ICondSensorTempl> getConditionSensorList() {
        return conditionSensorList;
    }

    @Override
    public void setConditionSensorList(List<ICondSensorTempl> _conditionSensorList) {
        this.conditionSensorList = _conditionSensorList;
    }

    @Override
    public List<IActionTempl> getActionList() {
        return actionList;
    }

    @Override
    public void setActionList(List<IActionTempl> _actionList) {
        this.actionList = _actionList;
    }

    @Override
    public Integer getCategory() {
        return category;
    }

    @Override
    public void setCategory(Integer _category) {
        this.category = _category;
    }

    public static final Parcelable.Creator<ScriptTemplateDTO> CREATOR = new Parcelable.Creator<ScriptTemplateDTO>() {
        @Override
        public ScriptTemplateDTO createFromParcel(Parcel source) {
            return new ScriptTemplateDTO(source);
        }

        @Override
        public ScriptTemplateDTO[] newArray(int size) {
            return new ScriptTemplateDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dbId);
        dest.writeValue(id);
        dest.writeInt(tempId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(iconId);
        dest.writeInt(activate);
        dest.writeInt(favorite);
        // writeTypedList writes a count, then for each element a presence marker and that
        // element's own writeToParcel output. The matching createTypedArrayList calls in the
        // constructor read this back.
        dest.writeTypedList(schedulerList);
        dest.writeTypedList(conditionSensorList);
        dest.writeTypedList(actionList);
        // Category is written last even though it is declared before the lists, and the
        // constructor reads it last to match.
        dest.writeValue(category);
    }
}
