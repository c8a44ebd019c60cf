/*
 * Holds the same wizard values as WizardState plus receiverId, which ties a saved state to one
 * receiver. It has no Gson annotations and no equals or hashCode, so two entities compare equal
 * only when they are the same object.
 */
package com.zenrorio.smarthome.controller.common.entity;

public class WizardStateEntity {

    /**
     * The only field that WizardState and WizardStateDTO lack.
     */
    private String receiverId;
    private Integer partition;
    private Integer step;
    private String activeClient;
    private String sessionId;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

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
