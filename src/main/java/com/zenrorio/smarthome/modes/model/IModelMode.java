/*
 * Static helpers that sync modes with the receiver through ConnectionService, keep the local copy
 * in ModeDaoWrapper current, and hold back deletion of scripts, sensors and contacts that modes
 * still reference. Server loads are Observables on the io scheduler that write their results into
 * local storage; readModes reads that storage back as DTOs sorted by SimpleReverseIdComparator,
 * and each participation check scans those DTOs. Activation writes the local state first, then
 * calls the server, and rolls the local state back on any failure. The callback variants pass a
 * check through checkParticipationModeObservable, which does its UI work on the main thread, and
 * checkParticipationMode, which subscribes with retries.
 */
package com.zenrorio.smarthome.modes.model;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.modes.dao.ModeDaoWrapper;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.entity.ModeFull;
import com.zenrorio.smarthome.modes.utils.ModeDataWrapper;
import com.zenrorio.smarthome.scripts.dto.DeleteParticipationCheckDTO;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public interface IModelMode {

    /**
     * concat subscribes to the four sources one after another, each only after the previous one
     * completes. all then emits a single Boolean that is false as soon as any source emits false,
     * and true otherwise, including when nothing is emitted. The receiver-info step is mapped to
     * true, so only the later sources can produce false. The doOnError calls only log: an error
     * still ends the chain, and the sources after it never run.
     */
    static Observable<Boolean> loadModeAdditionalDataObservable(final ConnectionService service) {
        return Observable
                .concat(
                        IModelReceiverAction.updateReceiverInfo(service)
                                .map(transfer -> true)
                                .doOnError(throwable -> Log.e("Test", "load mode list. update receiver version info error: " + throwable.toString())),
                        IModelScenario.updateScripts(service)
                                .toObservable(),
                        IMobileRegistrationModel.updateLocalMRList(service)
                                .toObservable()
                                .doOnError(throwable -> Log.e("Test", "load mode list. load mobile registration list error: " + throwable.toString())),
                        IModelScenario.updateLocalContactList(service)
                                .doOnError(throwable -> Log.e("Test", "load mode list. load contact list error: " + throwable.toString()))
                )
                .all(result -> result)
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Records the list size before saving, and uses 0 when the transfer or its list is null.
     * Because doOnNext runs before map, the size is stored even if updateModes later fails. The
     * emitted Boolean is whatever ModeDaoWrapper.updateModes returns.
     */
    static Observable<Boolean> loadModeListObservable(ConnectionService service) {
        return service.getModeList()
                .subscribeOn(Schedulers.io())
                .doOnNext(modeTransfer -> {
                    int dataSize = modeTransfer != null && modeTransfer.getModeList() != null ? modeTransfer.getModeList().size() : 0;
                    IModelReceiverAction.saveDataSize("KEY_ID_MODE_DATA_SIZE", dataSize);
                })
                .map(ModeDaoWrapper::updateModes);
    }

    /**
     * fromCallable delays the DAO read until subscription, and no scheduler is set here, so the
     * read runs on whatever thread subscribes. The sort reorders the emitted list in place.
     */
    static Observable<List<IModeDTO>> readModes() {
        return Observable.fromCallable(ModeDaoWrapper::getModes)
                .map(ModeDataWrapper::modeEntityToDTOList)
                .doOnNext(iModeDTOS -> Collections.sort(iModeDTOS, new SimpleReverseIdComparator()));
    }

    /**
     * Returns null when the DAO has no full record for the id.
     */
    static IModeDTO getModeById(int modeId) {
        ModeFull modeFull = ModeDaoWrapper.getModeFullById(modeId);
        return modeFull != null ? ModeDataWrapper.modeEntityToDTO(modeFull) : null;
    }

    /**
     * Never returns null; a missing name becomes an empty string.
     */
    static String getModeNameById(int modeId) {
        String name = ModeDaoWrapper.getModeNameById(modeId);
        return  name == null ? "" : name;
    }

    /**
     * Only a stored value of exactly 1 counts as active; any other number reads as inactive.
     */
    static boolean getModeActivateState(int modeId) {
        return ModeDaoWrapper.getModeActivateStateById(modeId) == 1;
    }

    /**
     * Copies into a new ArrayList so callers can change the result without touching the list the
     * DAO returned.
     */
    static ArrayList<String> getModeNameList() {
        return new ArrayList<>(ModeDaoWrapper.getModeNameList());
    }

    /**
     * The local row is removed only when Retrofit reports a 2xx response. Any other status emits
     * false and keeps the local copy, and errors are logged and then passed on to the subscriber.
     */
    static Observable<Boolean> deleteMode(final IModeDTO modeItem, final int receiverID, final ConnectionService connectionService) {
        return connectionService.deleteMode(modeItem.getId(), receiverID)
                .map(response -> {
                    boolean result = response.isSuccessful();
                    if (result) {
                        ModeDaoWrapper.deleteMode(modeItem.getId());
                    }
                    return result;
                })
                .doOnError(throwable -> Log.e("Test", "mode delete error: " + throwable.toString()));
    }

    /**
     * Deferred DAO write that runs only when subscribed, on the subscriber's scheduler.
     */
    static Observable<Boolean> updateModeActivateState(int modeId, boolean state) {
        return Observable.fromCallable(() -> ModeDaoWrapper.updateModeState(modeId, state));
    }

    /**
     * Narrows the object's id with intValue and takes the new state from Utils.checkScriptState.
     */
    static Observable<Boolean> updateModeActivateState(ChangeObject modeObserver) {
        return updateModeActivateState(modeObserver.getObjectId().intValue(), Utils.checkScriptState(modeObserver));
    }

    /**
     * The caller has already put the wanted new state in modeItem.isActive(), so previousState is
     * its opposite and is kept for rollback. The request Observable is built here, but flatMap
     * subscribes to it only after the local write emits, so the database changes before the server
     * is asked.
     */
    static Observable<Boolean> getActivateModeObservable(final ConnectionService connectionService, final Context context, final IModeActivate modeItem) {
        final boolean previousState = !modeItem.isActive();
        final Observable<Response<Void>> observable = modeItem.isActive() ?
                connectionService.activateMode(modeItem.getModeId()) : connectionService.deactivateMode(modeItem.getModeId());
        return updateModeActivateState(modeItem.getModeId(), modeItem.isActive())
                .flatMap(result -> observable)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    Observable<Boolean> result;
                    // 200 and 208 both count as success. A 404 means the mode no longer exists on
                    // the receiver, so a toast with its name is shown. Any other code gets the
                    // generic error toast. Both non-success branches raise an HttpException so
                    // that onErrorReturn below handles them.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        result = Observable.just(true);
                    } else if (response.code() == 208) {
                        result = Observable.just(true);
                    } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        Utils.showMessageToast(String.format(context.getString(R.string.modes_mode_message_was_deleted), modeItem.getName()));
                        result = Observable.error(new HttpException(response));
                    } else {
                        Utils.showErrorToast();
                        result = Observable.error(new HttpException(response));
                    }
                    return result;
                })
                .onErrorReturn(throwable -> {
                    Log.e("Test", "activate mode error: " + String.valueOf(throwable));
                    modeItem.setActive(previousState);
                    updateModeActivateState(modeItem.getModeId(), modeItem.isActive())
                            .onErrorReturnItem(false)
                            .subscribe();
                    return false;
                });
    }

    /**
     * Builds a dialog whose only OK button just dismisses it; AlertDialog must be shown on the
     * main thread, which both callers arrange.
     */
    static void showParticipationDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialog);
        alertDialog
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_action_ok), (dialog, which) -> {
                }).create().show();
    }

    /**
     * When modes are disabled, the check passes at once without reading anything. Otherwise modes
     * are scanned in sorted order, and only actions whose zcl id equals 25700 have their device
     * ids compared with scriptId. The first mode that contains the script blocks deletion and is
     * named in the dialog. Example: modes A with devices [3, 7] and B; scriptId 7 gives canDelete
     * false and modeName A, and B is never checked.
     */
    static Observable<DeleteParticipationCheckDTO> checkScriptParticipation(final Context context,
                                                                            final ConnectionService connectionService,
                                                                            final int scriptId,
                                                                            final String scriptName) {
        if (!IModelReceiverAction.getModesEnableState()) {
            return Observable.just(new DeleteParticipationCheckDTO(true));
        }
        return readModes()
                .map(iModeDTOS -> {
                    boolean canDelete = true;
                    String modeName = "";
                    for (IModeDTO iModeDTO : iModeDTOS) {
                        for (IActionMode iActionMode : iModeDTO.getActionList()) {
                            if (iActionMode.getZclZclId() == 25700) {
                                for (Integer id : iActionMode.getDevices()) {
                                    // The Integer is unboxed, so the ids are compared by value and
                                    // not by reference.
                                    if (id == scriptId) {
                                        canDelete = false;
                                        modeName = iModeDTO.getName();
                                        break;
                                    }
                                }
                                // The inner break leaves only the device loop; this check and the
                                // one after it carry the stop out through the action and mode
                                // loops.
                                if (!canDelete) {
                                    break;
                                }
                            }
                        }
                        if (!canDelete) {
                            break;
                        }
                    }
                    DeleteParticipationCheckDTO checkDTO;
                    if (canDelete) {
                        checkDTO = new DeleteParticipationCheckDTO(true);
                    } else {
                        String dialogMessage = String.format(context.getString(R.string.modes_script_participation_dialog_message), scriptName, modeName);
                        String dialogTitle = context.getString(R.string.modes_script_participation_dialog_title);
                        checkDTO = new DeleteParticipationCheckDTO(false, dialogTitle, dialogMessage);
                    }
                    return checkDTO;
                })
                .doOnError(throwable -> Log.e("Test", "mode check script participation error:" + throwable));
    }

    static void checkScriptParticipation(ParticipationModeCallback callback, Context context, ConnectionService connectionService, int scriptId, String scriptName) {
        checkParticipationMode(checkScriptParticipation(context, connectionService, scriptId, scriptName), callback, context);
    }

    /**
     * Same early pass as the script check when modes are disabled. For each mode the activate list
     * is searched first and the deactivate list only if it had no match, so a sensor found in
     * either list of any mode blocks deletion. The dialog title reuses the script participation
     * title string.
     */
    static Observable<DeleteParticipationCheckDTO> checkSensorParticipation(final Context context, final ConnectionService connectionService, final int sensorId, final String sensorName) {
        if (!IModelReceiverAction.getModesEnableState()) {
            return Observable.just(new DeleteParticipationCheckDTO(true));
        }
        return readModes()
                .map(iModeDTOS -> {
                    boolean canDelete = true;
                    String modeName = "";
                    for (IModeDTO iModeDTO : iModeDTOS) {
                        List<IConditionSensor> sensorList = iModeDTO.getActivateConditionSensorList();
                        for (IConditionSensor iConditionSensor : sensorList) {
                            if (iConditionSensor.getDevDevId() == sensorId) {
                                canDelete = false;
                                break;
                            }
                        }
                        if (canDelete) {// return on first appearance
                            sensorList = iModeDTO.getDeactivateConditionSensorList();
                            for (IConditionSensor iConditionSensor : sensorList) {
                                if (iConditionSensor.getDevDevId() == sensorId) {
                                    canDelete = false;
                                    break;
                                }
                            }
                        }
                        // modeName is set only after both lists are checked, so it names the first
                        // mode in sorted order that references the sensor.
                        if (!canDelete) {
                            modeName = iModeDTO.getName();
                            break;
                        }
                    }
                    DeleteParticipationCheckDTO checkDTO;
                    if (canDelete) {
                        checkDTO = new DeleteParticipationCheckDTO(true);
                    } else {
                        String dialogMessage = String.format(context.getString(R.string.modes_sensor_participation_dialog_message), sensorName, modeName);
                        String dialogTitle = context.getString(R.string.modes_script_participation_dialog_title);
                        checkDTO = new DeleteParticipationCheckDTO(false, dialogTitle, dialogMessage);
                    }
                    return checkDTO;
                })
                .doOnError(throwable -> Log.e("Test", "mode check sensor participation error:" + throwable));
    }

    static void checkSensorParticipation(ParticipationModeCallback callback, Context context, ConnectionService connectionService, int sensorId, String sensorName) {
        checkParticipationMode(checkSensorParticipation(context, connectionService, sensorId, sensorName), callback, context);
    }

    /**
     * retryWhen resubscribes to the whole chain, which repeats the readModes scan, as
     * ConnectionService.checkRetry decides. Errors left after retrying are logged, shown as a
     * toast and turned into false. The result is discarded, so the caller learns the outcome only
     * through the callback or the dialog.
     */
    static void checkParticipationMode(Observable<DeleteParticipationCheckDTO> ob,
                                       final ParticipationModeCallback callback,
                                       final Context context) {
        checkParticipationModeObservable(ob, callback, context)
                .retryWhen(throwableObservable -> ConnectionService.checkRetry(throwableObservable, context))
                .onErrorReturn(throwable -> {
                    Log.e("Test", "mode check participation error:" + throwable);
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .subscribe();
    }

    /**
     * The check runs on io, then observeOn switches to the main thread so the callback and the
     * dialog touch the UI safely, and a second switch moves the rest of the chain onto the
     * computation scheduler. onCheckPassed is called only when deletion is allowed; otherwise the
     * dialog is shown and false is emitted.
     */
    static Observable<Boolean> checkParticipationModeObservable(Observable<DeleteParticipationCheckDTO> observable,
                                                                final ParticipationModeCallback callback,
                                                                final Context context) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(deleteParticipationCheckDTO -> {
                    boolean value = deleteParticipationCheckDTO.isCanDelete();
                    if (value) {
                        callback.onCheckPassed();
                    } else {
                        showParticipationDialog(context, deleteParticipationCheckDTO.getDialogTitle(), deleteParticipationCheckDTO.getDialogMessage());
                    }
                    return value;
                })
                .observeOn(Schedulers.computation());
    }

    static void checkContactParticipation(ParticipationModeCallback callback, Context context, ConnectionService connectionService, int contactId, String contactName) {
        checkParticipationMode(checkContactParticipation(context, connectionService, contactId, contactName), callback, context);
    }

    /**
     * Only actions whose zcl id equals 25500 are inspected, and only when their first param maps
     * to the sms list item; params from index 1 on are then treated as contact ids. Example:
     * params [x, 4, 9], where x maps to the sms item, with contactId 9 blocks deletion and names
     * that mode. Params for any other recipient never block.
     */
    static Observable<DeleteParticipationCheckDTO> checkContactParticipation(final Context context, final ConnectionService connectionService, final int contactId, final String contactName) {
        if (!IModelReceiverAction.getModesEnableState()) {
            return Observable.just(new DeleteParticipationCheckDTO(true));
        }
        return readModes()
                .map(receiverDTOList -> {
                    boolean newCheckResult = true;
                    String modeName = "";
                    for (IModeDTO iModeDTO : receiverDTOList) {
                        List<IActionMode> actions = iModeDTO.getActionList();
                        for (IActionMode actionDTO : actions) {
                            if (actionDTO.getZclZclId() == 25500) {
                                // With no params, -1 is passed to the mapper in place of the first
                                // param, and index 0 is never read.
                                int recipient = ModeNotifyRecipientListModel.notifyParamToIdValue(actionDTO.getParams().size() > 0 ? actionDTO.getParams().get(0) : -1);
                                if (recipient == R.id.scenario_notify_list_item_sms) {// only for sms
                                    for (int i = 1; i < actionDTO.getParams().size(); i++) {
                                        Integer participateId = actionDTO.getParams().get(i);
                                        if (participateId == contactId) {
                                            newCheckResult = false;
                                            modeName = iModeDTO.getName();
                                            break;
                                        }
                                    }
                                }
                                if (!newCheckResult) {
                                    break;
                                }
                            }
                        }
                        if (!newCheckResult) {
                            break;
                        }
                    }
                    DeleteParticipationCheckDTO checkDTO;
                    if (newCheckResult) {
                        checkDTO = new DeleteParticipationCheckDTO(true);
                    } else {
                        String dialogMessage = String.format(context.getString(R.string.modes_contact_participation_dialog_message), contactName, modeName);
                        String dialogTitle = context.getString(R.string.modes_script_participation_dialog_title);
                        checkDTO = new DeleteParticipationCheckDTO(false, dialogTitle, dialogMessage);
                    }
                    return checkDTO;
                })
                .doOnError(throwable -> Log.e("Test", "mode check contact participation error:" + throwable));
    }

    /**
     * Called on the main thread, and only when no mode blocks the deletion.
     */
    interface ParticipationModeCallback {
        void onCheckPassed();
    }

    /**
     * @return true if new mode can be added, otherwise it false and the error message will be shown
     */
    static boolean checkMaxModesLimit(int currentModesCount) {
        // The limit is strict: 49 existing modes allows one more, while 50 shows the limit toast
        // and returns false.
        boolean result = currentModesCount < 50;
        if (!result) {
            Utils.showMessageToast(R.string.modes_max_modes_limit);
        }
        return result;
    }

    /**
     * subscribeOn the main thread makes fromCallable show the dialog on the UI thread. It emits
     * true once the dialog is shown, not when the user presses OK. A failure while showing it is
     * logged, shown as the scenario-remove error toast and turned into false.
     */
    static Observable<Boolean> getParticipationDialogObservable(final Context context, final DeleteParticipationCheckDTO deleteParticipationCheckDTO) {
        return Observable
                .fromCallable(() -> {
                    showParticipationDialog(context, deleteParticipationCheckDTO.getDialogTitle(), deleteParticipationCheckDTO.getDialogMessage());
                    return true;
                })
                .onErrorReturn(throwable -> {
                    Log.e("Test", "delete mode. participation dialog error: " + throwable.toString());
                    Utils.showErrorToast(R.string.scenario_remove_error);
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}
