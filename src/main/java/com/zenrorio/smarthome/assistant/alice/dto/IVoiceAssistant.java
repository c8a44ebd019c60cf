/*
 * Declares a voice assistant record with id, pair id, name, sign, status, expiry time and token
 * accessors. It is Parcelable so an instance can travel in a Bundle, as the edit model reads one.
 */
package com.zenrorio.smarthome.assistant.alice.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;

public interface IVoiceAssistant extends IId, IName, Parcelable {

    void setId(Integer id);

    Integer getId();

    String getPairId();
    void setPairId(String pairId);

    String getName();
    void setName(String name);

    Integer getSign();
    void setSign(Integer sign);

    Integer getStatus();
    void setStatus(Integer status);

    Integer getExpireTime();
    void setExpireTime(Integer expireTime);

    String getToken();
    void setToken(String token);
}
