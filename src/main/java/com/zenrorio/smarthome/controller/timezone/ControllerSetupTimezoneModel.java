/*
 * Holds the timezone setup screen's view and starts with no region or timezone chosen. loadData
 * only asks the view for its arguments and does nothing with the bundle it gets back.
 */
package com.zenrorio.smarthome.controller.timezone;

import com.zenrorio.smarthome.controller.timezone.dto.IRegion;
import com.zenrorio.smarthome.controller.timezone.dto.ITimezone;
import com.zenrorio.smarthome.controller.timezone.view.IControllerSetupTimezoneView;
import com.jalbenia.authorization.horizont.controller.dto.AuthControllerModel;

public class ControllerSetupTimezoneModel {

    private final String TAG = "Test";

    private IControllerSetupTimezoneView iControllerSetupTimezoneView;

    private AuthControllerModel modelReceiver;

    private IRegion region = null;
    private ITimezone timezone = null;


    /**
     * The view is the only field the constructor sets, and the model keeps it for its whole
     * lifetime.
     */
    public ControllerSetupTimezoneModel (IControllerSetupTimezoneView iControllerSetupTimezoneView) {
        this.iControllerSetupTimezoneView = iControllerSetupTimezoneView;
    }

    public void loadData () {
        iControllerSetupTimezoneView.getArguments();
    }

    public void selectRegion () {}

    public void selectTimezone () {}

    public void stopLoading () {}

}
