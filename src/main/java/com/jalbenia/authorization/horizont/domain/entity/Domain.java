/*
 * Holds one domain's local record: ids, owning account, tokens, name and owner contact details.
 */
package com.jalbenia.authorization.horizont.domain.entity;

public class Domain {

    public Long domainId;

    public Long accountId;

    public String domainToken;

    public String domainRefreshToken;

    public Long remoteId;

    public String domainName;

    public Long ownerId;

    public String ownerPhoneNumber;

    public String ownerEmailNumber;

}
