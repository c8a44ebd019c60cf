/*
 * Mutable, Parcelable description of a controller: its ids, home name, model, network address,
 * local token, verification flag and software version. Android rebuilds instances from a Parcel
 * through CREATOR, which calls the protected Parcel constructor. That constructor must read the
 * fields in exactly the order writeToParcel writes them. Any change to one of the two methods
 * therefore needs the same change in the other.
 */
package com.jalbenia.smarthome.core.controller.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ControllerInfo implements IControllerInfo {

    /**
     * Both methods return the concrete ControllerInfo type, typed as the interface, so callers
     * unparcelling an IControllerInfo get this class back.
     */
    public static final Parcelable.Creator<IControllerInfo> CREATOR = new Parcelable.Creator<IControllerInfo>() {
        @Override
        public IControllerInfo createFromParcel(Parcel source) {
            return new ControllerInfo(source);
        }

        @Override
        public IControllerInfo[] newArray(int size) {
            return new ControllerInfo[size];
        }
    };
    private String id;
    private Long remoteId;
    private String homeName;
    private String model;
    private String ip;
    private String port;
    private String localToken;
    private boolean isVerify;
    private String softwareVersion;

    public ControllerInfo() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    @Override
    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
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
    public String getLocalToken() {
        return localToken;
    }

    @Override
    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    @Override
    public boolean isVerify() {
        return isVerify;
    }

    @Override
    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    @Override
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    @Override
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Zero signals that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: id, remoteId, homeName, model, ip, port, localToken,
     * isVerify, softwareVersion.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The boxed remoteId is unboxed and written as a primitive long.
        dest.writeLong(this.remoteId);
        dest.writeString(this.homeName);
        dest.writeString(this.model);
        dest.writeString(this.ip);
        dest.writeString(this.port);
        dest.writeString(this.localToken);
        // Parcel has no boolean writer used here, so the flag travels as one byte, 1 for true and
        // 0 for false.
        dest.writeByte(this.isVerify ? (byte) 1 : (byte) 0);
        dest.writeString(this.softwareVersion);
    }

    /**
     * Reads the fields back in the same order writeToParcel used; remoteId comes back boxed from a
     * primitive, so it is never null after unparcelling.
     */
    protected ControllerInfo(Parcel in) {
        this.id = in.readString();
        this.remoteId = in.readLong();
        this.homeName = in.readString();
        this.model = in.readString();
        this.ip = in.readString();
        this.port = in.readString();
        this.localToken = in.readString();
        this.isVerify = in.readByte() != 0;
        this.softwareVersion = in.readString();
    }
}
