/*
 * Gson target for a token pair, accessToken and refreshToken, each null when the response lacks
 * that key.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenInformation {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * A plain string under "refreshToken", the same key that RefreshToken uses.
     */
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
