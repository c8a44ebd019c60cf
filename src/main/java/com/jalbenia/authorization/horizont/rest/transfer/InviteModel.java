/*
 * Gson form of an invite: id, name, and two numbers, expiresIn and accessExpiresIn. Both are Long,
 * so a missing key stays null rather than becoming zero.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("expiresIn")
    @Expose
    private Long expiresIn;

    /**
     * A number here, while Guests keeps its accessExpiresAt as a string.
     */
    @SerializedName("accessExpiresIn")
    @Expose
    private Long accessExpiresIn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public Long getAccessExpiresIn() {
        return accessExpiresIn;
    }

    public void setAccessExpiresIn(Long accessExpiresIn) {
        this.accessExpiresIn = accessExpiresIn;
    }
}
