/*
 * Holds a mobile registration as read back from local storage, adding the storage key dbId to the
 * fields the server knows. It exposes this data through IMobileRegistration, which includes the
 * notify-recipient accessors. MobileRegistrationDataWrapper builds it from an entity. It travels
 * between Android components as a Parcelable, whose write and read sides must list fields in the
 * same order.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;

public class MobileRegistrationDTO implements IMobileRegistration{
    /**
     * Local storage key, separate from id, which is the server's mobile id; the transfer
     * conversion drops it, so it is never sent in a request.
     */
    private Long dbId;
    private Integer id;

    private String token;
    private String hwId;
    private String name;
    private Integer stbDisconnect;
    private Integer duration;

    @Override
    public Long getDbId() {
        return dbId;
    }

    @Override
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public MobileRegistrationDTO() {
    }

    public MobileRegistrationDTO(Long dbId, Integer id, String token, String hwId, String name, Integer stbDisconnect, Integer duration) {
        this.dbId = dbId;
        this.id = id;
        this.token = token;
        this.hwId = hwId;
        this.name = name;
        this.stbDisconnect = stbDisconnect;
        this.duration = duration;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getHwId() {
        return hwId;
    }

    @Override
    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getStbDisconnect() {
        return stbDisconnect;
    }

    @Override
    public void setStbDisconnect(Integer stbDisconnect) {
        this.stbDisconnect = stbDisconnect;
    }

    @Override
    public Integer getDuration() {
        return duration;
    }

    @Override
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * getItemName and getItemId satisfy IScenarioNotifyRecipient by forwarding to name and id, so
     * a recipient's label is the device name and its id is the server id, not dbId.
     */
    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public Integer getItemId() {
        return getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable boxed numbers go through writeValue, which writes a type tag so that null
        // survives; Strings use writeString. The Parcel constructor must read in exactly this
        // order: dbId, id, token, hwId, name, stbDisconnect, duration.
        dest.writeValue(this.dbId);
        dest.writeValue(this.id);
        dest.writeString(this.token);
        dest.writeString(this.hwId);
        dest.writeString(this.name);
        dest.writeValue(this.stbDisconnect);
        dest.writeValue(this.duration);
    }

    protected MobileRegistrationDTO(Parcel in) {
        // Reading out of order would hand one field another field's bytes, or fail the cast to
        // Long or Integer.
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.token = in.readString();
        this.hwId = in.readString();
        this.name = in.readString();
        this.stbDisconnect = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MobileRegistrationDTO> CREATOR = new Parcelable.Creator<MobileRegistrationDTO>() {
        @Override
        public MobileRegistrationDTO createFromParcel(Parcel source) {
            return new MobileRegistrationDTO(source);
        }

        @Override
        public MobileRegistrationDTO[] newArray(int size) {
            return new MobileRegistrationDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
