/*
 * Getter and setter contract for a Parcelable controller description, covering ids, home name,
 * model, IP, port, local token, verification flag and software version.
 */
package com.jalbenia.smarthome.core.controller.dto;

import android.os.Parcelable;

public interface IControllerInfo extends Parcelable {
    String getId();

    void setId(String id);

    Long getRemoteId();

    void setRemoteId(Long id);

    String getHomeName();

    void setHomeName(String homeName);

    String getModel();

    void setModel(String model);

    String getIp();

    void setIp(String ip);

    String getPort();

    void setPort(String port);

    String getLocalToken();

    void setLocalToken(String localToken);

    boolean isVerify();

    void setVerify(boolean verify);

    String getSoftwareVersion();

    void setSoftwareVersion(String softwareVersion);
}
