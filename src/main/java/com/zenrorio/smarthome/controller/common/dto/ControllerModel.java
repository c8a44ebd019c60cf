/*
 * Mutable holder for one controller's identity, home name, model, network address, Wi-Fi details,
 * versions and connection settings, implementing the shared controller-model interface. Callers
 * fill it through setters and read it through getters, and nothing here validates or converts any
 * value. The fields without @Override accessors (dreId, accountId, domainId, posted) are reachable
 * only through this class, not through the interface.
 */
package com.zenrorio.smarthome.controller.common.dto;

import com.jalbenia.smarthome.core.controller.model.IControllerModel;

public class ControllerModel implements IControllerModel {

    private String id;
    private String homeName;
    private String model;
    /**
     * ip and port start as empty strings rather than null, so reading them before any set gives ""
     * and string calls on them do not fail; setting null later removes that guarantee.
     */
    private String ip = "";
    private String port = "";
    private String bssid;
    private String wifiName;
    private String softwareVersion;
    private String dreId;
    private String apiVersion;
    /**
     * Both connection ints default to 0 until set.
     */
    private int typeConnection;
    private int currentConnection;
    private boolean wizard;
    /**
     * accountId and domainId are boxed Longs, so they stay null when unset, unlike the int fields.
     */
    private Long accountId;
    private Long domainId;
    private boolean posted;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getHomeName() {
        return homeName;
    }

    @Override
    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String getPort() {
        return port;
    }

    @Override
    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public int getTypeConnection() {
        return typeConnection;
    }

    @Override
    public void setTypeConnection(int typeConnection) {
        this.typeConnection = typeConnection;
    }

    @Override
    public int getCurrentConnection() {
        return currentConnection;
    }

    @Override
    public void setCurrentConnection(int currentConnection) {
        this.currentConnection = currentConnection;
    }

    @Override
    public boolean isWizard() {
        return wizard;
    }

    public void setWizard(boolean wizard) {
        this.wizard = wizard;
    }

    @Override
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    @Override
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    @Override
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    @Override
    public String getWifiName() {
        return wifiName;
    }

    @Override
    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public String getBssid() {
        return bssid;
    }

    @Override
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getDreId() {
        return dreId;
    }

    public void setDreId(String dreId) {
        this.dreId = dreId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getDomainId() {
        return domainId;
    }

    public void setDomainId(Long domainId) {
        this.domainId = domainId;
    }

    public boolean isPosted() {
        return posted;
    }

    public void setPosted(boolean posted) {
        this.posted = posted;
    }
}
