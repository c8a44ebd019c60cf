/*
 * Plain data holder that carries one controller's connection and cloud details through the
 * IControllerAccount interface. The constructor copies its ten arguments straight into the fields,
 * in the same order as the ten-argument ControllerAccount constructor. Every getter and setter
 * only reads or writes its field.
 */
package com.jalbenia.authorization.horizont.controller.dto;

public class ControllerAccountDTO implements IControllerAccount {

    /**
     * All fields are boxed types with no checks, so any of them may be null, and setters overwrite
     * without validation.
     */
    private Long id;
    private String macAddress;
    private String serial;
    private String model;
    private String ip;
    private Integer port;
    private String localAccessKey;
    private Boolean verified;
    private String bssid;
    private Long domainId;

    /**
     * Takes the same fields as the matching ControllerAccount constructor but has no account id,
     * role or deleted flag, so those cannot travel through this type.
     */
    public ControllerAccountDTO(Long id, String macAddress, String serial, String model, String ip, Integer port,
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

    @Override
    public Long getDomainId() { return domainId; }

    @Override
    public void setDomainId(Long domainId) { this.domainId = domainId; }

    @Override
    public Long getId() { return id; }

    @Override
    public void setId(Long id) { this.id = id; }

    @Override
    public String getLocalAccessKey() { return localAccessKey; }

    @Override
    public void setLocalAccessKey(String localAccessKey) { this.localAccessKey = localAccessKey; }

    @Override
    public String getSerial() { return serial; }

    @Override
    public void setSerial(String serial) { this.serial = serial; }

    @Override
    public String getMacAddress() { return macAddress; }

    @Override
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    @Override
    public String getModel() { return model; }

    @Override
    public void setModel(String model) { this.model = model; }

    @Override
    public String getIp() { return ip; }

    @Override
    public void setIp(String ip) { this.ip = ip; }

    @Override
    public String getBssid() { return bssid; }

    @Override
    public void setBssid(String bssid) { this.bssid = bssid; }

    @Override
    public Integer getPort() { return port; }

    @Override
    public void setPort(Integer port) { this.port = port; }

    @Override
    public Boolean getVerified() { return verified; }

    @Override
    public void setVerified(Boolean isVerified) { this.verified = isVerified; }
}
