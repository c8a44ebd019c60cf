/*
 * One guest entry of a domain: id, name, and accessExpiresAt, each null when its key is absent.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Guests {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as the raw JSON string; nothing here parses it into a time.
     */
    @SerializedName("accessExpiresAt")
    @Expose
    private String accessExpiresAt;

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

    public String getAccessExpiresAt() {
        return accessExpiresAt;
    }

    public void setAccessExpiresAt(String accessExpiresAt) {
        this.accessExpiresAt = accessExpiresAt;
    }
}
