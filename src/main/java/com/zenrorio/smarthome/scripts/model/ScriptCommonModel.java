/*
 * Shared save and delete logic for script screens, working on a protected script that subclasses
 * fill in. save stores the script inactive, then updates it again with activation on for
 * conditional scripts that are new or were active, and routes to the dashboard when done. Deletion
 * asks for confirmation, then checks mode participation and, only if that allows it, keyfob
 * participation; when both allow it the script is removed, otherwise a participation dialog is
 * shown instead. Network calls run on io threads and results are switched to the main thread
 * before the view is touched.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.scripts.dto.DeleteParticipationCheckDTO;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptCommonView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScriptCommonModel {

    private final String TAG = "Test";

    /**
     * Set by subclasses from screen arguments; the save and delete paths dereference it without a
     * null check.
     */
    protected IScript script;
    private IScriptCommonView view;

    public ScriptCommonModel(IScriptCommonView view) {
        this.view = view;
    }

    protected void save(boolean isNew) {
        ConnectionService service = ConnectionService.getInstance();

        view.showProgress(true);

        // Read before the flag is cleared below. Example: a new conditional script gives true; an
        // existing conditional script with activate 0 gives false; a non-conditional script gives
        // false in every case.
        boolean activate = this.isConditional() &&
                (isNew ||
                        script.getActivate() == 1);

        // save the script deactivated first
        script.setActivate(0);

        // Effectively final copy so the lambda below can read it.
        boolean finalActivate = activate;

        // retryWhen hands each failure to ConnectionService, which decides with the view's context
        // whether to try the save again.
        IModelScenario.saveScript(script, service)
                .subscribeOn(Schedulers.io())
                .retryWhen(errors -> ConnectionService.checkRetryFlowable(errors, view.getContext()))
                .flatMap(complete -> {
                    // activate the saved script again if needed
                    if (finalActivate && IModelScenario.checkScriptService()) {
                        // Re-activation also needs checkScriptService to return true; otherwise
                        // the script stays stored with activate 0.
                        script.setActivate(1);
                        return IModelScenario.updateScript(script, service);
                    }
                    else
                        return Flowable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> {
                    // Shows the error, hides progress and ends the stream empty, so doOnNext never
                    // runs and the user stays on the screen.
                    Utils.showErrorToast(error);
                    Log.e(TAG, "script create. save error: " + String.valueOf(error));
                    view.showProgress(false);
                    return Flowable.empty();
                })
                .doOnNext(complete -> {
                    Log.d(TAG, "script edit save complete");

                    // Hides the progress indicator as well as navigating.
                    returnToScriptList();

                })
                .subscribe();
    }

    protected void returnToScriptList() {
        // Goes to the dashboard with an empty bundle, unlike back(), which passes a flag.
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null)
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());

        view.showProgress(false);
    }

    public boolean isNew() {
        // New means either no script at all or a script with no id yet.
        return (script == null || script.getId() == null);
    }

    public boolean isConditional() {
        return ScriptHelper.isConditional(script);
    }

    public void showDeleteDialog() {

        Context context = view.getContext();

        // The dialog is not cancelable and ignores outside touches, so only its two buttons close
        // it; the message has the script name formatted into it.
        AlertDialog deleteDialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialogRemove)
                .setTitle(Application.getInstance().getString(R.string.dialog_remove_title_scenario))
                .setMessage(String.format(
                        context.getString(R.string.dialog_remove_message_scenario),
                        script.getName()))
                .setPositiveButton(
                        context.getString(R.string.dialog_action_delete),
                        (dialog, which) -> deleteScript(dialog))
                .setNegativeButton(
                        context.getString(R.string.dialog_action_cancel),
                        (dialog, which) -> {})
                .setCancelable(false)
                .create();

        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    private void deleteScript(DialogInterface dialog) {

        Context context = view.getContext();
        ConnectionService connectionService = ConnectionService.getInstance();

        view.showProgress(true);

        // The keyfob check runs only after the mode check allows deletion, so at most one
        // participation dialog is shown and removal happens only when both allow it.
        IModelMode.checkScriptParticipation(context, connectionService,
                script.getId(), script.getName())
                .subscribeOn(Schedulers.io())
                .flatMap(deleteParticipationCheckDTO -> {

                    if(deleteParticipationCheckDTO.isCanDelete()) {
                        return ModelKeyfob.checkScriptParticipation(context, connectionService,
                                script.getId(), script.getName())
                                .flatMap(keyfobDTO -> {
                                    if (keyfobDTO.isCanDelete())
                                        return getScriptDeleteObservable(dialog, connectionService);
                                    else
                                        return getParticipationDialogObservable(context, keyfobDTO);
                                });
                    }
                    else
                        return getParticipationDialogObservable(context, deleteParticipationCheckDTO);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    // Any error in the chain becomes false, so doOnNext still hides the progress
                    // indicator.
                    Log.e(TAG, "deleteScript error: " + error.toString());
                    return false;
                })
                .doOnNext(complete -> {
                    view.showProgress(false);
                })
                .subscribe();
    }

    private Observable<Boolean> getScriptDeleteObservable(DialogInterface dialog,
                                                          ConnectionService connectionService) {

        // On a true result it navigates back to the dashboard; a false result is just passed on.
        // Errors show the removal error toast and become false.
        return IModelScenario.removeScenario(connectionService, script.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    if (result) {
                        back();
                    }
                    return result;
                }).onErrorReturn(error -> {
                    Log.e(TAG, "delete script error: " + error.toString());
                    Utils.showErrorToast(R.string.scenario_remove_error);
                    return false;
                });
    }

    private Observable<Boolean> getParticipationDialogObservable(Context context,
                                                                 DeleteParticipationCheckDTO deleteParticipationCheckDTO) {
        // Showing the dialog touches the UI, so the callable is subscribed on the main thread; its
        // true only lets the outer chain finish.
        return Observable.fromCallable(() -> {
            IModelMode.showParticipationDialog(context, deleteParticipationCheckDTO.getDialogTitle(), deleteParticipationCheckDTO.getDialogMessage());
            return true;
        })
                .onErrorReturn(error -> {
                    Log.e(TAG, "delete script. participation dialog error: " + error.toString());
                    Utils.showErrorToast(R.string.scenario_remove_error);
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private void back() {
        Bundle bundle = new Bundle();
        // Sends false under this key to the dashboard, whereas returnToScriptList sends an empty
        // bundle.
        bundle.putBoolean("KEY_ID_MODE_DASHBOARD_TAB_UPDATE", false);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(bundle);
        }
    }

}
