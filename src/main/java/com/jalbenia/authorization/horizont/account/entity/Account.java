/*
 * A Room entity for the Account table. Each private field with a getter and setter becomes a
 * column, and id is the primary key. Room builds rows through the no-argument constructor and the
 * setters. The two @Ignore constructors are kept out of Room's row building, for use by other
 * code.
 */
package com.jalbenia.authorization.horizont.account.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** The cloud account signed in on this phone, with its tokens. */
@Entity(tableName = "Account")
public class Account {

    /**
     * This is the primary key. AccountDao_Impl inserts with INSERT OR REPLACE, so saving another
     * Account with the same id overwrites this row.
     */
    @PrimaryKey
    private Long id;

    private String name;

    private String phone;

    private String email;

    /**
     * token and refreshToken change together: updateAccountTokens writes both and
     * resetAccountTokens sets both to NULL. Both methods keep the rest of the row.
     */
    private String token;

    private String refreshToken;

    /**
     * getAccountById uses this constructor, then fills every field through the setters.
     */
    public Account() {
    }

    @Ignore
    public Account(Long id, String name, String phone, String email) {
        this(id, name, phone, email, null, null);
    }

    @Ignore
    public Account(Long id, String name, String phone, String email, String token, String refreshToken) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getRefreshToken() { return refreshToken; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
}
