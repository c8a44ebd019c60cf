/*
 * Gson model for one entry of the service list returned by the receiver, filled from the JSON keys
 * srls_id, srls_state and message. When the message key is absent, message keeps its empty-string
 * initial value.
 */
package com.zenrorio.smarthome.controller.service.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class used like DTO for Entity ServicesSMH
 */
public class CheckSrls {

    @Expose
    @SerializedName("srls_id")
    private Integer srlsId;

    @Expose
    @SerializedName("srls_state")
    private Integer srlsState;

    @Expose
    @SerializedName("message")
    private String message = "";

    public Integer getSrlsId() {
        return srlsId;
    }

    public void setSrlsId(Integer srlsId) {
        this.srlsId = srlsId;
    }

    /**
     * Unboxes the stored Integer, so srls_state must be present; a missing value throws
     * NullPointerException.
     */
    public int getSrlsState() {
        return srlsState;
    }

    public void setSrlsState(int srlsState) {
        this.srlsState = srlsState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
