/*
 * Declares what a controller-settings screen must offer its presenter: Android context and
 * arguments, a wizard router and a connection service, setters for the domain, controller name,
 * time zone and wifi text, and boolean switches that show or hide containers and enable fields.
 */
package com.zenrorio.smarthome.authorization.horizont.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControllerControlViewHorizont {

    Activity getActivity();
    Context getContext();
    Bundle getArguments();
    IWizardRouter getIWizardRouter();
    ConnectionService getConnectionService();

    void setDomainName(final String name);
    void setControllerName(final String name);
    void setTimeZone(final String zone);
    void setWifiValue(final String value);

    void showData(boolean visible);
    void showRemoteContainer(boolean visible);
    void showDomainContainer(boolean visible);
    void showTimeZoneContainer(boolean visible);
    void showConnectionContainer(boolean visible);
    /**
     * Unlike its neighbours, the flag here is an online state, not a visibility flag.
     */
    void setStatusContainer(boolean isOnline);

    void enableDomain(boolean visible);
    void enableTimeZone(boolean visible);
    void enableWifi(boolean visible);

}
