/*
 * Holds the condition sensor list of the script being created, and routes to adding a sensor,
 * editing one or the next create step. readArguments takes the script from the arguments. loadData
 * then fills sensorDevices and a copy of the script's sensors in dataList on a computation thread,
 * and initialises templates. loadFinally hands dataList to the view, including after a load error.
 * delete edits the script's own list, not dataList, so the shown list and enableNext follow the
 * script only after the next loadData.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValue;
import com.zenrorio.smarthome.scripts.view.IScriptSensorListView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScriptSensorListModel implements ISensorListModel {

    private final String TAG = "Test";

    private IScriptSensorListView view;
    /**
     * Supplies per-device templates for getSensorDevTempl once loadData has called initValues.
     */
    private ScriptTemplateModel scriptTemplateModel = new ScriptTemplateModel();

    private IScript script;
    /**
     * Snapshot of the script's condition sensors taken at the last load.
     */
    private List<IConditionSensor> dataList = new ArrayList<>();
    /**
     * Device rows keyed by device id, filled by ScriptHelper during load and read by getSensorDev.
     */
    private Map<Integer, ModelFullDeviceRoom> sensorDevices = new HashMap<>();
    private Disposable loadDataSubscription;

    public ScriptSensorListModel(IScriptSensorListView view) {
        this.view = view;
    }

    public void readArguments() {

        Bundle arguments = view.getArguments();
        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
        }
    }

    public void loadData() {
        loadDataSubscription = Observable.fromCallable(() -> {

            // Fills the map in place, before the sensor list is copied, so clicks after loading
            // can resolve devices.
            ScriptHelper.getDeviceIdNameMap(sensorDevices);

            dataList.clear();
            dataList.addAll(script.getConditionSensorList());

            scriptTemplateModel.initValues();

            return true;
        })

                .subscribeOn(Schedulers.computation())
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "create script. type sensor. sensor list. load script data error: " + throwable.toString());

                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> loadFinally(false));
    }

    public void loadFinally(boolean result) {

        view.setAdapterData(dataList);
        view.updateAdapter();
        view.invalidateOptionsMenu();

    }

    @Override
    public void onClick(IConditionSensor item) {

        ISmhRouterActivity iRouter = view.getiSmhRouterActivity();
        Bundle arguments = view.getArguments();
        // The edit flag is set to false on this path, unlike in the create model.
        arguments.putBoolean("PREFERENCE_KEY_SCRIPTS_EDIT", false);
        if (item == null) {

            iRouter.getiScriptRouter().viewScriptSensorAddNew(arguments);
        } else {
            ModelFullDeviceRoom sensorDev = getSensorDev(item.getDevDevId());
            // Needs the sensor's device in sensorDevices; the value picker screen is chosen by its
            // device type number.
            arguments.putLong("PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID", sensorDev.devId);
            arguments.putParcelable("PREFERENCE_KEY_SCRIPTS_SENSOR", item);
            FrScriptSensorValue router =
                    ConditionSensorHelper.getSensorValuePicker(sensorDev.dvtpNum);
            iRouter.getiScriptRouter().viewScriptSensorValue(router, arguments);
        }
    }

    @Override
    public void delete(IConditionSensor item) {

        boolean delete = script.getConditionSensorList().remove(item);

        Log.v(TAG, "create script. type sensor. sensor list. delete: " + delete);

        // The empty-sensors dialog appears only after the last sensor is removed.
        if (script.getConditionSensorList().isEmpty()) {
            showEmptySensorsDialog();
        }
    }

    public void showEmptySensorsDialog() {

        Context context = view.getContext();
        // A missing context means the view is detached, so no dialog is built.
        if (context == null) {
            return;
        }

        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.script_edit_empty_sensors_dialog_title)
                .setMessage(R.string.script_edit_empty_sensors_dialog_message)
                .setPositiveButton(context.getString(R.string.dialog_action_ok_clear),
                        (dialog, which) -> {
                        })
                .create()
                .show();
    }

    /**
     * Passes the same arguments, script included, on to the sensor create screen.
     */
    public void next() {
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptSensorCreate(view.getArguments());
    }

    public boolean isNewScript() {
        return ScriptHelper.isNewScript(view.getArguments());
    }

    /**
     * Based on dataList as of the last load, not on the script's current list.
     */
    public boolean enableNext() {
        return !dataList.isEmpty();
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }

    @Override
    public ModelFullDeviceRoom getSensorDev(int iDevId) {
        return sensorDevices.get(iDevId);
    }

    @Override
    public IScriptTemplDevice getSensorDevTempl(int iDevId) {
        return scriptTemplateModel.getDeviceTemplate(iDevId);
    }
}
