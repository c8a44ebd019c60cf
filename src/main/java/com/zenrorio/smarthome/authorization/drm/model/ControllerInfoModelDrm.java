/*
 * Backs the controller info screen: it reads the controller and its flags from the view's
 * arguments, fills the view, and runs two user actions. Renaming shows a dialog and runs the
 * update off the main thread. On success it updates both the view and the cached controller
 * object; on failure it reopens the dialog with the typed name. Deleting removes the receiver on
 * an I/O thread and then navigates either to the controller list or back, depending on whether the
 * screen was opened from the profile. Both actions show progress while they run and hide it when
 * they finish.
 */
package com.zenrorio.smarthome.authorization.drm.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.drm.view.IControllerInfoViewDrm;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.UserMessageHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** This class hold operation that user can do with the controller
 */
public class ControllerInfoModelDrm {
    private final static String TAG = "auth";
    private IControllerInfoViewDrm view;
    private IControllerInfo controllerInfo;
    private boolean isCurrentController;
    private boolean isAuthorized;
    private boolean isWizardMode;
    /**
     * Decides where delete navigates afterwards. Only readArguments sets it.
     */
    private boolean fromProfile = false;

    public ControllerInfoModelDrm(final IControllerInfoViewDrm view) {
        this.view = view;
    }

    /**
     * Fields are overwritten only inside the null check, so without arguments they keep their
     * previous values.
     */
    public void readArguments() {
        Bundle extras = view.getArguments();
        if (extras != null) {
            controllerInfo = extras.getParcelable("KEY_ID_CONTROLLER_OBJECT");
            isCurrentController = extras.getBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", false);
            isAuthorized = extras.getBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
            isWizardMode = extras.getBoolean("KEY_ID_CONTROLLER_INFO_WIZARD", false);
            fromProfile = extras.getBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", false);
        }
    }

    /**
     * Arguments are re-read on each call, so the screen reflects the bundle as it is at that
     * moment.
     */
    public void initialiseUI() {
        readArguments();
        if (controllerInfo != null) {
            // The IP block is shown only when the IP string is non-empty.
            view.showIpBlock(!controllerInfo.getIp().isEmpty());
            view.showSwBlock(isCurrentController);
            view.setControllerName(controllerInfo.getHomeName());
            view.setControllerIP(controllerInfo.getIp());
            view.setControllerSerial(controllerInfo.getId());
            view.setSoftwareVersion(controllerInfo.getSoftwareVersion());
        }
        view.showSwBlock(isCurrentController);
        // Control actions are offered only while the controller is not authorized.
        view.showControlBlock(!isAuthorized);
    }

    public void loadData(){

    }

    public void showEditNameDialog() {
        showEditNameDialog(null);
    }

    /**
     * defaultKey is the text to prefill. Null means the controller's current home name; after a
     * failed save it is the name the user typed, so they can retry. controllerInfo must be set.
     */
    public void showEditNameDialog(String defaultKey) {
        Context context = view.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editNameTextView = inflater.inflate(R.layout.controller_name_inputtext, null);
        TextInputLayout brandedTextInputLayout = editNameTextView.findViewById(R.id.brandedTextInputLayout);
        EditText editText = editNameTextView.findViewById(R.id.brandedTextInputEditText);
        brandedTextInputLayout.setHintEnabled(false);
        editText.setText(defaultKey == null ? controllerInfo.getHomeName() : defaultKey);
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_info_edit_name_dialog_title))
                .setView(editNameTextView)
                .setPositiveButton(context.getString(R.string.dialog_action_save), (dialog, which) -> {
                    saveNewName(editText.getText().toString());
                    // The save result is delivered on the main thread after this handler returns,
                    // so saveNewName's doOnNext hides the progress shown here.
                    view.showProgress(true);
                })
                .setNegativeButton(context.getString(R.string.dialog_action_cancel), (dialog, which) -> {
                })
                .create()
                .show();
    }

    public void saveNewName(String newName) {
        // The name update runs on the computation scheduler, and its boolean result is handled on
        // the main thread.
        io.reactivex.Observable.fromCallable(() -> IModelReceiverAction.updateReceiverName(controllerInfo.getId(), newName))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(err -> {
                    // An error becomes a false result, so doOnNext still runs and hides the
                    // progress. The rename dialog is reopened with the rejected name.
                    Log.e(TAG, "controller info edit. save new controller name error: " + String.valueOf(err));
                    Utils.showErrorToast();
                    showEditNameDialog(newName);
                    return false;
                }).doOnNext(response -> {
            // Only a true result changes the shown name and the cached controller. False leaves
            // both unchanged.
            if (response) {
                view.setControllerName(newName);
                controllerInfo.setHomeName(newName);
            }
            view.showProgress(false);
        }).subscribe();
    }

    public void delete() {
        view.showProgress(true);
        io.reactivex.Observable.fromCallable(() -> {
            ConnectionService.getInstance().setNullInterfaceTransferAction(true);
            Log.v(TAG, "controller info edit. delete controller: " + controllerInfo.getId());
            IModelReceiverAction.deleteReceiver(controllerInfo.getId());
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> {
            // When opened from the profile, the screen goes to the controller list with a flag
            // asking to return to start. Otherwise BackButtonHelper is asked for two back steps.
            if (fromProfile){
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_ID_CONTROLLER_BACK_TO_START", true);
                view.getiSmhRouterActivity().getiSmhCoreRouter().viewControllerList(bundle);
            } else
                BackButtonHelper.backButtonPress((view.getFragmentManager()), 2);
            view.showProgress(false);;
            return true;
        }).onErrorReturn(err -> {
            Log.e(TAG, "controller info edit. verify error: " + String.valueOf(err));
            UserMessageHelper.showRequestErrorToast(view.getContext(), err);
            view.showProgress(false);
            return false;
        }).subscribe();
    }

    /**
     * The rename and delete subscriptions are not kept, so this only hides the progress indicator.
     */
    public void stopLoading() {
        view.showProgress(false);
    }
}
