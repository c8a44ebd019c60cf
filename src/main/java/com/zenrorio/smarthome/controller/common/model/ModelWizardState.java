/*
 * Keeps the receiver's setup wizard state in three places: on the receiver through
 * ConnectionService, in a Room table keyed by receiver id, and this device's active client and
 * session in SharedPreferences. Loading or putting with only a service stores each returned state
 * for the current controller. The overloads taking ConnectionInfoDTO store nothing and leave that
 * to the caller. Partition 1 marks a running wizard, and checkWizardInformation compares the
 * receiver's client and session with the stored ones to decide whether the wizard is blocked.
 */
package com.zenrorio.smarthome.controller.common.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.common.dto.WizardStateDTO;
import com.zenrorio.smarthome.controller.common.entity.WizardStateEntity;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.smarthome.core.controller.ControllerSettings;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ModelWizardState {

    private static String TAG = "Test";

    /**
     * The local token setup flag from settings is passed to the service; each state the receiver
     * returns is stored for the current controller.
     */
    public static Observable<WizardState> loadWizardState(ConnectionService connectionService) {
        return connectionService.getWizardState(ControllerSettings.getLocalTokenSetupEnableState(Application.getContext()))
                .doOnNext(ModelWizardState::saveWizardState);
    }

    public static Observable<Response<WizardState>> loadWizardState(ConnectionService connectionService,
                                                                    ConnectionInfoDTO connectionInfoDTO) {
        return connectionService.getWizardState(connectionInfoDTO);
    }

    public static WizardStateEntity readWizardState() {
        return getWizardState();
    }

    public static Observable<Integer> getWizardPartition(ConnectionService connectionService) {
        return loadWizardState(connectionService)
                .map(WizardState::getPartition);
    }

    public static Observable<WizardState> putWizardState(ConnectionService connectionService, WizardState oWizardState) {
        return connectionService.putWizardState(oWizardState)
                .doOnNext(ModelWizardState::saveWizardState);
    }

    public static Observable<WizardState> putWizardState(ConnectionService connectionService,
                                                          ConnectionInfoDTO connectionInfoDTO, WizardState oWizardState) {
        return connectionService.putWizardState(oWizardState, connectionInfoDTO);
    }

    /**
     * The callable runs on the main thread because it shows a dialog, and its result is delivered
     * on a computation thread. It always emits false, which callers map or filter.
     */
    public static Observable<Boolean> wizardBlocked(Context context, ConnectControllerCallback callback, WizardState oWizardState) {
        return Observable.fromCallable(() -> {
            showLockedWizardDialog(context, oWizardState);
            if (callback != null) {
                callback.onWizardBlocked();
            }
            return false;
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation());
    }

    /**
     * The message is formatted with the receiver's active client; the OK button only dismisses the
     * dialog.
     */
    public static void showLockedWizardDialog(Context context, WizardState oWizardState) {
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.dialog_wizard_locked_title)
                .setMessage(String.format(context.getString(R.string.dialog_wizard_locked_text), oWizardState.getActiveClient()))
                .setPositiveButton(R.string.dialog_action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Starts from this device's stored client and session and writes step 1, partition 1 to the
     * receiver the DTO points at; the reply is returned unsaved.
     */
    public static Observable<WizardState> prepareWizardBlock(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO, Context context) {
        WizardState oWizardState = getUserActiveInformation(context);
        oWizardState.setStep(1);
        oWizardState.setPartition(1);
        return putWizardState(connectionService, connectionInfoDTO, oWizardState);
    }

    /**
     * The default room check runs first, and the step 4, partition 1 write is subscribed only
     * after it emits; the reply is stored for the current controller. Preferences are read through
     * the application context, not the context passed in.
     */
    public static Observable<WizardState> finishWizard(ConnectionService connectionService, Context context) {
        Observable<Boolean> defaultRoom = IModelRoom.checkDefaultRoom(connectionService, context).map(l -> true);
        WizardState oWizardState = getUserActiveInformation(Application.getContext());
        oWizardState.setStep(4);
        oWizardState.setPartition(1);
        Observable<WizardState> wizard = putWizardState(connectionService, oWizardState);
        return defaultRoom
                .flatMap(b -> wizard);
    }

    /**
     * apply writes to disk in the background, but reads through the same preferences see the new
     * values at once.
     */
    public static void writeUserActiveInformation(WizardState oWizardState, Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("PREFERENCE_WIZARD_ACTIVE_CLIENT", oWizardState.getActiveClient());
        editor.putString("PREFERENCE_WIZARD_SESSION_ID", oWizardState.getSessionId());
        editor.apply();
    }

    /**
     * Missing keys read as empty strings, so the returned state never has a null client or
     * session.
     */
    public static WizardState getUserActiveInformation(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        WizardState information = new WizardState();
        information.setActiveClient(sp.getString("PREFERENCE_WIZARD_ACTIVE_CLIENT", ""));
        information.setSessionId(sp.getString("PREFERENCE_WIZARD_SESSION_ID", ""));
        return information;
    }

    /**
     * A missing preference falls back to the state's own value, so with nothing stored every state
     * matches. Example: stored client A and session 1. A state with A and 1 is returned, one with
     * B and 2 gives null, and one with both fields empty is returned whatever is stored.
     */
    public static WizardState checkWizardInformation(WizardState oWizardState, Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        String activeClient = sp.getString("PREFERENCE_WIZARD_ACTIVE_CLIENT", oWizardState.getActiveClient());
        String sessionId = sp.getString("PREFERENCE_WIZARD_SESSION_ID", oWizardState.getSessionId());


        if ((oWizardState.getActiveClient().equals(activeClient)
                && oWizardState.getSessionId().equals(sessionId))
                || (oWizardState.getActiveClient().isEmpty()
                && oWizardState.getSessionId().isEmpty())) {
            return oWizardState;
        } else {
            return null;
        }
    }

    /**
     * A null DTO or entity counts as no wizard.
     */
    public static boolean isWizard(WizardStateDTO oWizardState) {
        return oWizardState != null && oWizardState.getPartition() == 1;
    }

    public static boolean isWizard(WizardStateEntity oWizardState) {
        return oWizardState != null && oWizardState.getPartition() == 1;
    }

    /**
     * True only at partition 1, step 1 with an empty active client.
     */
    public static boolean isWizardClean(WizardState oWizardState) {
        boolean result = oWizardState.getPartition() == 1
                && oWizardState.getStep() == 1
                && oWizardState.getActiveClient().isEmpty();
        return result;
    }

    public static boolean isWizard(WizardState oWizardState) {
        boolean result = oWizardState.getPartition() == 1;
        return result;
    }

    /**
     * Returns false and stores nothing when no current controller is set.
     */
    public static boolean saveWizardState(WizardState oWizardState) {
        final String receiverId = IModelReceiverAction.getCurrentController();
        return saveWizardState(oWizardState, receiverId);
    }

    /**
     * Builds one entity per call from the state's partition, step, client and session, keyed by
     * the given receiver id.
     */
    public static boolean saveWizardState(WizardState oWizardState, String receiverId) {
        if (receiverId == null || receiverId.isEmpty()) {
            return false;
        } else {
            WizardStateEntity oWizardStateEntity = new WizardStateEntity();
            oWizardStateEntity.setReceiverId(receiverId);
            oWizardStateEntity.setPartition(oWizardState.getPartition());
            oWizardStateEntity.setStep(oWizardState.getStep());
            oWizardStateEntity.setActiveClient(oWizardState.getActiveClient());
            oWizardStateEntity.setSessionId(oWizardState.getSessionId());
            DbManager.getInstance().getDatabase().wizardStateDao().insert(oWizardStateEntity);
            return true;
        }
    }


    public static WizardStateEntity getWizardState() {
       return getWizardState(null);
    }

    /**
     * A null id means the current controller.
     */
    public static WizardStateEntity getWizardState(String receiverId) {
        String receiver = receiverId == null ? IModelReceiverAction.getCurrentController() : receiverId;
        return DbManager.getInstance().getDatabase().wizardStateDao().getWizardStateByReceiverSerial(receiver);
    }
}
