/*
 * Extends the plain binding with the bound object's display name and makes it Parcelable, so a
 * button can be passed between Android components. The Parcel writer and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyfobButtonSetupDTO extends KeyfobButtonDTO implements IKeyfobButtonSetupDTO {

    private String objectName;

    /**
     * Sets object type to 0 rather than leaving it null, because the object list model compares it
     * with an int and so unboxes it.
     */
    public KeyfobButtonSetupDTO(int devId, int keyId){
        super(devId, keyId);
        setObjectType(0);
    }

    /**
     * The implicit no-argument superclass constructor runs first, so commandId is 0 until the copy
     * overwrites it with the source value.
     */
    public KeyfobButtonSetupDTO(IKeyfobButtonDTO button, String objectName){
        setCfbtId(button.getCfbtId());
        setDevId(button.getDevId());
        setKeyId(button.getKeyId());
        setObjectType(button.getObjectType());
        setObjectId(button.getObjectId());
        setCommandId(button.getCommandId());
        this.objectName = objectName;
    }


    @Override
    public String getObjectName() {
        return objectName;
    }

    @Override
    public void setObjectName(String sObjectName) {
        this.objectName = sObjectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each Integer with its type, so null fields survive the round trip. The order
     * here must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectName);
        dest.writeValue(this.getCfbtId());
        dest.writeValue(this.getDevId());
        dest.writeValue(this.getKeyId());
        dest.writeValue(this.getObjectType());
        dest.writeValue(this.getObjectId());
        dest.writeValue(this.getCommandId());
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the name, then cfbtId, device, key, object
     * type, object id and command.
     */
    protected KeyfobButtonSetupDTO(Parcel in) {
        this.objectName = in.readString();
        this.setCfbtId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setDevId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setKeyId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setObjectType((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setObjectId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setCommandId((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public static final Parcelable.Creator<KeyfobButtonSetupDTO> CREATOR = new Parcelable.Creator<KeyfobButtonSetupDTO>() {
        @Override
        public KeyfobButtonSetupDTO createFromParcel(Parcel source) {
            return new KeyfobButtonSetupDTO(source);
        }

        @Override
        public KeyfobButtonSetupDTO[] newArray(int size) {
            return new KeyfobButtonSetupDTO[size];
        }
    };
}
