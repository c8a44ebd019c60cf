/*
 * Static helpers for keyfob button bindings, driven by RxJava. A load pulls every keyfob from the
 * server, flattens each keyfob's bindings into one button DTO per binding, and stores them through
 * KeyfobDaoWrapper. Stored buttons can then be enriched with mode or script names and padded to a
 * fixed button count for display. Edits are posted for one device and then followed by a full
 * reload, so local storage matches the server afterwards. Before a mode or script is deleted, the
 * stored bindings are scanned to see whether a keyfob button still uses it.
 */
package com.zenrorio.smarthome.device.control.keyfob.model;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.keyfob.dao.KeyfobDaoWrapper;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonServerDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobServerDTO;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.scripts.dto.DeleteParticipationCheckDTO;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ModelKeyfob {

    /**
     * Загружает список брелоков с сервера и сохраняет его локально.
     */
    public static Observable<Boolean> loadKeyfobListObservable(ConnectionService connectionService) {
        // The local save runs only after parsing succeeds, and the stream emits its single
        // boolean. A network error still reaches the subscriber. A save error does not: it becomes
        // false.
        return connectionService.getKeyfobList()
                .map(ModelKeyfob::parseServerResponse)
                .flatMap(ModelKeyfob::saveKefobDataLocal);
    }

    public static Observable<List<IKeyfobButtonDTO>> getKefobDataLocal(int keyfobId) {
        // The read runs on subscription. Any exception is logged and turned into an empty list, so
        // callers cannot tell a failed read from a device with no bindings.
        return Observable.fromCallable(() -> KeyfobDaoWrapper.getKeyfobList(keyfobId))
                .onErrorReturn(throwable -> { Log.e("Test", "keyfob get list local error: " + throwable); return new ArrayList<>(); });
    }

    public static Observable<Boolean> saveKefobDataLocal(List<IKeyfobButtonDTO> keyfobBtnList) {
        // A failed save is logged and emitted as false rather than as an error, so the chains
        // built on it keep going.
        return Observable.fromCallable(() -> KeyfobDaoWrapper.saveKeyfobDTOList(keyfobBtnList))
                .onErrorReturn(throwable -> { Log.e("Test", "keyfob save list local error: " + throwable); return false; });
    }

    /**
     * Flattens the response. For example, two keyfobs with three bindings and one binding yield
     * four entries, each tagged with its own keyfob's device id.
     */
    public static List<IKeyfobButtonDTO> parseServerResponse(List<KeyfobServerDTO> serverDTOServerResponse) {
        List<IKeyfobButtonDTO> keyfobBtnList = new ArrayList<>();
        // A null body yields an empty list rather than an error, so the later save still runs with
        // nothing to store.
        if (serverDTOServerResponse != null) {
            for (KeyfobServerDTO serverDTO : serverDTOServerResponse) {
                for(KeyfobButtonServerDTO binding : serverDTO.getBindings()) {
                    keyfobBtnList.add(new KeyfobButtonDTO(binding, serverDTO.getiDevId()));
                }
            }
        } else {
            Log.e("Test", "keyfob load list error: empty body");
        }
        return keyfobBtnList;
    }

    /**
     * Добавляет к данным кнопок имена привязанных режимов (тип 1) или сценариев.
     */
    public static List<IKeyfobButtonSetupDTO> addObjectData(List<IKeyfobButtonDTO> dtoList) {
        List<IKeyfobButtonSetupDTO> objDataList = new ArrayList<>();
        for (IKeyfobButtonDTO dto : dtoList) {
            int objectId = dto.getObjectId();
            String objectName = "";
            // Type 1 is looked up as a mode. Every other value is looked up as a script, which
            // matches the 1 and 2 passed by checkModeParticipation and checkScriptParticipation.
            if (dto.getObjectType() == 1) {
                objectName = IModelMode.getModeNameById(objectId);
            } else {
                objectName = IModelScenario.getScriptNameById(objectId);
            }
            objDataList.add( new KeyfobButtonSetupDTO(dto, objectName) );
        }
        return objDataList;
    }

    /**
     * Копирует в новый лист usbBtnList нажатые кнопки, остальные добавляет как пустые.
     */
    public static ArrayList<IKeyfobButtonSetupDTO> prepareKeyfobBtnList(
            List<IKeyfobButtonSetupDTO> usbBtnList, int usbButtonsMaxCount, int devId){
        ArrayList<IKeyfobButtonSetupDTO> preparedKfbBtnList = new ArrayList<>();
        // Always returns exactly usbButtonsMaxCount entries, with key ids 1 to max. For example,
        // max 4 and stored key ids 2 and 4 give [empty 1, stored 2, empty 3, stored 4]. Stored
        // keys outside that range are dropped.
        for (int i = 0; i < usbButtonsMaxCount; i++) {
            IKeyfobButtonSetupDTO keyfobButton = findKeyWithId(usbBtnList, i + 1);
            if (keyfobButton == null) {
                keyfobButton = new KeyfobButtonSetupDTO(devId, i + 1);
            }
            preparedKfbBtnList.add(keyfobButton);
        }
        return preparedKfbBtnList;
    }

    /**
     * @return null если объект не найдет
     */
    public static IKeyfobButtonSetupDTO findKeyWithId(List<IKeyfobButtonSetupDTO> list, int i) {
        // Linear scan that stops at the first match, so with duplicate key ids only the first one
        // is used.
        IKeyfobButtonSetupDTO res = null;
        for (IKeyfobButtonSetupDTO button : list) {
            if (button.getKeyId() == i) {
                res = button;
                break;
            }
        }
        return res;
    }

    @Deprecated
    public static boolean showConfigureButtonDialog(
            ArrayList<IKeyfobButtonSetupDTO> usbBtnList,
            Context context,
            DialogInterface.OnClickListener configureListener,
            DialogInterface.OnClickListener skipListener) {

        // Any button with a nonzero command id means something is already configured. In that case
        // no dialog is shown and false is returned. An empty list does show the dialog.
        for (IKeyfobButtonSetupDTO button : usbBtnList) {
            if (button.getCommandId() != 0) {
                return false;
            }
        }

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.keyfob_buttons_configure_dialog_title)
                .setMessage(R.string.keyfob_buttons_configure_dialog_message)
                .setPositiveButton(context.getString(R.string.dialog_action_configure), configureListener)
                .setNegativeButton(context.getString(R.string.dialog_action_skip), skipListener)
                .create();
        // With outside taps and back-cancel both disabled, the dialog closes only through the
        // configure or skip listener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        return true;
    }

    public static Observable<DeleteParticipationCheckDTO> checkScriptParticipation(Context context,
                                                                                   ConnectionService connectionService,
                                                                                   int id, String objName) {
        int dialogMessageResId = R.string.keyfob_script_participation_dialog_message;
        // Object type 2 is the script type used by addObjectData's else branch.
        return checkParticipation(context, connectionService, 2, id, objName, dialogMessageResId);
    }

    public static Observable<DeleteParticipationCheckDTO> checkModeParticipation(Context context,
                                                                                 ConnectionService connectionService,
                                                                                 int id, String objName) {
        int dialogMessageResId = R.string.keyfob_mode_participation_dialog_message;
        // Object type 1 is the mode type checked in addObjectData.
        return checkParticipation(context, connectionService, 1, id, objName, dialogMessageResId);
    }

    public static Observable<DeleteParticipationCheckDTO> checkParticipation(
            Context context, ConnectionService connectionService,
            int objType,
            int objectId,
            String objectName,
            int dialogMessageResId) {
        // When modes are disabled, deletion is allowed at once, without touching the database.
        if (!IModelReceiverAction.getModesEnableState()) {
            return Observable.just(new DeleteParticipationCheckDTO(true));
        }
        // Runs on subscription and calls the database synchronously, so the subscriber chooses the
        // thread.
        return Observable.fromCallable(() -> {
            boolean canDelete = true;
            String participatingKeyName = "";
            // Only read when canDelete is false, and every path that sets false also overwrites
            // this value.
            int participatingKeyId = 1;
            for (IKeyfobButtonDTO keyfob : KeyfobDaoWrapper.getKeyfobListForReceiver()) {
                if (keyfob.getObjectType() != objType) {
                    continue;
                }
                // Only a binding whose device still exists for the current receiver blocks
                // deletion. The first such binding supplies the device name and key id. Bindings
                // to missing devices are logged and skipped.
                if (keyfob.getObjectId() == objectId) {
                    Receiver currentReceiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
                    ModelFullDeviceRoom mfd = DbManager.getInstance().getDatabase().deviceDao().getDeviceByIdSync(currentReceiver.id, keyfob.getDevId());
                    if (mfd != null && mfd.devId != null) {
                        canDelete = false;
                        participatingKeyName = mfd.commonPeripheral.name;
                        participatingKeyId = keyfob.getKeyId();
                        break;
                    }
                    Log.e("Test", "keyfob check participation error: bindings of deleted keyfob found. device id: " + keyfob.getDevId());
                }
            }
            DeleteParticipationCheckDTO dtoResult;
            if (canDelete) {
                dtoResult = new DeleteParticipationCheckDTO(true);
            } else {
                String title = context.getString(R.string.keyfob_participation_dialog_title);
                // The message resource receives its arguments in this order: object name, key id,
                // device name.
                String message = String.format(context.getString(dialogMessageResId), objectName, participatingKeyId, participatingKeyName);
                dtoResult = new DeleteParticipationCheckDTO(false, title, message);
            }
            return dtoResult;
        }).doOnError(throwable -> Log.e("Test", "keyfob check participation error:" + throwable));
    }

    /**
     * Обновляет данные на сервере из списка keyfobBtnList, и выполняет последующую загрузку данных с сервера.
     * @see ModelKeyfob#loadKeyfobListObservable(ConnectionService)
     */
    public static Observable<Boolean> getUpdateKeyfobObservable(ConnectionService connectionService,
                                                                ArrayList<IKeyfobButtonSetupDTO> keyfobBtnList,
                                                                int devId) {
        // Only buttons with a nonzero command id are sent, so unconfigured buttons from
        // prepareKeyfobBtnList are left out of the post.
        return Observable.fromIterable(keyfobBtnList)
                .filter(button -> button.getCommandId() != 0)
                .toList()
                .toObservable()
                .flatMap(readyForPostKeyfobBtnList -> {
                    List<IKeyfobButtonDTO> currentKeyfobList = KeyfobDaoWrapper.getKeyfobList(devId);
                    Observable<Boolean> postKeyfobObservable;
                    // The server call is skipped only when nothing is configured and nothing is
                    // stored locally for this device. When bindings are stored locally but none
                    // are configured now, an empty binding list is posted.
                    if (readyForPostKeyfobBtnList.isEmpty() && currentKeyfobList.isEmpty()) {
                        postKeyfobObservable = Observable.just(true);
                    } else {
                        postKeyfobObservable = connectionService.postKeyfob(new KeyfobServerDTO(devId, readyForPostKeyfobBtnList))
                                .map(response -> true);
                    }
                    // Whether or not a post happened, the full list is reloaded, and its save
                    // result is what the caller receives.
                    return postKeyfobObservable
                            .flatMap(o -> loadKeyfobListObservable(connectionService));
                })
                .doOnError(throwable -> Log.e("Test", "keyfob bind error: " + throwable));
    }

    /**
     * Fills the button number into the localized label through the application context, so no
     * caller context is needed.
     */
    public static String getKeyfobBtnName(int buttonId) { return String.format(
                    Application.getContext().getString(R.string.keyfob_buttons_button_name), buttonId);
    }
}
