/*
 * Declares the accessors an account record exposes: database id, email, phone, name, and the
 * access and refresh token pair.
 */
package com.jalbenia.authorization.horizont.account.dto;

public interface IAccount {
    void setDbId(Long id);
    Long getDbId();
    void setEmail(String email);
    String getEmail();
    void setPhone(String phone);
    String getPhone();
    void setName(String name);
    String getName();
    void setToken(String token);
    String getToken();
    void setRefreshToken(String refreshToken);
    String getRefreshToken();
}
