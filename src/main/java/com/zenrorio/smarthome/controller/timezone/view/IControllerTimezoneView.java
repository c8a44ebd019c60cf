/*
 * Operations the timezone list screen offers: context, arguments, connection service, fragment
 * manager and wizard router, with no setters for pushing data back.
 */
package com.zenrorio.smarthome.controller.timezone.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControllerTimezoneView {
    Context getContext();
    Bundle getArguments();
    ConnectionService getConnectionService();
    FragmentManager getFragmentManager();
    IWizardRouter getIWizardRouter();
}
