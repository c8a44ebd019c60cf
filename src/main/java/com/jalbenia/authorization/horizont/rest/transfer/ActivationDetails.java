/*
 * Gson holder for an expiresIn value; it is a Long rather than a long, so a missing key reads as
 * null, not zero.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationDetails {

    @SerializedName("expiresIn")
    @Expose
    private Long expiresIn;

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
