/*
 * Declares the storage queries for Domain records: lookups by local or remote id, per-account and
 * per-owner lists, a name update by remote id, and bulk removals. getAllDomainsMaybe wraps the
 * per-account query in an RxJava Maybe for reactive callers.
 */
package com.jalbenia.authorization.horizont.domain.dao;

import com.jalbenia.authorization.horizont.domain.entity.Domain;

import io.reactivex.Maybe;

import java.util.List;

public abstract class DomainDao {

    public abstract Long addDomain(Domain domain);

    public abstract Domain getDomainByLocal(Long localId);

    public abstract Domain getDomainByRemote(Long remoteId);

    public abstract int deleteDomainByRemote(Long remoteId);

    public abstract List<Domain> getAllDomains(Long accountId);

    public abstract Maybe<List<Domain>> getAllDomainsMaybe(Long accountId);

    public abstract List<Domain> getOwnDomainList(Long ownerId);

    public abstract int updateDomainName(String newName, Long remoteId);

    /**
     * Takes the remote ids to compare against together with the account they belong to.
     */
    public abstract int clearOldDomains(List<Long> list_remote_ids, Long accountId);

    public abstract int removeFull();

}
