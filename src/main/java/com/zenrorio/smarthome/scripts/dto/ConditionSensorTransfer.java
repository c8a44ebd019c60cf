/*
 * Carries the seven sensor-condition fields that travel as JSON, leaving out the dbId and scrtDbId
 * that ConditionSensorDTO keeps. Gson maps each field to its snake_case key through
 * SerializedName, and Expose marks the field for inclusion when Gson is set to handle only exposed
 * fields. The same object can also travel as an Android Parcel. equals and hashCode both cover all
 * seven fields, so transfers with equal values match in sets and maps. The IConditionSensor
 * constructor bridges from the stored form: it copies the seven values and drops the database
 * keys.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConditionSensorTransfer implements Parcelable {
    /**
     * The wire name of each field comes from its SerializedName string. Renaming the Java field
     * leaves the JSON key unchanged, but editing the annotation string changes the key that is
     * read and written.
     */
    @SerializedName("cnsn_id")
    @Expose
    private Integer cnsnId;
    @SerializedName("dev_dev_id")
    @Expose
    private Integer devDevId;
    @SerializedName("scrt_scrt_id")
    @Expose
    private Integer scrtScrtId;
    @SerializedName("sensor_value")
    @Expose
    private Integer sensorValue;
    @SerializedName("cnsn_type")
    @Expose
    private Integer cnsnType;
    @SerializedName("cnsn_zcl_id")
    @Expose
    private Integer cnsnZclId;
    @SerializedName("cnsn_attr_key")
    @Expose
    private Integer cnsnAttrKey;

    public Integer getCnsnId() {
        return cnsnId;
    }

    public void setCnsnId(Integer cnsnId) {
        this.cnsnId = cnsnId;
    }

    public Integer getDevDevId() {
        return devDevId;
    }

    public void setDevDevId(Integer devDevId) {
        this.devDevId = devDevId;
    }

    public Integer getScrtScrtId() {
        return scrtScrtId;
    }

    public void setScrtScrtId(Integer scrtScrtId) {
        this.scrtScrtId = scrtScrtId;
    }

    public Integer getSensorValue() {
        return sensorValue;
    }

    public void setSensorValue(Integer sensorValue) {
        this.sensorValue = sensorValue;
    }

    public Integer getCnsnType() {
        return cnsnType;
    }

    public void setCnsnType(Integer cnsnType) {
        this.cnsnType = cnsnType;
    }

    public Integer getCnsnZclId() {
        return cnsnZclId;
    }

    public void setCnsnZclId(Integer cnsnZclId) {
        this.cnsnZclId = cnsnZclId;
    }

    public Integer getCnsnAttrKey() {
        return cnsnAttrKey;
    }

    public void setCnsnAttrKey(Integer cnsnAttrKey) {
        this.cnsnAttrKey = cnsnAttrKey;
    }

    /**
     * Compares value by value, where null equals only null. Using instanceof rather than getClass
     * lets a subclass instance compare equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConditionSensorTransfer)) return false;

        ConditionSensorTransfer that = (ConditionSensorTransfer) o;

        // Each test works the same way: if this side is non-null it is compared with equals,
        // otherwise the other side must be null too. For example, 5 vs 5 passes, null vs 5 fails
        // and null vs null passes.
        if (getCnsnId() != null ? !getCnsnId().equals(that.getCnsnId()) : that.getCnsnId() != null) {
            return false;
        }
        if (getDevDevId() != null ? !getDevDevId().equals(that.getDevDevId()) : that.getDevDevId() != null) {
            return false;
        }
        if (getScrtScrtId() != null ? !getScrtScrtId().equals(that.getScrtScrtId()) : that.getScrtScrtId() != null) {
            return false;
        }
        if (getSensorValue() != null ? !getSensorValue().equals(that.getSensorValue()) : that.getSensorValue() != null) {
            return false;
        }
        if (getCnsnType() != null ? !getCnsnType().equals(that.getCnsnType()) : that.getCnsnType() != null) {
            return false;
        }
        if (getCnsnZclId() != null ? !getCnsnZclId().equals(that.getCnsnZclId()) : that.getCnsnZclId() != null) {
            return false;
        }
        return getCnsnAttrKey() != null ? getCnsnAttrKey().equals(that.getCnsnAttrKey()) : that.getCnsnAttrKey() == null;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, with multiplier 31 and 0 for null, so
        // equal objects always hash alike. Example: cnsnId 1 and devDevId 2 with the rest null
        // gives 31*1+2 = 33, then five more multiplications by 31, for a result of 944761983.
        int result = getCnsnId() != null ? getCnsnId().hashCode() : 0;
        result = 31 * result + (getDevDevId() != null ? getDevDevId().hashCode() : 0);
        result = 31 * result + (getScrtScrtId() != null ? getScrtScrtId().hashCode() : 0);
        result = 31 * result + (getSensorValue() != null ? getSensorValue().hashCode() : 0);
        result = 31 * result + (getCnsnType() != null ? getCnsnType().hashCode() : 0);
        result = 31 * result + (getCnsnZclId() != null ? getCnsnZclId().hashCode() : 0);
        result = 31 * result + (getCnsnAttrKey() != null ? getCnsnAttrKey().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven values in declaration order, each type-tagged by writeValue so that null
        // fields round-trip as null. The Parcel constructor must read them in this same order.
        dest.writeValue(this.cnsnId);
        dest.writeValue(this.devDevId);
        dest.writeValue(this.scrtScrtId);
        dest.writeValue(this.sensorValue);
        dest.writeValue(this.cnsnType);
        dest.writeValue(this.cnsnZclId);
        dest.writeValue(this.cnsnAttrKey);
    }

    public ConditionSensorTransfer() {
    }

    public ConditionSensorTransfer(Integer cnsnId, Integer devDevId, Integer scrtScrtId, Integer sensorValue, Integer cnsnType, Integer cnsnZclId, Integer cnsnAttrKey) {
        this.cnsnId = cnsnId;
        this.devDevId = devDevId;
        this.scrtScrtId = scrtScrtId;
        this.sensorValue = sensorValue;
        this.cnsnType = cnsnType;
        this.cnsnZclId = cnsnZclId;
        this.cnsnAttrKey = cnsnAttrKey;
    }

    /**
     * Copies the seven shared fields from any IConditionSensor; dbId and scrtDbId are dropped
     * because this type has no fields for them. A null argument throws NullPointerException at the
     * first getter.
     */
    public ConditionSensorTransfer(IConditionSensor iConditionSensor) {
        this.cnsnId = iConditionSensor.getCnsnId();
        this.devDevId = iConditionSensor.getDevDevId();
        this.scrtScrtId = iConditionSensor.getScrtScrtId();
        this.sensorValue = iConditionSensor.getSensorValue();
        this.cnsnType = iConditionSensor.getCnsnType();
        this.cnsnZclId = iConditionSensor.getCnsnZclId();
        this.cnsnAttrKey = iConditionSensor.getCnsnAttrKey();
    }

    /**
     * Mirrors writeToParcel, reading the same seven values in the same order.
     */
    protected ConditionSensorTransfer(Parcel in) {
        this.cnsnId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devDevId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrtScrtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sensorValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnZclId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cnsnAttrKey = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConditionSensorTransfer> CREATOR = new Parcelable.Creator<ConditionSensorTransfer>() {
        @Override
        public ConditionSensorTransfer createFromParcel(Parcel source) {
            return new ConditionSensorTransfer(source);
        }

        @Override
        public ConditionSensorTransfer[] newArray(int size) {
            return new ConditionSensorTransfer[size];
        }
    };
}
