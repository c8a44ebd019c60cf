/*
 * Parcelable holder for the sensor value that ScriptSensorDeviceItem keeps as its sensorValue. It
 * holds four nullable integers (iCnsnType, iValue, iZclId, iAttrKey), set through the constructor
 * or setters and carried between components unchanged.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedValue implements Parcelable {

    public static final Creator<SelectedValue> CREATOR = new Creator<SelectedValue>() {
        @Override
        public SelectedValue createFromParcel(Parcel in) {
            return new SelectedValue(in);
        }

        @Override
        public SelectedValue[] newArray(int size) {
            return new SelectedValue[size];
        }
    };

    /**
     * All four fields are boxed and start null when the no-arg constructor is used.
     */
    private Integer iCnsnType;
    private Integer iValue;
    private Integer iZclId;
    private Integer iAttrKey;

    public SelectedValue() {
    }

    public SelectedValue(Integer iCnsnType, Integer iValue, Integer iZclId, Integer iAttrKey) {
        this.iCnsnType = iCnsnType;
        this.iValue = iValue;
        this.iZclId = iZclId;
        this.iAttrKey = iAttrKey;
    }

    /**
     * Reads the four values in the order writeToParcel writes them. readValue restores a written
     * null as null, so an unset field stays unset after the trip.
     */
    protected SelectedValue(Parcel in) {
        iCnsnType = (Integer) in.readValue(Integer.class.getClassLoader());
        iValue = (Integer) in.readValue(Integer.class.getClassLoader());
        iZclId = (Integer) in.readValue(Integer.class.getClassLoader());
        iAttrKey = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getiCnsnType() {
        return iCnsnType;
    }

    public void setiCnsnType(Integer iCnsnType) {
        this.iCnsnType = iCnsnType;
    }

    public Integer getiValue() {
        return iValue;
    }

    public void setiValue(Integer iValue) {
        this.iValue = iValue;
    }

    public Integer getiZclId() {
        return iZclId;
    }

    public void setiZclId(Integer iZclId) {
        this.iZclId = iZclId;
    }

    public Integer getiAttrKey() {
        return iAttrKey;
    }

    public void setiAttrKey(Integer iAttrKey) {
        this.iAttrKey = iAttrKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each entry with its type, so readValue can rebuild the Integer, or null,
        // on the other side. The order must match the Parcel constructor.
        parcel.writeValue(iCnsnType);
        parcel.writeValue(iValue);
        parcel.writeValue(iZclId);
        parcel.writeValue(iAttrKey);
    }
}
