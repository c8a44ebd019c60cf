/*
 * Wraps the Gson transfer object so it can be passed in a Parcel and listed as a scenario
 * notification recipient, named by mobile name and identified by mobile id.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;

public class MobileRegistrationItem extends MobileRegistration implements Parcelable, IScenarioNotifyRecipient {
    public MobileRegistrationItem() {
    }

    /**
     * Copies five fields from the given object; stbDisconnect and duration are not copied and stay
     * null.
     */
    public MobileRegistrationItem(MobileRegistration mobileRegistration){
        setMobileId(mobileRegistration.getMobileId());
        setRegistrationToken(mobileRegistration.getRegistrationToken());
        setHwId(mobileRegistration.getHwId());
        setMobileName(mobileRegistration.getMobileName());
        setOs(mobileRegistration.getOs());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes mobile id, token, hwId, name and os in that order, using writeValue so a null id
        // survives. The Parcel constructor reads them back in the same order. stbDisconnect and
        // duration are not in the parcel, so they come back null.
        dest.writeValue(this.getMobileId());
        dest.writeString(this.getRegistrationToken());
        dest.writeString(this.getHwId());
        dest.writeString(this.getMobileName());
        dest.writeString(this.getOs());
    }

    protected MobileRegistrationItem(Parcel in) {
        setMobileId((Integer) in.readValue(Integer.class.getClassLoader()));
        setRegistrationToken((in.readString()));
        setHwId(in.readString());
        setMobileName(in.readString());
        setOs(in.readString());
    }

    public static final Parcelable.Creator<MobileRegistrationItem> CREATOR = new Parcelable.Creator<MobileRegistrationItem>() {
        @Override
        public MobileRegistrationItem createFromParcel(Parcel source) {
            return new MobileRegistrationItem(source);
        }

        @Override
        public MobileRegistrationItem[] newArray(int size) {
            return new MobileRegistrationItem[size];
        }
    };

    @Override
    public String getItemName() {
        return getMobileName();
    }

    @Override
    public Integer getItemId() {
        return getMobileId();
    }
}
