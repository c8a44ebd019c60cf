/*
 * View contract implemented by FragmentVACommandList: it receives the HTML to show and exposes the
 * router, connection service, context and arguments.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IVACommandListView {
    void setData(String data);
    IWizardRouter getIWizardRouter();
    ConnectionService getConnectionService();
    Context getContext();
    Bundle getArguments();
}
