/*
 * Assigns devices to groups and shows the confirmation dialogs used around device and group
 * deletion. The single-device path saves the device locally, pushes it to the controller, then
 * re-fetches and stores its new parent group; the list path hands off to ModelDevice. The delete
 * checks ask the controller through ConnectionService and emit CheckConsist's result.
 */
package com.zenrorio.smarthome.device.list.model;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.CheckConsist;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

import java.util.List;

public class ModelGroupDev {

    /**
     * parentGroupId is changed on the caller's item before saving, so both the stored and the
     * pushed device carry the new parent. parentId must be non-null because it is unboxed. The
     * parent group is then re-fetched by that id and saved with flag true, and true is emitted per
     * controller reply.
     */
    public static Observable<Boolean> addDeviceToGroup(ModelFullDeviceRoom item, Long parentId, ConnectionService connection) {
        item.commonPeripheral.parentGroupId = parentId.intValue();

        return ModelDevice.saveDevice(item).flatMap(ModelDevice::getDeviceTransfer)
                .toObservable()
                .flatMap(connection::updateDevice)
                .flatMap(device -> connection.getInformationAboutGroup(item.commonPeripheral.parentGroupId))
                .map(groups -> {
                    ModelConfiguration.saveListGroups(groups, true);
                    return true;
                });
    }

    /**
     * Each move result is replaced by true, so callers learn only that the call finished.
     */
    public static Observable<Boolean> addDeviceToGroup(List<Long> devId, Long groupId, ConnectionService connection) {
        return ModelDevice.saveNewGroupToDeviceByDevId(devId, groupId, connection).map(res -> true);
    }

    /**
     * Only the message depends on isGroup: a group text or a device text, each formatted with
     * name. The OK button has an empty handler and just closes the dialog.
     */
    public static void deviceInScriptDialog(String name, boolean isGroup, Context context) {

        String title = isGroup ? context.getString(R.string.dialog_device_in_scenario_title) : context.getString(R.string.dialog_device_in_scenario_title);
        String message = isGroup ? String.format(context.getString(R.string.dialog_device_in_scenario_message_group), name) :
                String.format(context.getString(R.string.dialog_delete_device_in_scenario_message_device), name);

        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(title)
                .setMessage(message).setPositiveButton(R.string.dialog_action_ok, (dialog, id) -> {
        })
                .create()
                .show();
    }

    /**
     * isGroup wins whatever isDevice holds; isDevice is read only when isGroup is false, choosing
     * between single-device and general device wording. Both Booleans are unboxed, so a null one
     * throws. runnable runs only on the positive button; Cancel just closes the dialog.
     */
    public static void deleteDialog(Boolean isGroup, Boolean isDevice, Runnable runnable, Context context) {
        String title;
        String message;
        String action;

        if (isGroup) {
            title = context.getString(R.string.device_group_delete_dialog_title);
            message = context.getString(R.string.device_delete_dialog_message_group);
            action = context.getString(R.string.dialog_action_delete_group);

        } else {
            if (isDevice) {
                message = context.getString(R.string.device_delete_dialog_message_single);
                action = context.getString(R.string.dialog_action_delete);
                title = context.getString(R.string.device_delete_dialog_title_single);

            } else {
                message = context.getString(R.string.device_delete_dialog_message);
                action = context.getString(R.string.dialog_action_delete);
                title = context.getString(R.string.device_delete_dialog_title);
            }
        }

        new AlertDialog.Builder(context, R.style.BrandedProgressDialogRemove)
                .setTitle(title)
                .setMessage(message).setPositiveButton(action, (dialog, id) -> runnable.run())
                .setNegativeButton(R.string.dialog_action_cancel, (DialogInterface.OnClickListener) (dialog, id) -> {
                })
                .create()
                .show();


    }

    /**
     * Routes the same id to the group check or the device check depending on isGroup.
     */
    public static Observable<Boolean> checkDeleteGroupDev(Integer devId, boolean isGroup, ConnectionService connection) {
        return isGroup ? checkDeleteGroup(devId, connection) :  checkDeleteDevice(devId, connection);
    }

    public static Observable<Boolean> checkDeleteDevice(Integer deviceId, ConnectionService connection) {
        return connection.checkDevice(deviceId).map(CheckConsist::getResult);
    }


    public static Observable<Boolean> checkDeleteGroup(Integer groupId, ConnectionService connection) {
        return connection.checkGroup(groupId).map(CheckConsist::getResult);
    }

    public static void deleteDialog(boolean isGroup, Observable<Boolean> onNext, Context context) {
    }

}
