/*
 * Holds one template record with the same numbers and texts as Script, plus a categoryId in place
 * of a receiver id. Fields are private, nullable and unchecked behind plain getters and setters.
 */
package com.zenrorio.smarthome.scripts.entity;

public class ScriptTemplEntity {
    private Long dbId;
    private Integer id;
    private Integer tempId;
    private String name;
    private String description;
    private Integer iconId;
    private Integer activate;
    private Integer favorite;
    private Integer categoryId;

    public ScriptTemplEntity() {
    }

    /**
     * The only constructor with arguments takes no dbId, so dbId stays null until setDbId runs;
     * the other values follow field order.
     */
    public ScriptTemplEntity(Integer id, Integer tempId, String name, String description, Integer iconId, Integer activate, Integer favorite, Integer categoryId) {
        this.id = id;
        this.tempId = tempId;
        this.name = name;
        this.description = description;
        this.iconId = iconId;
        this.activate = activate;
        this.favorite = favorite;
        this.categoryId = categoryId;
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

    /**
     * tempId is a separate Integer from id, and nothing here keeps the two in step.
     */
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

    /**
     * May be null when the record was built with the no-argument constructor or was given null.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
