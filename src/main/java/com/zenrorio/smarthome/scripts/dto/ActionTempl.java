/*
 * Marks an action as a template by type alone: it adds no fields and reuses the ActionDTO parcel
 * layout, and its CREATOR rebuilds ActionTempl objects typed as IActionTempl.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcel;

public class ActionTempl extends ActionDTO implements IActionTempl {
    public ActionTempl() {
    }

    protected ActionTempl(Parcel in) {
        super(in);
    }

    public static final Creator<IActionTempl> CREATOR = new Creator<IActionTempl>() {
        @Override
        public IActionTempl createFromParcel(Parcel source) {
            return new ActionTempl(source);
        }

        @Override
        public IActionTempl[] newArray(int size) {
            return new ActionTempl[size];
        }
    };
}
