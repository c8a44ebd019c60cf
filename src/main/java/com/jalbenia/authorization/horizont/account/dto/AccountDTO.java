/*
 * A mutable holder for one account's database id, name, phone, email and two tokens, reached
 * through the IAccount getters and setters. Nothing is checked: the constructor and each setter
 * store exactly the value they are given, null included.
 */
package com.jalbenia.authorization.horizont.account.dto;

public class AccountDTO implements IAccount {

    private Long dbId;
    private String name;
    private String phone;
    private String email;
    private String token;
    private String refreshToken;

    /**
     * The arguments come in the order dbId, name, phone, email, token, refreshToken. This matches
     * the six-argument constructor of the Account entity.
     */
    public AccountDTO(Long dbId, String name, String phone, String email, String token, String refreshToken) {
        this.dbId = dbId;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    /**
     * dbId can be replaced after construction, for example once a row id is known.
     */
    @Override
    public void setDbId(Long id) { this.dbId = id; }

    @Override
    public Long getDbId() { return dbId; }

    @Override
    public void setEmail(String email) { this.email = email; }

    @Override
    public String getEmail() { return email; }

    @Override
    public void setPhone(String phone) { this.phone = phone; }

    @Override
    public String getPhone() { return phone; }

    @Override
    public void setName(String name) { this.name = name; }

    @Override
    public String getName() { return name; }

    @Override
    public void setToken(String token) { this.token = token; }

    @Override
    public String getToken() { return token; }

    @Override
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    @Override
    public String getRefreshToken() { return refreshToken; }
}
