/*
 * Gson-mapped payload of subject type, credentials, account permission and issuer access token,
 * each set through its setter before serialization. A field left unset stays null, and a default
 * Gson omits null fields from the JSON it writes.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RequestToken {

    @SerializedName("subjectType")
    @Expose
    private String subjectType;
    /**
     * The Java name and the wire key differ: code uses credentialInfo, while the JSON key is
     * "credentials", with each map entry becoming one string property of that object.
     */
    @SerializedName("credentials")
    @Expose
    private HashMap<String, String> credentialInfo;
    @SerializedName("accountPermission")
    @Expose
    private String accountPermission;
    @SerializedName("issuerAccessToken")
    @Expose
    private String issuerAccessToken;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public HashMap<String, String> getCredentialInfo() {
        return credentialInfo;
    }

    public void setCredentialInfo(HashMap<String, String> credentialInfo) {
        this.credentialInfo = credentialInfo;
    }

    public String getAccountPermission() {
        return accountPermission;
    }

    public void setAccountPermission(String accountPermission) {
        this.accountPermission = accountPermission;
    }

    public String getIssuerAccessToken() {
        return issuerAccessToken;
    }

    public void setIssuerAccessToken(String issuerAccessToken) {
        this.issuerAccessToken = issuerAccessToken;
    }
}
