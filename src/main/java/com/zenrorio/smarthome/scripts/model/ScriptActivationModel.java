/*
 * Drives the screen that edits the actions of an activation-type script, building on the inherited
 * edit model. readArguments must run before loadData, because the load's completion reads the
 * script's action list. loadData fills the inherited device, group and recipient maps off the main
 * thread, then hands the action list to the view on the main thread. stopLoading disposes that
 * pending load.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.view.IScriptActivationView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScriptActivationModel extends ScriptEditModelNew {

    private final String TAG = "Test";

    private IScriptActivationView view;
    private Disposable loadDataSubscription;

    public ScriptActivationModel(IScriptActivationView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void readArguments() {
        super.readArguments();

        Bundle arguments = view.getArguments();

        // If arguments exist, this replaces any script the superclass set, and it becomes null
        // when the key is absent; with no arguments the earlier value is kept.
        if (arguments != null)
            script = (IScript) arguments.getParcelable("KEY_ID_SCRIPT");
    }

    @Override
    public void loadData() {
        // The callable runs on a computation thread; a failure there is shown as a toast, logged
        // and turned into false, so loadFinally still runs and the view is refreshed.
        loadDataSubscription = Observable.fromCallable(() -> {
            devices = getDeviceIdNameMap();
            groups = getGroupIdNameMap();
            pushRecipients = getPushIdNameMap();
            smsRecipients = getSmsIdNameMap();

            // Template values are built from the recipient maps, so this call has to follow the
            // two lookups above.
            scriptTemplateModel.initValues(pushRecipients, smsRecipients);
            return true;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(error -> {
                    Utils.showErrorToast(error);
                    Log.e(TAG, "create script. type activation. load script data error: " + error.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        complete -> loadFinally(complete),
                        error -> loadFinally(false)
                );
    }

    /**
     * Runs on the main thread for success and failure alike, and always reads the script's action
     * list, so script must be non-null by now.
     */
    public void loadFinally(boolean load) {
        view.setAdapterData(script.getActionList());
        view.updateAdapter();
        view.invalidateOptionsMenu();
    }

    @Override
    public boolean verifyActions(int mmtpId) {
        return verifyActionsCommon();
    }

    @Override
    public void showEmptyActionsDialog() {
        showEmptyActionsDialogCommon();
    }

    public void save() {
        super.save(true);
    }

    public void addAction() {
        addStartAction();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Disposing the load keeps its callback from touching the view after the screen stops.
        Utils.stopSubscription(loadDataSubscription);
    }

    public boolean checkActionList() {
        return !script.getActionList().isEmpty();
    }


}
