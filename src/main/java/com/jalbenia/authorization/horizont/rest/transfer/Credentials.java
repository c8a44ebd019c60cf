/*
 * Phone, password and email under their JSON keys; this object is nested in Account,
 * AccountInformation and Owner.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * No-argument constructor for Gson; all three fields then start null.
     */
    public Credentials() {
    }

    /**
     * Any argument may be null; unless configured to serialize nulls, Gson leaves null fields out
     * when writing.
     */
    public Credentials(String phone, String password, String email) {
        this.phone = phone;
        this.password = password;
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
