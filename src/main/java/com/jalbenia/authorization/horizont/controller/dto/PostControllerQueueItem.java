/*
 * Mutable in-memory copy of one PostControllerQueue row that holds its serial, account and domain
 * ids and posted flag. PostControllerDataWrapper builds these, and the setters change only the
 * item, never the stored row.
 */
package com.jalbenia.authorization.horizont.controller.dto;

public class PostControllerQueueItem {
    private String serial;
    private Long accountId;
    private Long domainId;
    /**
     * A primitive, so every item has a definite posted state, unlike the nullable ids.
     */
    private boolean posted;

    public PostControllerQueueItem(String serial, Long accountId, Long domainId, boolean posted) {
        this.serial = serial;
        this.accountId = accountId;
        this.domainId = domainId;
        this.posted = posted;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getDomainId() {
        return domainId;
    }

    public void setDomainId(Long domainId) {
        this.domainId = domainId;
    }

    public boolean isPosted() {
        return posted;
    }

    public void setPosted(boolean posted) {
        this.posted = posted;
    }
}
