/*
 * Template counterpart of IScript, with the same identity, text, icon and flag members. It adds a
 * nullable category and uses template element types in its three child lists. It is Parcelable, so
 * implementations need a Creator whose read order matches their writeToParcel.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;

import java.util.List;

public interface IScriptTempl extends IId, IName, Parcelable {

    Long getDbId();

    void setDbId(Long dbId);

    Integer getId();

    void setId(Integer id);

    Integer getCategory();

    void setCategory(Integer category);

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

    /**
     * Typed as ISchedulerTempl, so a template's schedulers cannot be mixed with plain IScheduler
     * lists without conversion.
     */
    List<ISchedulerTempl> getSchedulerList();

    void setSchedulerList(List<ISchedulerTempl> schedulerList);

    List<ICondSensorTempl> getConditionSensorList();

    void setConditionSensorList(List<ICondSensorTempl> conditionSensorList);

    List<IActionTempl> getActionList();

    void setActionList(List<IActionTempl> actionList);

}
