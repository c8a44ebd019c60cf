/*
 * Gson body carrying one "token" string, fixed at construction with no setter, serialized under
 * the key "token".
 */
package com.zenrorio.smarthome.controller.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalTokenTransfer {

    @SerializedName("token")
    @Expose
    private String token;

    public LocalTokenTransfer(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
