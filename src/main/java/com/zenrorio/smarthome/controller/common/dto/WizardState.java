/*
 * Carries a wizard's partition, step, active client and session id as Gson-mapped JSON. The
 * annotations map the snake_case keys active_client and session_id to camel-case fields, while
 * partition and step keep their own names.
 */
package com.zenrorio.smarthome.controller.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WizardState {

    /**
     * Boxed Integers, so a missing key leaves null instead of 0.
     */
    @SerializedName("partition")
    @Expose
    private Integer partition;
    @SerializedName("step")
    @Expose
    private Integer step;
    @SerializedName("active_client")
    @Expose
    private String activeClient;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public Integer getPartition() {
        return partition;
    }

    public void setPartition(Integer partition) {
        this.partition = partition;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getActiveClient() {
        return activeClient;
    }

    public void setActiveClient(String activeClient) {
        this.activeClient = activeClient;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
