/*
 * Shared base for the sensor script create and edit screens. It reads the script and two
 * action-list flags from the arguments, and falls back to a new ScriptDTO when no script is
 * passed. It then builds lookup maps and splits the script's actions off the main thread, and
 * finally fills the view's start, condition and end action adapters. loadData depends on
 * readArguments having set the script. A failure inside the load becomes a false result after a
 * toast and log, so loadFinally runs either way.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;
import com.zenrorio.smarthome.scripts.dto.ScriptDTO;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;
import com.zenrorio.smarthome.scripts.view.IScriptSensorCommonView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class ScriptSensorCommonModel extends ScriptEditModelNew {

    protected final String TAG = "Test";

    /**
     * Whether the screen shows the start action list, read from the arguments.
     */
    protected boolean hasStartActList;
    /**
     * Whether the screen shows the start and end action lists, read from the arguments.
     */
    protected boolean hasStartEndActList;

    private IScriptSensorCommonView view;

    private Disposable loadDataSubscription;

    public ScriptSensorCommonModel(IScriptSensorCommonView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void readArguments() {

        // Parent setup runs first, then the script is read again from the same key and replaced by
        // an empty ScriptDTO if missing.
        super.readArguments();

        boolean enableStartActList = false;
        boolean enableScheduleActList = false;

        Bundle arguments = view.getArguments();
        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
            enableStartActList = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START", false);
            enableScheduleActList = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END", false);
        }
        if (script == null) {
            Log.e(TAG, "create script. type sensor. script is NULL");
            script = new ScriptDTO();
        }

        // Both flags end up false when there are no arguments.
        hasStartActList = enableStartActList;
        hasStartEndActList = enableScheduleActList;
    }

    @Override
    public void loadData() {

        loadDataSubscription = Observable.fromCallable(() -> {

            // Device, group and recipient maps are filled before setActionsData and the template
            // init, which is given the push and SMS maps just built.
            devices = getDeviceIdNameMap();
            groups = getGroupIdNameMap();
            pushRecipients = getPushIdNameMap();
            smsRecipients = getSmsIdNameMap();

            setActionsData(script.getActionList());

            scriptTemplateModel.initValues(pushRecipients, smsRecipients);

            return true;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "create script. type sensor. load script data error: " + throwable.toString());

                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> loadFinally(false));
    }

    /**
     * The result flag is ignored; the three action lists are always pushed and the adapters
     * refreshed together.
     */
    public void loadFinally(boolean result) {

        view.setStartActionAdapterData(getActivateActionList());
        view.setCondActionAdapterData(getConditionActionList());
        view.setEndActionAdapterData(getDeActivateActionList());

        view.updateAdapters();
    }

    /**
     * Stops the parent's loading as well as this model's own subscription.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        Utils.stopSubscription(loadDataSubscription);
    }

    public IScriptTemplDevice getSensorDevTempl(int iDevId) {
        return scriptTemplateModel.getDeviceTemplate(iDevId);
    }

    /**
     * Returns an empty string when the script has no scheduler; the end-time variant below does
     * the same.
     */
    public String getScheduleStateStartTimeStr() {
        IScheduler scheduler = getScheduler();
        return scheduler != null ? SchedulerUtils.getStateWithTimeString(scheduler.getStartTime()) : "";
    }

    public String getScheduleStateEndTimeStr() {
        IScheduler scheduler = getScheduler();
        return scheduler != null ? SchedulerUtils.getStateWithTimeString(scheduler.getEndTime()) : "";
    }

    public boolean isHasSchedule() {
        return getScheduler() != null;
    }

    public boolean isHasStartActList() {
        return hasStartActList;
    }

    public boolean isHasStartEndActList() {
        return hasStartEndActList;
    }
}
