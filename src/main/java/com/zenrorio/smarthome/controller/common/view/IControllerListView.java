/*
 * View contract implemented by the controller list fragment. It exposes fragment accessors for the
 * activity, context, arguments and services, plus callbacks to refresh rows and to toggle the
 * progress and empty states.
 */
package com.zenrorio.smarthome.controller.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControllerListView {
    Activity getActivity();

    Context getContext();

    Bundle getArguments();

    ConnectionService getConnectionService();

    IWizardRouter getIWizardRouter();

    void updateList();

    void showProgress(boolean isVisible);

    void showEmpty(boolean isEmpty);

    void showRequestProgress(boolean show);
}
