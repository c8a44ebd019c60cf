/*
 * Gson holder for an "available" flag; it is a primitive, so a response without the key reads as
 * false.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckIdentity {

    @SerializedName("available")
    @Expose
    private boolean available;

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
