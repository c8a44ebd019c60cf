/*
 * Receives the outcome of a controller connection: success, a blocked wizard, or an error.
 */
package com.jalbenia.smarthome.core.controller.model;

public interface ConnectControllerCallback {
    void onSuccess();
    void onWizardBlocked();
    void onError(Throwable e);
}
