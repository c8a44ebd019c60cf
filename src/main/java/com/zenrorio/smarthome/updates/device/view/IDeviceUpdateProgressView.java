/*
 * Screen contract for a device update in progress. It covers showing or hiding the wait, download
 * and progress states, and setting the progress value, title, message and wait image. It also
 * enables a given action button and exposes the activity, context, arguments, wizard router and
 * connection service to the code driving the screen.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IDeviceUpdateProgressView extends ISmhView {
    void showWaitDeviceView(boolean isShow);
    void showDownloadView(boolean show);
    void setUpdateProgress(int progress);
    void setMessage(String message);
    void setWaitImage(Integer imageId);
    void setTitle(String text);
    Activity getActivity();
    Context getContext();
    Bundle getArguments();
    IWizardRouter getIWizardRouter();
    void showProgress(boolean isShow);

    ConnectionService getConnectionService();

    void enableActionButton(Button button, boolean enable);
}
