/*
 * Plain holder for a mode, with a database id kept separate from its numeric id, plus name, type,
 * sign, activate and receiver id. The full constructor fills every field; the six-argument one
 * leaves dbId null so that setDbId can fill it later.
 */
package com.zenrorio.smarthome.modes.entity;

public class Mode {
    /**
     * Separate from id; the six-argument constructor leaves it null.
     */
    private Long dbId;
    private Integer id;
    private String name;
    private Integer type;
    private Integer sign;
    /**
     * Stored as an Integer, not a boolean; its values are not checked here.
     */
    private Integer activate;
    private String receiverId;

    /**
     * Leaves every field null, so any getter may return null until its setter is called.
     */
    public Mode() {
    }

    public Mode(Long dbId, Integer id, String name, Integer type, Integer sign, Integer activate, String receiverId) {
        this.dbId = dbId;
        this.id = id;
        this.name = name;
        this.type = type;
        this.sign = sign;
        this.activate = activate;
        this.receiverId = receiverId;
    }

    /**
     * Same as the full constructor except that dbId stays null.
     */
    public Mode(Integer id, String name, Integer type, Integer sign, Integer activate, String receiverId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sign = sign;
        this.activate = activate;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSign() {
        return sign;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public Integer getActivate() {
        return activate;
    }

    public void setActivate(Integer activate) {
        this.activate = activate;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
