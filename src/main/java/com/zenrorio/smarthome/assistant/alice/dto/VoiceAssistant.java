/*
 * Mutable holder for a voice assistant's fields that implements the interface and Android's
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order, id,
 * pairId, name, sign, status, expireTime, token, since a Parcel is read back in sequence. CREATOR
 * is what the framework uses to rebuild an instance.
 */
package com.zenrorio.smarthome.assistant.alice.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceAssistant implements IVoiceAssistant {

    private Integer id;

    private String pairId;

    private String name;

    private Integer sign;

    private Integer status;

    private Integer expireTime;

    private String token;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getPairId() {
        return pairId;
    }

    @Override
    public void setPairId(String pairId) {
        this.pairId = pairId;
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
    public Integer getSign() {
        return sign;
    }

    @Override
    public void setSign(Integer sign) {
        this.sign = sign;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public Integer getExpireTime() {
        return expireTime;
    }

    @Override
    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Overload taking a primitive that is autoboxed into the Integer field; a call with an int
     * argument picks this one over setId(Integer).
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null Integer come back as null, which writeInt could not; writeString
        // also accepts null strings.
        dest.writeValue(this.id);
        dest.writeString(this.pairId);
        dest.writeString(this.name);
        dest.writeValue(this.sign);
        dest.writeValue(this.status);
        dest.writeValue(this.expireTime);
        dest.writeString(this.token);
    }

    public VoiceAssistant() {
    }

    public VoiceAssistant(String name, Integer sign) {
        this.name = name;
        this.sign = sign;
    }

    /**
     * expiredAt is stored in the expireTime field.
     */
    public VoiceAssistant(Integer id, String pairId, String name, Integer sign, Integer status, Integer expiredAt, String token) {
        this.id = id;
        this.pairId = pairId;
        this.name = name;
        this.sign = sign;
        this.status = status;
        this.expireTime = expiredAt;
        this.token = token;
    }

    protected VoiceAssistant(Parcel in) {
        // readValue returns Object, so each boxed field is cast back to Integer, using the class
        // loader that readValue takes as its argument.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pairId = in.readString();
        this.name = in.readString();
        this.sign = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.token = in.readString();
    }

    /**
     * Static field required by Parcelable; Bundle.getParcelable relies on it, as in the edit
     * model's readArguments.
     */
    public static final Parcelable.Creator<VoiceAssistant> CREATOR = new Parcelable.Creator<VoiceAssistant>() {
        @Override
        public VoiceAssistant createFromParcel(Parcel source) {
            return new VoiceAssistant(source);
        }

        @Override
        public VoiceAssistant[] newArray(int size) {
            return new VoiceAssistant[size];
        }
    };
}
