/*
 * Exposes a screen's IWizardRouter and ConnectionService to the code that works with it.
 */
package com.zenrorio.smarthome.views;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface ISmhFragment {

    IWizardRouter getIWizardRouter();

    ConnectionService getConnectionService();
}
