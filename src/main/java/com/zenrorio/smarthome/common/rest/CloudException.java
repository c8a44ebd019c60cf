/*
 * Wraps a Retrofit HTTP error response with an optional CloudError and a flag telling callers
 * whether to show a dialog. getMessage prefers the CloudError's message and otherwise falls back
 * to the standard HTTP message.
 */
package com.zenrorio.smarthome.common.rest;

import retrofit2.HttpException;
import retrofit2.Response;

public class CloudException extends HttpException {

    private CloudError cloudError;

    private boolean showDialog;

    public CloudException(Response<?> response) {
        super(response);
    }

    public CloudException(Response<?> response, CloudError error) {
        this(response);
        this.cloudError = error;
        this.showDialog = false;
    }

    public CloudException(Response<?> response, CloudError error, boolean showDialog) {
        this(response);
        this.cloudError = error;
        this.showDialog = showDialog;
    }

    public CloudError getCloudError() {
        return cloudError;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    @Override
    public String getMessage() {
        // The one-argument constructor leaves cloudError null, so those exceptions report the
        // plain HTTP status message.
        if (this.cloudError == null) {
            return super.getMessage();
        }
        return this.cloudError.getMessage();
    }
}
