/*
 * Maps the controller's va_-prefixed JSON keys to plainer field names. The fields carry no
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would skip every one of them.
 * All are boxed or String, so any missing key reads as null.
 */
package com.zenrorio.smarthome.assistant.alice.dto;

import com.google.gson.annotations.SerializedName;

/** A voice-assistant link as the controller sends and takes it. */
public class VoiceAssistantServerDto {
    @SerializedName("va_id")
    private Integer id;
    @SerializedName("va_pair_id")
    private String pairId;
    @SerializedName("va_name")
    private String name;
    @SerializedName("va_sign")
    private Integer sign;
    @SerializedName("va_status")
    private Integer status;
    /**
     * A boxed Integer: a missing va_expire_time reads as null, not zero.
     */
    @SerializedName("va_expire_time")
    private Integer expireTime;
    @SerializedName("va_token")
    private String token;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getPairId() { return pairId; }
    public void setPairId(String pairId) { this.pairId = pairId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getSign() { return sign; }
    public void setSign(Integer sign) { this.sign = sign; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Integer getExpireTime() { return expireTime; }
    public void setExpireTime(Integer expireTime) { this.expireTime = expireTime; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
