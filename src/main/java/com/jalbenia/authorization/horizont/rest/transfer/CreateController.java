/*
 * Gson wrapper for a "controllers" array of Controller objects; the list is null when the key is
 * missing and empty when the array is empty.
 */
package com.jalbenia.authorization.horizont.rest.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateController {

    @SerializedName("controllers")
    @Expose
    private List<Controller> controllers;

    public List<Controller> getControllers() {
        return controllers;
    }

    public void setControllers(List<Controller> controllers) {
        this.controllers = controllers;
    }
}
