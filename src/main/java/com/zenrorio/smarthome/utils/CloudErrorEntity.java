package com.zenrorio.smarthome.utils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Error body of a response: {"error": {...}}; the inner object is read as a CloudError. */
public class CloudErrorEntity {

    /**
     * Kept as a raw JsonElement so the inner object can be parsed separately.
     */
    @SerializedName("error")
    @Expose
    private JsonElement errorObject;

    public JsonElement getErrorObject() {
        return errorObject;
    }
}
