/*
 * Holds one condition record: a database id, its own id, a device id, a scrtLocalId and the value,
 * type, zclId and attrKey numbers. The fields are public as well as wrapped in getters and
 * setters, so code can change them either way. Every value is a nullable boxed number.
 */
package com.zenrorio.smarthome.scripts.entity;

public class ConditionSensor {
    public Long dbId;
    public Integer id;
    public Integer devId;
    public Long scrtLocalId;
    public Integer value;
    public Integer type;
    public Integer zclId;
    public Integer attrKey;

    public ConditionSensor() {
    }

    /**
     * Parameter order differs from field order: scrtLocalId comes third, before devId, so callers
     * must pass it in that place.
     */
    public ConditionSensor(Long dbId, Integer id, Long scrtLocalId, Integer devId, Integer value, Integer type, Integer zclId, Integer attrKey) {
        this.dbId = dbId;
        this.id = id;
        this.scrtLocalId = scrtLocalId;
        this.devId = devId;
        this.value = value;
        this.type = type;
        this.zclId = zclId;
        this.attrKey = attrKey;
    }

    /**
     * Leaves dbId and scrtLocalId null; either can be set later through its setter or field.
     */
    public ConditionSensor(Integer id, Integer devId, Integer value, Integer type, Integer zclId, Integer attrKey) {
        this.id = id;
        this.devId = devId;
        this.value = value;
        this.type = type;
        this.zclId = zclId;
        this.attrKey = attrKey;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Long getScrtLocalId() {
        return scrtLocalId;
    }

    public void setScrtLocalId(Long scrtLocalId) {
        this.scrtLocalId = scrtLocalId;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getZclId() {
        return zclId;
    }

    public void setZclId(Integer zclId) {
        this.zclId = zclId;
    }

    public Integer getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(Integer attrKey) {
        this.attrKey = attrKey;
    }
}
