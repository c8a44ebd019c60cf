/*
 * Describes one automation script as its screens and storage see it: identity, text, icon,
 * activate and favorite flags, and three child lists of schedulers, condition sensors and actions.
 * Extending Parcelable lets a script travel in a Parcel, and ScriptDTO implements it. It carries a
 * nullable Long dbId alongside a nullable Integer id and a primitive tempId, so code must not
 * assume any one of them is set.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;

import java.util.List;

public interface IScript extends IId, IName, Parcelable {

    Long getDbId();

    void setDbId(Long dbId);

    Integer getId();

    void setId(Integer id);

    int getTempId();

    void setTempId(int tempId);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    Integer getIconId();

    void setIconId(Integer iconId);

    int getActivate();

    void setActivate(int activate);

    int getFavorite();

    void setFavorite(int favorite);

    List<IScheduler> getSchedulerList();

    void setSchedulerList(List<IScheduler> schedulerList);

    List<IConditionSensor> getConditionSensorList();

    void setConditionSensorList(List<IConditionSensor> conditionSensorList);

    List<IAction> getActionList();

    void setActionList(List<IAction> actionList);

}
