/*
 * Backs the timezone list screen. The constructor fills the list from the fixed timezone data set
 * and marks as selected the entry whose id arrives in the view's argument bundle. The adapter
 * reads this list and asks isSelectedTimezone for each row's check mark. A tap calls
 * changeTimezone, which posts the choice through the view's connection service off the main thread
 * and shows wizard progress while the request runs. On success it pops the back stack. The view
 * must supply arguments, connection service, router and fragment manager from construction on.
 */
package com.zenrorio.smarthome.controller.timezone;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.controller.timezone.dto.ITimezone;
import com.zenrorio.smarthome.controller.timezone.view.IControllerTimezoneView;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ControllerTimezoneListModel {
    private final String TAG = "Test";

    private IControllerTimezoneView iControllerTimezoneView;

    /**
     * The empty list is replaced in the constructor, so getDataList returns the data set list.
     */
    private List<ITimezone> dataList = new ArrayList<>();

    /**
     * current selected timezone
     */
    private ITimezone selectedTimezone = null;

    public ControllerTimezoneListModel (IControllerTimezoneView iControllerTimezoneView) {
        this.iControllerTimezoneView = iControllerTimezoneView;

        this.dataList = IModelControllerTimezone.getTimeZoneDataSet();

        Bundle bundle = iControllerTimezoneView.getArguments();
        // Bundle.getInt gives 0 when the key is absent, and no data set entry has id 0, so
        // readTimeZone returns null and no row is checked.
        if (bundle != null) this.selectedTimezone = IModelControllerTimezone.readTimeZone(bundle.getInt("KEY_ID_CONTROLLER_SETUP_TIMEZONE_ID"));
    }

    public void loadData () {

    }

    /**
     * apply selected timezone to remote controller
     */
    public void changeTimezone (ITimezone selectedTimezone) {
        ConnectionService connectionService = iControllerTimezoneView.getConnectionService();
        // This returns before progress is shown, so no progress indicator is left on screen.
        if (connectionService == null) {
            Log.e(TAG, "controller timezone. change timezone error: connection service is NULL");
            return;
        }


        IWizardRouter iWizardRouter = iControllerTimezoneView.getIWizardRouter();
        iWizardRouter.showProgress(true);

        // The helper turns request errors into false, so a failed post reaches doOnNext with
        // false. That path hides progress and keeps the screen open. The error consumer only sees
        // failures outside that path.
        IModelControllerTimezone.changeTimeZone(connectionService, selectedTimezone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isSuccess -> {

                    if (isSuccess) closeScreenOnUpdateDone();

                    iWizardRouter.showProgress(false);

                }).subscribe(result -> { }, throwable -> {
                    Log.e(TAG, "controller timezone. change timezone error", throwable);
                    iWizardRouter.showProgress(false);
                });
    }

    /**
     * close this screen and go back to the caller screen
     */
    private void closeScreenOnUpdateDone () {
        FragmentManager fragmentManager = iControllerTimezoneView.getFragmentManager();
        // A view that has no fragment manager yet, or no longer has one, returns null here, and
        // the screen then stays open.
        if (fragmentManager != null) fragmentManager.popBackStack();
    }

    /**
     * check timezone in argument equals to the selected timezone.
     * need for choose item in the list.
     * {@link com.zenrorio.smarthome.controller.timezone.adapter.TimezoneAdapter}
     * @return TRUE if equals of false if not
     */
    public boolean isSelectedTimezone (ITimezone timezone) {
        // Rows match on id by equals. A null timezone, a null selection or a null selected id
        // gives false. For example, selected id 3 against row id 3 gives true.
        return (selectedTimezone != null && timezone != null && selectedTimezone.getId() != null ? selectedTimezone.getId().equals(timezone.getId()) : false);
    }

    public void stopLoading () {

    }

    public List<ITimezone> getDataList() {
        return dataList;
    }
}
