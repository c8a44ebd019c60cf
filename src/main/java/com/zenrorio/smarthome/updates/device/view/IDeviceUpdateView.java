/*
 * Screen contract for a device update page. It covers setting the title, message and action button
 * text, choosing an error image by an install flag and enabling the action button. It also exposes
 * the context, activity, fragment manager, arguments, wizard router and connection service.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IDeviceUpdateView extends ISmhView {

    Context getContext();
    Activity getActivity();
    FragmentManager getFragmentManager();
    Bundle getArguments();
    IWizardRouter getIWizardRouter();
    void setTitle(String text);
    void setMessage(String text);
    void setErrorImage(boolean isInstall);
    void setActionButtonText(String text);
    ConnectionService getConnectionService();

    void enableActionButton(boolean enable);
}
