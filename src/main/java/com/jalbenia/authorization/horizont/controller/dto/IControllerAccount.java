/*
 * Contract for a controller account record that exposes its numeric id, serial, domain, model,
 * network details and local access key. Port and verified are boxed types, so an implementation
 * may return null for either.
 */
package com.jalbenia.authorization.horizont.controller.dto;

public interface IControllerAccount {
    Long getDomainId();
    void setDomainId(Long domainId);
    Long getId();
    void setId(Long id);
    String getLocalAccessKey();
    String getSerial();
    void setSerial(String serial);
    void setMacAddress(String macAddress);
    String getModel();
    String getIp();
    void setIp(String ip);
    String getBssid();
    void setBssid(String bssid);
    Integer getPort();
    void setPort(Integer port);
    void setLocalAccessKey(String localAccessKey);
    Boolean getVerified();
    void setVerified(Boolean isVerified);
    String getMacAddress();
    void setModel(String model);
}
