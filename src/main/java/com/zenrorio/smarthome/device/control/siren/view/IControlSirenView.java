/*
 * Contract for the siren screen: update the strobe, sound level and duration displays, react to
 * loaded data, and expose the context, activity, arguments, wizard router and connection service.
 */
package com.zenrorio.smarthome.device.control.siren.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.services.ConnectionService;

public interface IControlSirenView extends IBackPress {
    void enableStrobe(boolean isChecked);
    void setSoundLevel(String result);
    void setSoundDuration(String durationString);
    void onDataLoaded();
    /**
     * FragmentControlSiren satisfies these three through the Fragment methods of the same names.
     */
    Context getContext();
    Activity getActivity();
    Bundle getArguments();

    IWizardRouter getIWizardRouter();
    ConnectionService getConnectionService();
}
