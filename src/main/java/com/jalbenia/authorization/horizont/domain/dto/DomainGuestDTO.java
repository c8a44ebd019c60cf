/*
 * Holds one member row of a domain's user list as built by SettingDomainModel.loadData and
 * displayed by UserAdapter. It carries the account id, the display name, the raw invite expiry
 * text and whether the member is the owner. Only the account id has a setter.
 */
package com.jalbenia.authorization.horizont.domain.dto;

public class DomainGuestDTO {

    private Long accountId;
    private String accountName;
    /**
     * Raw server timestamp; empty for the owner row, which UserAdapter never formats.
     */
    private String inviteExpireDate;
    private boolean isOwner;

    public DomainGuestDTO(Long accountId, String accountName, String inviteExpireDate, boolean isOwner) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.inviteExpireDate = inviteExpireDate;
        this.isOwner = isOwner;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getInviteExpireDate() {
        return inviteExpireDate;
    }

    public boolean isOwner() {
        return isOwner;
    }
}
