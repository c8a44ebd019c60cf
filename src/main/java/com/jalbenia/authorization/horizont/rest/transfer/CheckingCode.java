/*
 * Holds a code under the JSON key "code"; the empty constructor serves Gson, and the one-argument
 * one builds a body to send.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckingCode {

    @SerializedName("code")
    @Expose
    private String code;

    public CheckingCode() {
    }

    public CheckingCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
