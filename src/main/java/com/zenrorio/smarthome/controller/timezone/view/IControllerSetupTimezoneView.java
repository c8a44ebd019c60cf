/*
 * Operations the timezone setup screen offers its model: context, arguments, connection service
 * and wizard router, plus setters that display region and timezone text.
 */
package com.zenrorio.smarthome.controller.timezone.view;

import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControllerSetupTimezoneView {
    Context getContext();
    Bundle getArguments();

    ConnectionService getConnectionService();
    IWizardRouter getIWizardRouter();

    void setRegion(String region);
    void setTimezone(String timezone);
}
