/*
 * Backs the schedule step of script editing. It reads the script from the arguments, fills device,
 * group and recipient name maps on a background thread, and then fills the activation and
 * deactivation action lists. checkNext allows moving on only when the script has both a schedule
 * and an action. stopLoading disposes the load that loadData started.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.ScriptDTO;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;
import com.zenrorio.smarthome.scripts.view.IScriptScheduleView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScriptScheduleModel extends ScriptEditModelNew {
    private final String TAG = "Test";
    private IScriptScheduleView view;
    private Disposable loadDataSubscription;


    public ScriptScheduleModel(IScriptScheduleView view) {
        super(view);
        this.view = view;
    }


    @Override
    public void readArguments() {
        super.readArguments();
        // Runs after super.readArguments, so a script from the arguments takes precedence; when
        // none is passed, the error is logged and an empty ScriptDTO keeps later calls working.
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
        }
        if (script == null) {
            Log.e(TAG, "create script. type activation. script is NULL");
            script = new ScriptDTO();
        }
    }


    public void initialiseSchedulerUI() {
        IScheduler scheduler = getScheduler();
        view.setScheduleValue(SchedulerUtils.getSchedule(Application.getContext(), scheduler));
        // Start and end times are each turned into state text through
        // SchedulerUtils.getStateWithTimeString, apart from the overall schedule text.
        String startTimeValue = SchedulerUtils.getStateWithTimeString(scheduler.getStartTime());
        view.setStateWithTimeStart(startTimeValue);
        String stateWithTimeEnd = SchedulerUtils.getStateWithTimeString(scheduler.getEndTime());
        view.setStateWithTimeEnd(stateWithTimeEnd);
    }


    @Override
    public void loadData() {

        // The recipient maps are filled before initValues receives them; the work runs on the
        // computation scheduler, and onLoadDataError turns an error into false.
        loadDataSubscription = Observable.fromCallable(() -> {

            devices = getDeviceIdNameMap();
            groups = getGroupIdNameMap();
            pushRecipients = getPushIdNameMap();
            smsRecipients = getSmsIdNameMap();

            setActionsData(script.getActionList());
            scriptTemplateModel.initValues(pushRecipients, smsRecipients);
            return true;

        })
                .subscribeOn(Schedulers.computation())

                .onErrorReturn(this::onLoadDataError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> {
                            // loadFinally ignores its flag, so the adapters and the options menu
                            // are refreshed after success and failure alike.
                            loadFinally(false);
                        }
                );

    }

    /**
     * Method is called when an error occurs on the load data step
     */
    private Boolean onLoadDataError(Throwable throwable) throws Exception {
        Utils.showErrorToast(throwable);
        Log.e(TAG, "create script. type activation. load script data error: " + throwable.toString());
        return false;
    }

    public void loadFinally(boolean success) {

        view.setAdapterActionListStart(getActivateActionList());
        view.setAdapterActionListEnd(getDeActivateActionList());
        view.updateAdapters();

        view.invalidateOptionsMenu();
    }

    @Override
    public boolean verifyActions(int location) {
        // The location argument is not used; every position gets the same common check.
        return verifyActionsCommon();
    }

    @Override
    public void showEmptyActionsDialog() {
        showEmptyActionsDialogCommon();
    }


    public void save() {
        super.save(true);
    }

    public boolean checkNext() {
        // Both lists must be non-empty; for example, a script with a schedule but no actions
        // cannot move on.
        return !script.getSchedulerList().isEmpty() &&
                !script.getActionList().isEmpty();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Disposes this class's own load subscription after the parent has stopped its work.
        Utils.stopSubscription(loadDataSubscription);
    }


}
