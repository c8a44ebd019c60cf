/*
 * Gson target for an error response body; the object under "error" becomes a CloudError, left null
 * if that key is absent.
 */
package com.jalbenia.authorization.horizont.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenrorio.smarthome.common.rest.CloudError;

/** Error body of a cloud response: {"error": {...}}. */
public class CloudErrorEntity {

    @SerializedName("error")
    @Expose
    private CloudError errorObject;

    public CloudError getErrorObject() {
        return errorObject;
    }
}
