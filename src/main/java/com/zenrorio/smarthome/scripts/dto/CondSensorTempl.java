/*
 * Marks a sensor condition as a template by type alone: it adds no fields to ConditionSensorDTO
 * and reuses its parcel layout, and its CREATOR rebuilds CondSensorTempl objects typed as
 * ICondSensorTempl.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;

public class CondSensorTempl extends ConditionSensorDTO implements ICondSensorTempl {
    public CondSensorTempl() {
    }

    protected CondSensorTempl(Parcel in) {
        super(in);
    }

    public static final Creator<ICondSensorTempl> CREATOR = new Creator<ICondSensorTempl>() {
        @Override
        public ICondSensorTempl createFromParcel(Parcel source) {
            return new CondSensorTempl(source);
        }

        @Override
        public ICondSensorTempl[] newArray(int size) {
            return new CondSensorTempl[size];
        }
    };
}
