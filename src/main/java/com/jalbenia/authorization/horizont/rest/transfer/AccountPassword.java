/*
 * Single-field body holding a password under the JSON key "password", read and written by Gson.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountPassword {

    @SerializedName("password")
    @Expose
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
