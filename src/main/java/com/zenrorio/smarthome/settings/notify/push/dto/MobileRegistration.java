/*
 * Carries one mobile registration in the JSON shape used on the wire. Gson maps each field to the
 * key in its @SerializedName, and @Expose keeps the field when Gson is built to skip unexposed
 * fields. IMobileRegistrationModel posts and puts objects of this type through ConnectionService.
 * MobileRegistrationDataWrapper converts them to and from the stored entity and the DTO.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileRegistration {
    @SerializedName("mobile_id")
    @Expose
    private Integer mobileId;
    @SerializedName("registration_token")
    @Expose
    private String registrationToken;
    @SerializedName("hw_id")
    @Expose
    private String hwId;
    @SerializedName("mobile_name")
    @Expose
    private String mobileName;
    /**
     * Defaults to "Android" for objects made with the no-arg constructor, so a payload without an
     * os key keeps that value. The seven-argument constructor overwrites it with whatever it is
     * given, null included.
     */
    @SerializedName("os")
    @Expose
    private String os = "Android";

    /**
     * The JSON key differs in case and form from the Java name, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("STBdisconnect")
    @Expose
    private Integer stbDisconnect;

    @SerializedName("duration")
    @Expose
    private Integer duration;

    public MobileRegistration() {
    }

    public MobileRegistration(Integer mobileId, String registrationToken, String hwId, String mobileName, String os, Integer stbDisconnect, Integer duration) {
        this.mobileId = mobileId;
        this.registrationToken = registrationToken;
        this.hwId = hwId;
        this.mobileName = mobileName;
        this.os = os;
        this.stbDisconnect = stbDisconnect;
        this.duration = duration;
    }

    public Integer getMobileId() {
        return mobileId;
    }

    public void setMobileId(Integer mobileId) {
        this.mobileId = mobileId;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public String getHwId() {
        return hwId;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public Integer getStbDisconnect() {
        return stbDisconnect;
    }

    public void setStbDisconnect(Integer stbDisconnect) {
        this.stbDisconnect = stbDisconnect;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
