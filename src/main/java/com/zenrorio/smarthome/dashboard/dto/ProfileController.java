/*
 * Carries the controller details for a profile menu entry: two flags saying whether the
 * verification and update indicators are active, plus optional controller info that the two-flag
 * constructor leaves null.
 */
package com.zenrorio.smarthome.dashboard.dto;

import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

public class ProfileController {
    private IControllerInfo modelController;
    private boolean verifyActive;
    private boolean updateActive;

    public ProfileController(boolean verifyActive, boolean updateActive) {
        this.verifyActive = verifyActive;
        this.updateActive = updateActive;
    }

    public ProfileController(IControllerInfo modelController, boolean verifyActive, boolean updateActive) {
        this.modelController = modelController;
        this.verifyActive = verifyActive;
        this.updateActive = updateActive;
    }

    public IControllerInfo getModelController() {
        return modelController;
    }

    public boolean isVerifyActive() {
        return verifyActive;
    }

    public boolean isUpdateActive() {
        return updateActive;
    }

    /**
     * Falls back to an empty string when no controller info was given, as with the two-flag
     * constructor.
     */
    public String getModel() {
        return modelController != null ? modelController.getModel() : "";
    }
}
