/*
 * Holds one sensor condition of a script as nine nullable fields and carries it through Android
 * Parcels under the IConditionSensor contract. writeToParcel writes every field with writeValue in
 * declaration order, and the protected Parcel constructor reads them back in that same order, so
 * the two must always change together. CREATOR is what the platform calls to rebuild an instance.
 * getId maps IId identity onto cnsnId.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionSensorDTO implements IConditionSensor {
    private Long dbId;
    private Integer cnsnId;
    private Long scrtDbId;
    private Integer devDevId;
    private Integer scrtScrtId;
    private Integer sensorValue;
    private Integer cnsnType;
    private Integer cnsnZclId;
    private Integer cnsnAttrKey;

    @Override
    public Long getDbId() {
        return dbId;
    }

    @Override
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    @Override
    public Long getScrtDbId() {
        return scrtDbId;
    }

    @Override
    public void setScrtDbId(Long scrtDbId) {
        this.scrtDbId = scrtDbId;
    }

    @Override
    public Integer getCnsnId() {
        return cnsnId;
    }

    @Override
    public void setCnsnId(Integer cnsnId) {
        this.cnsnId = cnsnId;
    }

    @Override
    public Integer getDevDevId() {
        return devDevId;
    }

    @Override
    public void setDevDevId(Integer devDevId) {
        this.devDevId = devDevId;
    }

    @Override
    public Integer getScrtScrtId() {
        return scrtScrtId;
    }

    @Override
    public void setScrtScrtId(Integer scrtScrtId) {
        this.scrtScrtId = scrtScrtId;
    }

    @Override
    public Integer getSensorValue() {
        return sensorValue;
    }

    @Override
    public void setSensorValue(Integer sensorValue) {
        this.sensorValue = sensorValue;
    }

    @Override
    public Integer getCnsnType() {
        return cnsnType;
    }

    @Override
    public void setCnsnType(Integer cnsnType) {
        this.cnsnType = cnsnType;
    }

    @Override
    public Integer getCnsnZclId() {
        return cnsnZclId;
    }

    @Override
    public void setCnsnZclId(Integer cnsnZclId) {
        this.cnsnZclId = cnsnZclId;
    }

    @Override
    public Integer getCnsnAttrKey() {
        return cnsnAttrKey;
    }

    @Override
    public void setCnsnAttrKey(Integer cnsnAttrKey) {
        this.cnsnAttrKey = cnsnAttrKey;
    }

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public ConditionSensorDTO() {
    }

    public ConditionSensorDTO(Long dbId, Integer cnsnId, Long scrtDbId, Integer devDevId, Integer scrtScrtId, Integer sensorValue, Integer cnsnType, Integer cnsnZclId, Integer cnsnAttrKey) {
        this.dbId = dbId;
        this.cnsnId = cnsnId;
        this.scrtDbId = scrtDbId;
        this.devDevId = devDevId;
        this.scrtScrtId = scrtScrtId;
        this.sensorValue = sensorValue;
        this.cnsnType = cnsnType;
        this.cnsnZclId = cnsnZclId;
        this.cnsnAttrKey = cnsnAttrKey;
    }

    /**
     * Delegation chain: this overload passes a null dbId, and the shorter one below also nulls
     * scrtDbId, so both shorter forms funnel into the nine-argument constructor.
     */
    public ConditionSensorDTO(Integer cnsnId, Long scrtDbId, Integer devDevId, Integer scrtScrtId, Integer sensorValue, Integer cnsnType, Integer cnsnZclId, Integer cnsnAttrKey) {
        this(null, cnsnId, scrtDbId, devDevId, scrtScrtId, sensorValue, cnsnType, cnsnZclId, cnsnAttrKey);
    }

    public ConditionSensorDTO(Integer cnsnId, Integer devDevId, Integer scrtScrtId, Integer sensorValue, Integer cnsnType, Integer cnsnZclId, Integer cnsnAttrKey) {
        this(null, cnsnId, null, devDevId, scrtScrtId, sensorValue, cnsnType, cnsnZclId, cnsnAttrKey);
    }

    /**
     * Identity for IId is cnsnId, not dbId, so a condition without a cnsnId reports a null id even
     * after it has been given a dbId.
     */
    @Override
    public Integer getId() {
        return getCnsnId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in a fixed order. writeValue tags each one with its type, so null
        // fields are written and read back as null.
        dest.writeValue(this.dbId);
        dest.writeValue(this.cnsnId);
        dest.writeValue(this.scrtDbId);
        dest.writeValue(this.devDevId);
        dest.writeValue(this.scrtScrtId);
        dest.writeValue(this.sensorValue);
        dest.writeValue(this.cnsnType);
        dest.writeValue(this.cnsnZclId);
        dest.writeValue(this.cnsnAttrKey);
    }

    /**
     * Reads in the write order above. A shifted read would hand a Long to an Integer cast, or the
     * reverse, and throw ClassCastException.
     */
    protected ConditionSensorDTO(Parcel in) {
        this.dbId = (Long) in.readValue(Integer.class.getClassLoader());
        this.cnsnId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrtDbId = (Long) in.readValue(Integer.class.getClassLoader());
        this.devDevId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrtScrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sensorValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnZclId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnAttrKey = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Declared over IConditionSensor so that interface-typed holders can unparcel it. The array
     * from newArray is a ConditionSensorDTO array, which is still assignable to
     * IConditionSensor[].
     */
    public static final Parcelable.Creator<IConditionSensor> CREATOR = new Creator<IConditionSensor>() {
        @Override
        public IConditionSensor createFromParcel(Parcel source) {
            return new ConditionSensorDTO(source);
        }

        @Override
        public IConditionSensor[] newArray(int size) {
            return new ConditionSensorDTO[size];
        }
    };
}
