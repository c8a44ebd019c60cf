/*
 * JSON model of one phone entry in the controller's SMS list. Gson maps each field to the JSON key
 * named in its @SerializedName, so a field can be renamed without changing the wire format. Fields
 * use wrapper types, so keys missing from the JSON stay null. The getCode/setCode and
 * getPhoneCode/setPhoneCode pairs read and write the same code field. getStatus turns a missing
 * status into 0.
 */
package com.zenrorio.smarthome.settings.notify.sms.dto;

import com.google.gson.annotations.SerializedName;

/** A phone number for SMS notifications as the controller holds it. */
public class Contact {
    @SerializedName("phone_id")
    private Integer phoneId;
    @SerializedName("phone_name")
    private String phoneName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("code")
    private String code;
    @SerializedName("status")
    private Integer status;
    /**
     * The JSON key differs in case from the field name; the annotation alone ties them together.
     */
    @SerializedName("STBdisconnect")
    private Integer stbDisconnect;
    @SerializedName("duration")
    private Integer duration;

    public Contact() {
    }

    public Contact(Integer phoneId, String phoneName, String phoneNumber, String code, Integer status, Integer stbDisconnect, Integer duration) {
        this.phoneId = phoneId;
        this.phoneName = phoneName;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.status = status;
        this.stbDisconnect = stbDisconnect;
        this.duration = duration;
    }

    public Integer getPhoneId() { return phoneId; }
    public void setPhoneId(Integer phoneId) { this.phoneId = phoneId; }
    public String getPhoneName() { return phoneName; }
    public void setPhoneName(String phoneName) { this.phoneName = phoneName; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    /**
     * Alias of getCode/setCode over the same field, so a write through either pair shows in both.
     */
    public String getPhoneCode() { return code; }
    public void setPhoneCode(String code) { this.code = code; }
    /**
     * A null status, whether absent from the JSON or set to null, reads as 0, so callers can unbox
     * safely. Example: setStatus(null) followed by getStatus() returns 0.
     */
    public Integer getStatus() { return status != null ? status : 0; }
    public void setStatus(Integer status) { this.status = status; }
    public Integer getStbDisconnect() { return stbDisconnect; }
    public void setStbDisconnect(Integer stbDisconnect) { this.stbDisconnect = stbDisconnect; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
}
