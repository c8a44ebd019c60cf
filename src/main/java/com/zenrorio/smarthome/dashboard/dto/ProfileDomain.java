/*
 * Immutable holder for a domain's id, name and owner id; the name-only constructor leaves both ids
 * null, which is how the profile menu builds it from just a domain name.
 */
package com.zenrorio.smarthome.dashboard.dto;

public class ProfileDomain {
    private Long domainId;
    private String domainName;
    private Long ownerId;

    public ProfileDomain(String domainName) {
        this(null, domainName, null);
    }

    public ProfileDomain(Long domainId, String domainName, Long ownerId) {
        this.domainId = domainId;
        this.domainName = domainName;
        this.ownerId = ownerId;
    }

    public Long getDomainId() {
        return domainId;
    }

    public String getDomainName() {
        return domainName;
    }

    public Long getOwnerId() {
        return ownerId;
    }
}
