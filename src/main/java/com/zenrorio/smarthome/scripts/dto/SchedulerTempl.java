/*
 * Template variant of a scheduler, reusing SchedulerDTO's fields and parcel layout and adding only
 * the ISchedulerTempl type. It writes with the inherited writeToParcel and reads with the
 * inherited Parcel constructor.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SchedulerTempl extends SchedulerDTO implements ISchedulerTempl {

    public SchedulerTempl() {
    }

    /**
     * Hides the parent's CREATOR so that template lists rebuild as SchedulerTempl instances typed
     * as ISchedulerTempl.
     */
    public static final Parcelable.Creator<ISchedulerTempl> CREATOR = new Parcelable.Creator<ISchedulerTempl>() {
        @Override
        public ISchedulerTempl createFromParcel(Parcel source) {
            return new SchedulerTempl(source);
        }

        @Override
        public ISchedulerTempl[] newArray(int size) {
            return new SchedulerTempl[size];
        }
    };

    /**
     * Reads exactly the parent's field order, which matches because no fields are added.
     */
    protected SchedulerTempl(Parcel in) {
        super(in);
    }

}
