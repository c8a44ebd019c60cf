package com.jalbenia.smarthome.core.connectivity;

// a controller found on the local network: serial (service name), model, address and the Wi-Fi it was found on
public class ServiceInfo {

    /**
     * The String fields stay null until their setter runs, and nothing here checks them.
     */
    private String name;
    private String model;
    private String ipAddress;
    /**
     * An int, so a port that was never set reads as 0.
     */
    private int port;
    private String bssid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
