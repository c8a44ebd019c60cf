/*
 * Contract for a controller record holding identity, address, connection type codes, versions and
 * Wi-Fi name and BSSID. The configured type and the current connection are separate int values
 * with their own setters. isWizard has no setter in this contract.
 */
package com.jalbenia.smarthome.core.controller.model;

public interface IControllerModel {
    String getId();

    void setId(String id);

    String getHomeName();

    void setHomeName(String homeName);

    String getModel();

    void setModel(String model);

    String getIp();

    void setIp(String ip);

    String getPort();

    void setPort(String port);

    int getTypeConnection();

    void setTypeConnection(int typeConnection);

    int getCurrentConnection();

    void setCurrentConnection(int currentConnection);

    boolean isWizard();

    String getSoftwareVersion();

    void setSoftwareVersion(String softwareVersion);

    String getApiVersion();

    void setApiVersion(String apiVersion);

    String getWifiName();

    void setWifiName(String wifiName);

    String getBssid();

    void setBssid(String bssid);
}
