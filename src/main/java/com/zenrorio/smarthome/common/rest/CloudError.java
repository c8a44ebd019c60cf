/*
 * Holds the error body of a response as three fields that Gson reads and writes under the names
 * code, source and message. @Expose marks each field for Gson set-ups that only handle exposed
 * fields. The accessors are plain, and toString puts all three values on one line.
 */
package com.zenrorio.smarthome.common.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Error object of a cloud or controller response: {"code": .., "source": .., "message": ..}. */
public class CloudError {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Quotes go around the text values only, so a null source prints as 'null' inside the
        // quotes.
        return "CloudError{code=" + code + ", source='" + source + "', message='" + message + "'}";
    }
}
