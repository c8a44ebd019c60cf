package com.zenrorio.smarthome.common.rest;

/** An error the server reports with its own code, passed on to the screen that made the request. */
public class SMHServerException extends Exception {

    private final CloudError cloudError;

    public SMHServerException(CloudError cloudError) {
        // A null error object gives an exception whose message is null.
        super(cloudError != null ? cloudError.getMessage() : null);
        this.cloudError = cloudError;
    }

    public int getCode() {
        // -1 means no error object was given. A server code of 0 still comes back as 0.
        return cloudError != null ? cloudError.getCode() : -1;
    }

    public CloudError getCloudError() {
        return cloudError;
    }
}
