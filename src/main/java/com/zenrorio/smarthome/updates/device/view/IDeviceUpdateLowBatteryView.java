/*
 * Defines what the low-battery screen exposes to code it is handed to: fragment manager, context,
 * wizard router, connection service, arguments, activity, and back-press handling from IBackPress.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IDeviceUpdateLowBatteryView extends IBackPress {

    FragmentManager getFragmentManager();

    Context getContext();

    IWizardRouter getIWizardRouter();

    ConnectionService getConnectionService();

    Bundle getArguments();

    Activity getActivity();
}
