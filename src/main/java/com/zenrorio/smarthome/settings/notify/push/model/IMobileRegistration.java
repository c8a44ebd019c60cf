/*
 * Defines the shared view of a stored mobile registration. It is Parcelable so implementations can
 * pass between Android components, and it pairs the local dbId with the server id.
 */
package com.zenrorio.smarthome.settings.notify.push.model;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;
import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;

public interface IMobileRegistration extends Parcelable, IScenarioNotifyRecipient, IId, IName {
    Long getDbId();
    void setDbId(Long dbId);

    Integer getId();
    void setId(Integer id);

    String getToken();
    void setToken(String token);

    String getHwId();
    void setHwId(String hwId);

    String getName();
    void setName(String name);

    Integer getStbDisconnect();
    void setStbDisconnect(Integer stbDisconnect);

    Integer getDuration();
    void setDuration(Integer duration);
}
