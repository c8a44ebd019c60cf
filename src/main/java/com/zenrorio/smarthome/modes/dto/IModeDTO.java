/*
 * Contract for a mode as the app holds it: identity, name, type, sign, active state and four child
 * lists (schedulers, activate and deactivate condition sensors, actions). It is Parcelable so a
 * mode can be passed between Android components, and ModeTransfer reads a mode through this
 * interface when building the server form.
 */
package com.zenrorio.smarthome.modes.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;
import com.zenrorio.smarthome.modes.model.IModeActivate;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;

import java.util.List;

public interface IModeDTO extends IId, IName, IModeActivate, Parcelable {

    /**
     * Not sent to the server: ModeTransfer copies id but not this value.
     */
    Long getDbId();

    void setDbId(Long dbId);

    void setId(Integer id);

    Integer getId();

    String getName();

    void setName(String name);

    Integer getType();

    void setType(Integer type);

    Integer getSign();

    void setSign(Integer sign);

    Boolean isActive();

    void setActive(Boolean active);

    List<ISchedulerMode> getSchedulerList();

    void setSchedulerList(List<ISchedulerMode> scheduleList);

    List<IConditionSensor> getActivateConditionSensorList();

    void setActivateConditionSensorList(List<IConditionSensor> conditionSensorList);

    List<IConditionSensor> getDeactivateConditionSensorList();

    void setDeactivateConditionSensorList(List<IConditionSensor> conditionSensorList);

    List<IActionMode> getActionList();

    void setActionList(List<IActionMode> actionList);

}
