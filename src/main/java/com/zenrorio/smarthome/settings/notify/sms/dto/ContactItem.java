/*
 * Parcelable form of an SMS phone number that also serves as a two-line list row and as a scenario
 * notification recipient. It is built empty, from a plain dto.Contact by copying its seven fields,
 * or from a Parcel. The list row shows the name over the number.
 */
package com.zenrorio.smarthome.settings.notify.sms.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;
import com.zenrorio.smarthome.settings.notify.common.dto.ISimpleTwoListItem;

/** A phone number of the SMS list: passed between the list, edit and confirm screens. */
public class ContactItem extends Contact implements Parcelable, ISimpleTwoListItem, IScenarioNotifyRecipient {

    public ContactItem() {
    }

    public ContactItem(Contact contact) {
        super(contact.getPhoneId(), contact.getPhoneName(), contact.getPhoneNumber(), contact.getCode(),
                contact.getStatus(), contact.getStbDisconnect(), contact.getDuration());
    }

    protected ContactItem(Parcel in) {
        // Reads fields back in writeToParcel's order: id, name, number, code, status, disconnect
        // flag, duration. readValue keeps null Integers null, which readInt could not do.
        super((Integer) in.readValue(Integer.class.getClassLoader()), in.readString(), in.readString(), in.readString(),
                (Integer) in.readValue(Integer.class.getClassLoader()), (Integer) in.readValue(Integer.class.getClassLoader()),
                (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel in) {
            return new ContactItem(in);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here needs a matching read at the same position in the Parcel constructor,
        // or every later field shifts.
        dest.writeValue(getPhoneId());
        dest.writeString(getPhoneName());
        dest.writeString(getPhoneNumber());
        dest.writeString(getCode());
        dest.writeValue(getStatus());
        dest.writeValue(getStbDisconnect());
        dest.writeValue(getDuration());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getPrimaryText() {
        return getPhoneName();
    }

    @Override
    public String getSecondaryText() {
        return getPhoneNumber();
    }

    @Override
    public Integer getItemId() {
        return getPhoneId();
    }

    @Override
    public String getItemName() {
        // Same fallback as ContactDTO: a null or empty name yields the number.
        return getPhoneName() != null && !getPhoneName().isEmpty() ? getPhoneName() : getPhoneNumber();
    }
}
