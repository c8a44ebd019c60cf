/*
 * Backs a controller details screen. It reads fragment arguments into role flags, picks which UI
 * blocks the view shows, and runs actions on the controller: checking for and applying a firmware
 * update, renaming it and deleting it. initialiseUI calls readArguments, and it has to run before
 * loadData, the dialogs or delete, because those use controllerInfo and the flags it sets.
 * newSwVersion is shared state: checkUpdate writes it, hasUpdate reads it, and updateController
 * clears it. Remote and lookup work runs on RxJava io or computation schedulers, and view and
 * dialog changes are delivered on the Android main thread.
 */
package com.zenrorio.smarthome.authorization.horizont.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.authorization.horizont.view.IControllerInfoViewHorizont;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.horizont.controller.model.AuthControllerInfoWrapper;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ControllerInfoModelHorizont {

    private final String TAG = "auth";
    private boolean isCurrentController;
    private boolean isAuthorized;
    private IControllerInfo controllerInfo;
    private boolean isOwner;
    /**
     * Receives the same argument bundle as this model and carries out the remote part of deleting
     * a controller.
     */
    private AuthControllerInfoWrapper authWrapper = new AuthControllerInfoWrapper();
    private boolean isWizardMode;
    /**
     * Kept so that stopLoading can dispose an update check that is still running; it stays null if
     * loadData returned early.
     */
    private Disposable checkUpdateDisposable;
    /**
     * An empty string means no newer firmware is known; hasUpdate tests this value.
     */
    private String newSwVersion = "";
    /**
     * Decides where delete navigates once it succeeds.
     */
    private boolean fromProfile = false;

    private IControllerInfoViewHorizont view;

    public ControllerInfoModelHorizont(IControllerInfoViewHorizont view) {
        this.view = view;
    }

    public void readArguments() {
        Bundle args = view.getArguments();

        boolean isControllerOwner = false;

        if (args != null) {
            controllerInfo = args.getParcelable("KEY_ID_CONTROLLER_OBJECT");
            isCurrentController = args.getBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", false);
            isAuthorized = args.getBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
            isControllerOwner = args.getBoolean("KEY_ID_CONTROLLER_OWNER", false);
            isWizardMode = args.getBoolean("KEY_ID_CONTROLLER_INFO_WIZARD", false);
            fromProfile = args.getBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", false);
        }
        // A user who is not authorized is treated as the owner. For example, isAuthorized=false
        // gives isOwner=true whatever the owner flag is, while isAuthorized=true with an owner
        // flag of false gives isOwner=false.
        isOwner = !isAuthorized || isControllerOwner;

        // args may be null here, and it is passed on unchanged.
        authWrapper.readArguments(args);
    }

    public void initialiseUI() {
        readArguments();
        // controllerInfo is null when there are no arguments or the parcel key is missing; the
        // field setters are then skipped, but the visibility rules below still run.
        if (controllerInfo != null) {
            view.showSwBlock(isCurrentController);
            view.showControlBlock(isOwner);
            view.showDeleteButton(isOwner);

            view.setControllerName(controllerInfo.getHomeName());
            view.setControllerIP(controllerInfo.getIp());
            view.setControllerSerial(controllerInfo.getId());
            view.setSoftwareVersion(controllerInfo.getSoftwareVersion());
        }

        // These calls run after the ones above and override them. For example, an owner of a
        // non-current controller ends with the software block and update button hidden. In the
        // non-owner branch, the delete button keeps whatever was set above.
        if(isOwner) {
            if (isCurrentController) {
                view.showData(false);
                view.showSwBlock(true);
                view.showControlBlock(true);
                view.showDeleteButton(true);
            } else {
                view.showData(true);
                view.showSwBlock(false);
                view.showControlBlock(true);
                view.showUpdateButton(false);
                view.showDeleteButton(true);
            }
        } else {
            view.showData(true);
            view.showControlBlock(false);
            if(isCurrentController){
                view.showSwBlock(true);
            } else {
                view.showSwBlock(false);
            }
        }
    }

    public void loadData() {
        // Only the owner of the current controller checks for updates; in every other case no
        // progress is shown and checkUpdateDisposable is not assigned.
        if(!isOwner) return;
        if(!isCurrentController) return;
        IWizardRouter router = view.getIWizardRouter();
        router.showProgress(true);
        // doOnNext runs for both true and false, because errors become false further up, so
        // progress is always hidden. Whether the update button shows depends on newSwVersion, not
        // on the emitted value.
        checkUpdateDisposable = checkUpdate()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(b -> {
                    view.showUpdateButton(hasUpdate());
                    view.showData(true);
                    router.showProgress(false);
                }).subscribe();
    }

    private Observable<Boolean> checkUpdate(){
        final ConnectionService connectionService = view.getConnectionService();
        if(connectionService == null){
            Log.e(TAG, "controller info edit. check update error: Connection Service is NULL");
            // Emits immediately without changing newSwVersion, so hasUpdate still reflects any
            // earlier check.
            return Observable.just(true);
        }
        return IModelReceiverAction.checkControllerUpdate(connectionService).subscribeOn(Schedulers.io())
                .map(b -> {
                    // Reads the version from a static getter after the check emits; this map runs
                    // on the io scheduler, and the field is read later on the main thread.
                    newSwVersion = IModelReceiverAction.getControllerUpdateVersion();
                    return true;
                }).onErrorReturn(this::onCheckUpdateError);
    }

    /**
     * Turning the error into false lets the stream finish normally, so loadData can still hide
     * progress.
     */
    private Boolean onCheckUpdateError(Throwable error) throws Exception {
        Log.e(TAG, "controller info edit. check update error: " + error);
        return false;
    }

    public void showEditNameDialog(){
        showEditNameDialog(null);
    }

    public void showEditNameDialog(String name){
        Context context = view.getContext();
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.controller_name_inputtext, null);
        TextInputLayout inputLayout = layout.findViewById(R.id.brandedTextInputLayout);
        EditText editText = layout.findViewById(R.id.brandedTextInputEditText);
        inputLayout.setHintEnabled(false);
        // With a null name the current home name is prefilled; saveNewName passes the rejected
        // text back after a failure, so the user can retry without retyping.
        editText.setText(name == null? controllerInfo.getHomeName() : name);

        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_info_edit_name_dialog_title))
                .setView(layout)
                .setPositiveButton(context.getString(R.string.dialog_action_save), (dialog, which) -> {
                    // Progress is hidden in saveNewName's doOnNext, which is delivered later
                    // through the main thread scheduler.
                    saveNewName(editText.getText().toString());
                    view.getIWizardRouter().showProgress(true);
                })
                .setNegativeButton(context.getString(R.string.dialog_action_cancel), (dialog, which) -> {
                }).create().show();
    }

    public void saveNewName(String recName){
        // The callable runs on the computation scheduler. Its boolean decides whether the view and
        // controllerInfo take the new name.
        Observable.fromCallable(() -> IModelReceiverAction.updateReceiverName(controllerInfo.getId(), recName))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "controller info edit. save new controller name error: " + throwable);
                    Utils.showErrorToast();
                    showEditNameDialog(recName);
                    return false;
                }).doOnNext(needUpdate -> {
                    if(needUpdate){
                        view.setControllerName(recName);
                        controllerInfo.setHomeName(recName);
                    }
                    view.getIWizardRouter().showProgress(false);
                }).subscribe();
    }

    public void delete() {
        IWizardRouter router = view.getIWizardRouter();
        router.showProgress(true);
        // Remote deletion comes first; the first map runs only after the wrapper emits, then flags
        // the connection service and removes the receiver locally on the io scheduler.
        authWrapper.deleteController(controllerInfo.getId(), controllerInfo.getRemoteId(), isAuthorized, view.getContext())
                .map(aBoolean -> {
                    // Uses the router's connection service, not the view's getConnectionService.
                    router.getConnectionService().setNullInterfaceTransferAction(true);

                    Log.v(TAG, "controller info edit. delete controller: " + controllerInfo.getId());

                    IModelReceiverAction.deleteReceiver(controllerInfo.getId());
                    return true;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(aBoolean -> {
                    // Coming from the profile, this opens the controller list with a back-to-start
                    // flag; otherwise it asks BackButtonHelper to press back with a count of 2.
                    if (fromProfile) {
                        Bundle args = new Bundle();
                        args.putBoolean("KEY_ID_CONTROLLER_BACK_TO_START", true);
                        router.getiSmhCoreRouter().viewControllerList(args);
                    } else {
                        BackButtonHelper.backButtonPress(router.getSupportFragmentManager(), 2);
                    }
                    router.showProgress(false);
                    return true;
                }).onErrorReturn(throwable -> {
                    Log.e(TAG, "controller info edit. verify error: " + throwable);
                    com.jalbenia.authorization.horizont.common.utils.Utils.showRequestErrorToast(view.getContext(), throwable);
                    router.showProgress(false);
                    return false;
                }).subscribe();
    }

    /**
     * Cancels a pending update check and hides the progress that loadData may have left on.
     */
    public void stopLoading() {
        Utils.stopSubscription(checkUpdateDisposable);
        view.getIWizardRouter().showProgress(false);
    }

    public void showUpdateDialog() {
        // Opens the dialog only when the last check stored a non-empty version.
        if(hasUpdate()) showUpdateDialog(newSwVersion);
        else Log.i(TAG, "controller info edit. no updates for controller");
    }

    private void showUpdateDialog(String availableFirmwareVersion){
        Context context = view.getContext();
        if(context == null) {
            Log.e(TAG, "controller info edit. show update dialog error: Context is NULL");
            return;
        }
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_update_available_dialog_title))
                .setMessage(String.format(context.getString(R.string.controller_update_available_dialog_message), availableFirmwareVersion))
                .setPositiveButton(context.getString(R.string.controller_update_available_dialog_button_positive), (dialog, which) -> {
                    updateController();
                })
                .setNegativeButton(context.getString(R.string.controller_update_available_dialog_button_negative), (dialog, which) -> {
                }).create().show();
    }

    private void updateController(){
        final ConnectionService connectionService = view.getConnectionService();
        if(connectionService == null){
            Log.e(TAG, "controller info edit. start update error: Connection Service is NULL");
            return;
        }
        IWizardRouter router = view.getIWizardRouter();
        router.showProgress(true);
        // applyUpdate runs on the io scheduler. doOnError hides progress on each failure, and
        // ConnectionService.checkRetry decides through retryWhen whether to subscribe again. An
        // error that still gets through becomes false through onUpdateControllerError, so doOnNext
        // always runs.
        connectionService.applyUpdate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> router.showProgress(false)).map(response -> true)
                .retryWhen(error -> ConnectionService.checkRetry(error, view.getContext())).onErrorReturn(this::onUpdateControllerError)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(needReload -> {
            // Only a successful start closes the screen, shows the hint and moves the stored
            // version forward.
            if (needReload) {
                closeScreenOnUpdateDone();
                showUpdateStartedHint();
                // This must come before clearing newSwVersion, because it copies that value; after
                // clearing, hasUpdate returns false.
                if(controllerInfo != null) controllerInfo.setSoftwareVersion(newSwVersion);
                newSwVersion = "";
            }
            router.showProgress(false);
        }).subscribe();
    }

    private Boolean onUpdateControllerError(Throwable error) throws Exception {
        Log.e(TAG, "controller info edit. start update error: " + error);
        Utils.showErrorToast(error);
        return false;
    }

    public void showUpdateStartedHint() {
        Context context = view.getContext();
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_update_started_hint_dialog_title))
                .setMessage(context.getString(R.string.controller_update_started_hint_dialog_message))
                .setPositiveButton(context.getString(R.string.dialog_action_ok_clear), (dialog, which) -> {
                }).create().show();
    }

    /**
     * Pops one back stack entry. In wizard mode it then routes to the authorized controller list;
     * otherwise it pops a second entry. With a null fragment manager nothing happens.
     */
    private void closeScreenOnUpdateDone(){
        FragmentManager fragmentManager = view.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
            if(isWizardMode) {
                IWizardRouter router = view.getIWizardRouter();
                if(router != null) {
                    router.getiSmhCoreRouter().viewAuthControllerList(new Bundle());
                }
            } else {
                fragmentManager.popBackStack();
            }
        }
    }

    @Deprecated
    private void showNoUpdateDialog(){
        Context context = view.getContext();
        if(context == null) {
            Log.e(TAG, "controller info edit. show no update dialog error: Context is NULL");
            return;
        }
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_update_unavailable_dialog_title))
                .setMessage(context.getString(R.string.controller_update_unavailable_dialog_message))
                .setPositiveButton(context.getString(R.string.controller_update_unavailable_dialog_button_positive), (dialog, which) -> {
                }).create().show();
    }

    private boolean hasUpdate(){
        // Returns false for both null and "", for example after a failed check or after
        // updateController has cleared the value.
        return newSwVersion != null && !newSwVersion.isEmpty();
    }
}
