/*
 * Contract for a sensor condition record: an IId with Parcelable support and getter/setter pairs
 * for two database keys and seven integer fields. ConditionSensorDTO implements it, and
 * ConditionSensorTransfer can be built from any implementation.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;

public interface IConditionSensor extends IId, Parcelable {
    Long getDbId();

    void setDbId(Long dbId);

    Long getScrtDbId();

    void setScrtDbId(Long scrtDbId);

    Integer getCnsnId();

    void setCnsnId(Integer cnsnId);

    Integer getDevDevId();

    void setDevDevId(Integer devDevId);

    Integer getScrtScrtId();

    void setScrtScrtId(Integer scrtScrtId);

    Integer getSensorValue();

    void setSensorValue(Integer sensorValue);

    Integer getCnsnType();

    void setCnsnType(Integer cnsnType);

    Integer getCnsnZclId();

    void setCnsnZclId(Integer cnsnZclId);

    Integer getCnsnAttrKey();

    void setCnsnAttrKey(Integer cnsnAttrKey);
}
