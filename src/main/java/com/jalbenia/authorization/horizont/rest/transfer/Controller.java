/*
 * Gson form of one controller: its identity (id, MAC address, serial, model), where it is reached
 * (ip, port, bssid), a local access key, and whether it is verified. The boxed Integer and Boolean
 * fields keep a missing key apart from 0 or false, and each String is null when its key is absent.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Controller {

    /**
     * A String id, unlike Domain, whose id is a Long.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("macAddress")
    @Expose
    private String macAddress;

    @SerializedName("serial")
    @Expose
    private String serial;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("ip")
    @Expose
    private String ip;

    /**
     * Boxed: null when the JSON has no port, so assigning getPort() to an int throws
     * NullPointerException in that case.
     */
    @SerializedName("port")
    @Expose
    private Integer port;

    @SerializedName("localAccessKey")
    @Expose
    private String localAccessKey;

    /**
     * Three states: true, false, or null when the key is absent.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;

    @SerializedName("bssid")
    @Expose
    private String bssid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getLocalAccessKey() {
        return localAccessKey;
    }

    public void setLocalAccessKey(String localAccessKey) {
        this.localAccessKey = localAccessKey;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
