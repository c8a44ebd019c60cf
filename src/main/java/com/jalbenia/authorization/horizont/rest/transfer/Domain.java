/*
 * Gson form of a domain: a numeric id, its name, its owner, and lists of controllers and guests.
 * Each list is null when its key is missing.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Domain {

    /**
     * A Long id, unlike the String ids of Controller, Owner and Guests.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("owner")
    @Expose
    private Owner owner;

    @SerializedName("controllers")
    @Expose
    private List<Controller> controllers;

    /**
     * The JSON key is "guests", though the field and its accessors are named listGuests.
     */
    @SerializedName("guests")
    @Expose
    private List<Guests> listGuests;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public List<Controller> getControllers() {
        return controllers;
    }

    public void setControllers(List<Controller> controllers) {
        this.controllers = controllers;
    }

    public List<Guests> getListGuests() {
        return listGuests;
    }

    public void setListGuests(List<Guests> listGuests) {
        this.listGuests = listGuests;
    }
}
