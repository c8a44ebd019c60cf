/*
 * Holds the description of a receiver that Gson maps to and from JSON through the key named in
 * each SerializedName annotation. Equality and hashing are value-based over all eight fields, so
 * two instances read from identical JSON compare equal.
 */
package com.zenrorio.smarthome.controller.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ReceiverInfo {

    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("userFriendlyModelName")
    @Expose
    private String userFriendlyModelName;
    @SerializedName("hardwareId")
    @Expose
    private String hardwareId;
    @SerializedName("softwareVersion")
    @Expose
    private String softwareVersion;
    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;
    /**
     * Boxed Integer, so it stays null when the key is missing from the JSON rather than defaulting
     * to 0.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * The JSON key is the upper-case DREID while the Java field is dreid; the annotation fixes the
     * key, so renaming the field does not change the wire format.
     */
    @SerializedName("DREID")
    @Expose
    private String dreid;
    /**
     * The wire key is all lower-case apiversion, unlike the camel-case field name.
     */
    @SerializedName("apiversion")
    @Expose
    private String apiVersion;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getUserFriendlyModelName() {
        return userFriendlyModelName;
    }

    public void setUserFriendlyModelName(String userFriendlyModelName) {
        this.userFriendlyModelName = userFriendlyModelName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getDreid() {
        return dreid;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setDreid(String dreid) {
        this.dreid = dreid;
    }

    /**
     * The instanceof check accepts subclasses, and Objects.equals treats two null fields as equal,
     * so two empty instances are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiverInfo)) {
            return false;
        }

        ReceiverInfo other = (ReceiverInfo) obj;

        return Objects.equals(this.modelName, other.modelName)
                && Objects.equals(this.userFriendlyModelName, other.userFriendlyModelName)
                && Objects.equals(this.hardwareId, other.hardwareId)
                && Objects.equals(this.softwareVersion, other.softwareVersion)
                && Objects.equals(this.serialNumber, other.serialNumber)
                && Objects.equals(this.offset, other.offset)
                && Objects.equals(this.dreid, other.dreid)
                && Objects.equals(this.apiVersion, other.apiVersion);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal objects get equal hashes; a
     * field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                modelName,
                userFriendlyModelName,
                hardwareId,
                softwareVersion,
                serialNumber,
                offset,
                dreid,
                apiVersion
        );
    }
}
