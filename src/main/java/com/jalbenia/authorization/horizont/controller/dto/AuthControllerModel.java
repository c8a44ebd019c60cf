/*
 * Mutable holder for one controller's identity, network and local-access details that can pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order, and CREATOR rebuilds instances through that constructor. Any
 * field that is added, removed or reordered must therefore change on both sides together.
 */
package com.jalbenia.authorization.horizont.controller.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthControllerModel implements Parcelable {
    private String id;
    private Long remoteId;
    private String homeName;
    private String model;
    private String macAddress;
    private String ip;
    private String port;
    private String localToken;
    /**
     * A primitive, so it is false until set and never null, unlike remoteId and ownerId.
     */
    private boolean isVerify;
    private String softwareVersion;
    private String apiVersion;
    private String bssid;
    private String wifiName;
    private Long ownerId;


    public AuthControllerModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getLocalToken() {
        return localToken;
    }

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * True only when ip and localToken are both non-null and non-empty; the port is not checked,
     * so an ip with an empty localToken gives false.
     */
    public boolean hasLocalConnection() {
        return this.ip != null && !this.ip.isEmpty() && this.localToken != null && !this.localToken.isEmpty();
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeValue is used for the Long fields because it records null, which writeLong can't.
        dest.writeValue(this.remoteId);
        dest.writeString(this.homeName);
        dest.writeString(this.model);
        dest.writeString(this.macAddress);
        dest.writeString(this.ip);
        dest.writeString(this.port);
        dest.writeString(this.localToken);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(isVerify ? (byte) 1 : (byte) 0);
        dest.writeString(this.softwareVersion);
        dest.writeString(this.apiVersion);
        dest.writeString(this.bssid);
        dest.writeString(this.wifiName);
        dest.writeValue(this.ownerId);
    }

    protected AuthControllerModel(Parcel in) {
        this.id = in.readString();
        // readValue returns exactly the Long or null that writeValue stored at this position.
        this.remoteId = (Long) in.readValue(Long.class.getClassLoader());
        this.homeName = in.readString();
        this.model = in.readString();
        this.macAddress = in.readString();
        this.ip = in.readString();
        this.port = in.readString();
        this.localToken = in.readString();
        this.isVerify = in.readByte() != 0;
        this.softwareVersion = in.readString();
        this.apiVersion = in.readString();
        this.bssid = in.readString();
        this.wifiName = in.readString();
        this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this to recreate models from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AuthControllerModel> CREATOR = new Parcelable.Creator<AuthControllerModel>() {
        @Override
        public AuthControllerModel createFromParcel(Parcel source) {
            return new AuthControllerModel(source);
        }

        @Override
        public AuthControllerModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AuthControllerModel[size];
        }
    };
}
