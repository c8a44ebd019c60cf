/*
 * Gson-mapped reply holding an account and its activation details under the JSON keys "account"
 * and "activationDetails"; a key missing from the JSON leaves its field null.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountResponse {

    @SerializedName("account")
    @Expose
    private Account account;

    @SerializedName("activationDetails")
    @Expose
    private ActivationDetails activationDetails;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public ActivationDetails getActivationDetails() {
        return activationDetails;
    }

    public void setActivationDetails(ActivationDetails activationDetails) {
        this.activationDetails = activationDetails;
    }
}
