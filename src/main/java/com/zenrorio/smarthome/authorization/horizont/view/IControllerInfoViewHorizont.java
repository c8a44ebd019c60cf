/*
 * Declares what a controller-details screen must provide: Android context, arguments, a fragment
 * manager, a router and a connection service. It accepts the controller's name, IP, serial and
 * software version as strings. It also takes boolean flags that show or hide the data blocks and
 * the delete and update buttons.
 */
package com.zenrorio.smarthome.authorization.horizont.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControllerInfoViewHorizont {

    Activity getActivity();
    Context getContext();
    Bundle getArguments();
    IWizardRouter getIWizardRouter();
    ConnectionService getConnectionService();
    FragmentManager getFragmentManager();

    void setControllerName(final String name);
    void setControllerIP(final String ipAddress);
    void setControllerSerial(final String deviceId);
    void setSoftwareVersion(final String versionName);

    void showData(boolean visible);
    void showSwBlock(boolean visible);
    void showControlBlock(boolean visible);

    void showDeleteButton(boolean visible);
    void showUpdateButton(boolean visible);
}
