/*
 * An account as Gson reads it together with its domains: the same id, name and credentials as
 * Account, plus a domains array mapped to Domain objects.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInformation {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("credentials")
    @Expose
    private Credentials credentials;

    /**
     * A missing domains key leaves this null, while an empty array gives an empty list; callers
     * see the two cases differently.
     */
    @SerializedName("domains")
    @Expose
    private List<Domain> domains;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }
}
