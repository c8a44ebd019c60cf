/*
 * Plain data holder for a key-fob entry. Every field is boxed or a String, so null means not set,
 * and every field has a plain getter and setter.
 */
package com.zenrorio.smarthome.device.control.keyfob.entity;

public class Keyfob {
    /**
     * Not a parameter of the seven-argument constructor, so it stays null until setDbId is called.
     */
    private Long dbId;
    private Integer id;
    private Integer keyId;
    private Integer devId;
    private Integer objectType;
    private Integer objectId;
    private Integer commandId;
    /**
     * The only field kept as a String; all other ids are Integer or Long.
     */
    private String receiverId;

    /**
     * Leaves every field null.
     */
    public Keyfob() {
    }

    /**
     * Sets every field except dbId.
     */
    public Keyfob(Integer id, Integer keyId, Integer devId, Integer objectType, Integer objectId, Integer commandId, String receiverId) {
        this.id = id;
        this.keyId = keyId;
        this.devId = devId;
        this.objectType = objectType;
        this.objectId = objectId;
        this.commandId = commandId;
        this.receiverId = receiverId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getCommandId() {
        return commandId;
    }

    public void setCommandId(Integer commandId) {
        this.commandId = commandId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
