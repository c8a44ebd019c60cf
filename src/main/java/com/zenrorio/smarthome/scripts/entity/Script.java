/*
 * Holds one script record: database id, own id, tempId, name, description, icon id, activate and
 * favorite numbers, and a receiverId string. Every field is a nullable boxed type or a string with
 * a plain getter and setter. No setter checks its value, so activate and favorite take any
 * Integer, not just zero or one. Unlike the id fields, receiverId is kept as a String.
 */
package com.zenrorio.smarthome.scripts.entity;

public class Script {
    private Long dbId;
    private Integer id;
    private Integer tempId;
    private String name;
    private String description;
    private Integer iconId;
    private Integer activate;
    private Integer favorite;
    private String receiverId;

    public Script() {
    }

    /**
     * Full form that also sets dbId; its parameters follow field order.
     */
    public Script(Long dbId, Integer id, Integer tempId, String name, String description, Integer iconId, Integer activate, Integer favorite, String receiverId) {
        this.dbId = dbId;
        this.id = id;
        this.tempId = tempId;
        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.activate = activate;
        this.favorite = favorite;
        this.receiverId = receiverId;
    }

    /**
     * Same as the full form without dbId, which stays null until setDbId runs.
     */
    public Script(Integer id, Integer tempId, String name, String description, Integer iconId, Integer activate, Integer favorite, String receiverId) {
        this.id = id;
        this.tempId = tempId;
        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.activate = activate;
        this.favorite = favorite;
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

    public Integer getTempId() {
        return tempId;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    /**
     * Returns the boxed value, so unboxing it into an int throws when it was never set.
     */
    public Integer getActivate() {
        return activate;
    }

    public void setActivate(Integer activate) {
        this.activate = activate;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
