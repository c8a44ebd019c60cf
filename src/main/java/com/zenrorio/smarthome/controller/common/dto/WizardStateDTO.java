/*
 * Holds the same four wizard values as WizardState, but without Gson annotations. If Gson
 * serialised it, the camel-case field names would become the keys, not active_client and
 * session_id.
 */
package com.zenrorio.smarthome.controller.common.dto;

public class WizardStateDTO {

    private Integer partition;
    private Integer step;
    private String activeClient;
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
