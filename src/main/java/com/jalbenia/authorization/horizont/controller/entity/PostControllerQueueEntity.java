/*
 * Room entity for the PostControllerQueue table: one row per controller serial, holding the
 * account and domain it belongs to and whether it has been posted. Room uses the no-argument
 * constructor and the setters, since both other constructors are @Ignore.
 */
package com.jalbenia.authorization.horizont.controller.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "PostControllerQueue")
public class PostControllerQueueEntity {

    /**
     * The primary key must not be null, and it starts as "" so a row built through the no-argument
     * constructor still has a non-null key before setSerial runs.
     */
    @PrimaryKey
    @NonNull
    private String serial = "";

    private Long accountId;

    private Long domainId;

    private boolean posted;

    public PostControllerQueueEntity() {
    }

    @Ignore
    public PostControllerQueueEntity(@NonNull String serial, Long accountId, Long domainId) {
        // With three arguments, posted defaults to true. Pass false through the four-argument form
        // for an entry that is still waiting.
        this(serial, accountId, domainId, true);
    }

    @Ignore
    public PostControllerQueueEntity(@NonNull String serial, Long accountId, Long domainId, boolean posted) {
        this.serial = serial;
        this.accountId = accountId;
        this.domainId = domainId;
        this.posted = posted;
    }

    @NonNull
    public String getSerial() {
        return serial;
    }

    public void setSerial(@NonNull String serial) {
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
