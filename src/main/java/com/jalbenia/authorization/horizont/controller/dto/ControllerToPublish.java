/*
 * Immutable triple naming a controller by its string id together with its account and domain ids;
 * all three are set once in the constructor and may be null.
 */
package com.jalbenia.authorization.horizont.controller.dto;

public class ControllerToPublish {
    private String id;
    private Long accountId;
    private Long domainId;

    public ControllerToPublish(String id, Long accountId, Long domainId){
        this.id = id;
        this.accountId = accountId;
        this.domainId = domainId;
    }

    public String getId() {
        return id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public Long getDomainId() {
        return domainId;
    }
}
