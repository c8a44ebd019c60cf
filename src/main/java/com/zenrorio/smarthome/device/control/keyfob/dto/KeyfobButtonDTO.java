/*
 * Holds one keyfob button binding as plain mutable fields. It can be built empty, from a server
 * record plus a device id, from every value, or from just a device and key id. Callers then read
 * and change it only through the IKeyfobButtonDTO accessors.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

public class KeyfobButtonDTO implements IKeyfobButtonDTO {

    private Integer cfbtId;
    private Integer devId;
    private Integer keyId;
    private Integer objectType;
    private Integer objectId;
    /**
     * Starts at 0, so a binding made by the empty or device-and-key constructors has a command
     * value instead of null. Every other field starts null.
     */
    private Integer commandId= 0;

    public KeyfobButtonDTO() {
    }

    /**
     * The server record has no device id of its own, so the caller passes the device it came
     * under. The server command value replaces the default 0, even when it is null.
     */
    public KeyfobButtonDTO(KeyfobButtonServerDTO serverDTO, Integer devId) {
        this.cfbtId = serverDTO.getCfbtId();
        this.devId = devId;
        this.keyId = serverDTO.getKeyId();
        this.objectType = serverDTO.getObjectType();
        this.objectId = serverDTO.getObjectId();
        this.commandId = serverDTO.getCommandId();
    }

    public KeyfobButtonDTO(Integer iCfbtId, Integer iKeyId, Integer iDevId, Integer iObjectType, Integer iObjectId, Integer iCommandId){
        this.cfbtId = iCfbtId;
        this.keyId = iKeyId;
        this.devId = iDevId;
        this.objectType = iObjectType;
        this.objectId = iObjectId;
        this.commandId = iCommandId;
    }

    /**
     * Leaves cfbtId, objectType and objectId null; only the key, the device and the default
     * command 0 are set.
     */
    public KeyfobButtonDTO(int iDevId, int iKeyId) {
        devId = iDevId;
        keyId = iKeyId;

    }


    @Override
    public Integer getCfbtId() {
        return cfbtId;
    }

    @Override
    public void setCfbtId(Integer iCfbtId) {
        this.cfbtId = iCfbtId;
    }

    @Override
    public Integer getDevId() {
        return devId;
    }

    @Override
    public void setDevId(Integer iDevId) {
        this.devId = iDevId;
    }

    @Override
    public Integer getKeyId() {
        return keyId;
    }

    @Override
    public void setKeyId(Integer iKeyId) {
        this.keyId = iKeyId;
    }

    @Override
    public Integer getObjectType() {
        return objectType;
    }

    @Override
    public void setObjectType(Integer iObjectType) {
        this.objectType = iObjectType;
    }

    @Override
    public Integer getObjectId() {
        return objectId;
    }

    @Override
    public void setObjectId(Integer iObjectId) {
        this.objectId = iObjectId;
    }

    @Override
    public Integer getCommandId() {
        return commandId;
    }

    @Override
    public void setCommandId(Integer iCommandId) {
        this.commandId = iCommandId;
    }


}
