/*
 * Holds a domain's local id, server id, name and owner id; the fields are set once in the
 * constructor and read only through the getters.
 */
package com.jalbenia.authorization.horizont.domain.dto;

/** A domain (or a domain menu action) as shown in the controller list menu. */
public class DomainModel {

    /**
     * Any of the fields may be null; nothing here checks them.
     */
    private Long id;
    private Long remoteId;
    private String name;
    private Long ownerId;

    public DomainModel(Long id, Long remoteId, String name) {
        // When no owner is given, ownerId is set to -1.
        this(id, remoteId, name, -1L);
    }

    public DomainModel(Long id, Long remoteId, String name, Long ownerId) {
        this.id = id;
        this.remoteId = remoteId;
        this.name = name;
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public String getName() {
        return name;
    }

    public Long getOwnerId() {
        return ownerId;
    }
}
