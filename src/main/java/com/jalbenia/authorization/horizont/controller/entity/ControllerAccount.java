/*
 * Room entity for the ControllerAccount table: one row per controller, linked to a cloud domain
 * and an account. Room builds rows through the no-argument constructor and the setters, because
 * the ten-argument constructor is marked @Ignore. Fields without @ColumnInfo are stored under
 * their own field names.
 */
package com.jalbenia.authorization.horizont.controller.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A controller of a cloud domain, as stored for the signed-in account. */
@Entity(tableName = "ControllerAccount")
public class ControllerAccount {

    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "mac_address")
    private String macAddress;

    @ColumnInfo(name = "cont_serial")
    private String serial;

    private String model;

    private String ip;

    private Integer port;

    @ColumnInfo(name = "local_access_key")
    private String localAccessKey;

    private Boolean verified;

    private String bssid;

    @ColumnInfo(name = "domain_id")
    private Long domainId;

    /**
     * Set only through its setter; the ten-argument constructor leaves it null.
     */
    private Long accountId;

    /**
     * Holds one of the Roles constants, such as "controller_owner" or "enroll_account". It stays
     * null when the ten-argument constructor is used.
     */
    private String role;

    /**
     * A primitive, so it is never null and defaults to false. A row is marked deleted through this
     * flag rather than removed by this class.
     */
    @ColumnInfo(name = "is_deleted_51")
    private boolean deleted;

    public ControllerAccount() {
    }

    /**
     * Skipped by Room. It fills the ten connection and domain fields and leaves accountId and role
     * null and deleted false, so callers that need those must set them afterwards.
     */
    @Ignore
    public ControllerAccount(Long id, String macAddress, String serial, String model, String ip, Integer port,
                             String localAccessKey, Boolean verified, String bssid, Long domainId) {
        this.id = id;
        this.macAddress = macAddress;
        this.serial = serial;
        this.model = model;
        this.ip = ip;
        this.port = port;
        this.localAccessKey = localAccessKey;
        this.verified = verified;
        this.bssid = bssid;
        this.domainId = domainId;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getMacAddress() { return macAddress; }

    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public String getSerial() { return serial; }

    public void setSerial(String serial) { this.serial = serial; }

    public String getModel() { return model; }

    public void setModel(String model) { this.model = model; }

    public String getIp() { return ip; }

    public void setIp(String ip) { this.ip = ip; }

    public Integer getPort() { return port; }

    public void setPort(Integer port) { this.port = port; }

    public String getLocalAccessKey() { return localAccessKey; }

    public void setLocalAccessKey(String localAccessKey) { this.localAccessKey = localAccessKey; }

    public Boolean getVerified() { return verified; }

    public void setVerified(Boolean verified) { this.verified = verified; }

    public String getBssid() { return bssid; }

    public void setBssid(String bssid) { this.bssid = bssid; }

    public Long getDomainId() { return domainId; }

    public void setDomainId(Long domainId) { this.domainId = domainId; }

    public Long getAccountId() { return accountId; }

    public void setAccountId(Long accountId) { this.accountId = accountId; }

    public String getRole() { return role; }

    public void setRole(String role) { this.role = role; }

    public boolean isDeleted() { return deleted; }

    public void setDeleted(boolean deleted) { this.deleted = deleted; }
}
