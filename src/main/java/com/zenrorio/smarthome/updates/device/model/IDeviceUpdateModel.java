/*
 * Stores the pending device-update list and reads it back for display, all as static helpers on
 * one interface. updateDeviceUpdateList pulls the list from the connection service, saves its size
 * in shared preferences and passes it to the DAO wrapper; the read methods load it back from the
 * database as items sorted by name. checkDeviceUpdates uses the full read to decide, on the main
 * thread, whether to show a one-time dialog whose positive button routes to the update list.
 * checkDeviceState derives zone and battery state for one item, and the remaining helpers map
 * status codes. The Observables do nothing until a caller subscribes.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.common.util.router.IDevUpdateRouter;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDaoWrapper;
import com.zenrorio.smarthome.updates.device.dto.DeviceStateDTO;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.dto.IDeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.utils.DeviceUpdateDataWrapper;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleNameComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface IDeviceUpdateModel {

    /**
     * Interface fields are implicitly public static final, so this is a constant; while it is
     * false, the first map in updateDeviceUpdateList passes the service list through unchanged.
     */
    boolean isDebugMode = false;

    /**
     * The count saved to preferences is the size of the list as received, or 0 when it is null,
     * and it is written before the list reaches the DAO; the stream emits whatever the DAO update
     * returns.
     */
    static Observable<Boolean> updateDeviceUpdateList(ConnectionService cs) {

        return cs.getDeviceUpdates()
                .map(list -> {
                    if (isDebugMode) {
                        list = getDebugData();
                    }
                    return list;
                })
                .doOnNext(list -> saveDeviceUpdateCount(list != null ? list.size() : 0))
                .map(DeviceUpdateDaoWrapper::updateDeviceUpdateList);
    }

    /**
     * fromCallable defers the database read until subscription and runs it on the subscriber's
     * thread, as no scheduler is set here. The converted list is a fresh ArrayList, so the
     * in-place sort is what subscribers receive.
     */
    static Observable<List<IDeviceUpdateItem>> readDeviceUpdateFullList() {
        return Observable.fromCallable(DeviceUpdateDaoWrapper::getDeviceUpdatesFull)
                .map(DeviceUpdateDataWrapper::deviceUpdateFullEntityToDTO)
                .doOnNext(list -> Collections.sort(list, new SimpleNameComparator()));
    }

    /**
     * Same pipeline over plain entities, so the items carry no icon, name or room.
     */
    static Observable<List<IDeviceUpdateItem>> readDeviceUpdates() {
        return Observable.fromCallable(DeviceUpdateDaoWrapper::getDeviceUpdates)
                .map(DeviceUpdateDataWrapper::deviceUpdateEntityToDTO)
                .doOnNext(list -> Collections.sort(list, new SimpleNameComparator()));
    }

    /**
     * observeOn sits before onErrorReturn and doOnNext, so both the error toast and the dialog run
     * on the main thread. Any read error is logged, shown and turned into false, so the stream
     * emits false instead of failing.
     */
    static Observable<Boolean> checkDeviceUpdates(IDevUpdateRouter router, Context context) {
        return readDeviceUpdateFullList()
                .subscribeOn(Schedulers.computation())
                .map(list -> !list.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e("Test", "check device update list error: " + throwable);
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doOnNext(deviceUpdatesFound -> {
                    if (deviceUpdatesFound) {
                        showDeviceUpdatesDialog(router, context);
                    } else {
                        Log.i("Test", "no device updates found");
                    }
                });
    }

    /**
     * The shared flag acts as a once-only gate: it is cleared right after show() returns, not on
     * dismissal, so later calls only log until other code sets it true again.
     */
    static void showDeviceUpdatesDialog(IDevUpdateRouter router, Context context) {
        if (!CommonConstants.showDeviceUpdatesDialog) {
            Log.i("Test", "device update dialog already visible");
            return;
        }
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.device_updates_dialog_title)
                .setMessage(R.string.device_updates_dialog_text)
                .setPositiveButton(R.string.device_updates_dialog_button_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        router.viewDevUpdateList(new Bundle());
                    }
                })
                .setNegativeButton(R.string.device_updates_dialog_button_negative, new DialogInterface.OnClickListener() {
                    // The empty listener still lets the button dismiss the dialog, as AlertDialog
                    // buttons do by default.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create().show();
        CommonConstants.showDeviceUpdatesDialog = false;
    }

    /**
     * subscribeOn applies to the whole upstream chain, so the model load and the cluster check
     * both run on the computation scheduler despite its position.
     */
    static Observable<DeviceStateDTO> checkDeviceState(IDeviceUpdateItem peripheral) {
        return Observable
                .fromCallable(() -> ModelDevice.getDeviceModel(peripheral.getId().longValue()))
                .map(CommonPeripheralParametersWrapper::checkClustersDevicesSingle)
                .subscribeOn(Schedulers.computation())
                .map(commonPeripheralRoom -> {

                    int peripheralId = peripheral.getId();

                    // Defaults returned when no cluster supplies a value: an empty zone name, no
                    // battery and -1 for an unknown percentage.
                    String zoneName = "";
                    boolean batteryIncluded = false;
                    int batteryPercentage = -1;

                    // Clusters are scanned in list order, and the cluster-1 branch reads
                    // batteryIncluded as set so far: if cluster 1 comes before cluster 0, it is
                    // still false and the percentage stays -1. A later cluster with the same id
                    // overwrites earlier results.
                    if (commonPeripheralRoom.commonPeripheral.zClusterPeripherals != null) {
                        for (ModelZClusterRoom ezClusterPeripheral : commonPeripheralRoom.commonPeripheral.zClusterPeripherals) {
                            if (ezClusterPeripheral.zClusterId == 0) {
                                for (ModelAttributesZClusterRoom er : ezClusterPeripheral.attributesZClusterRooms) {
                                    if (5 == er.attrKey) {
                                        zoneName = er.strAttrValue;
                                    } else if (7 == er.attrKey) {
                                        // A zero numeric value or a missing string falls back to
                                        // the category: ids 3 and 5 set batteryIncluded, and other
                                        // ids leave it unchanged. Otherwise only the string "3"
                                        // counts, so "3" gives true and "1" gives false.
                                        if (er.numAttrValue == 0 || er.strAttrValue ==  null || er.strAttrValue.isEmpty()) {
                                            if (commonPeripheralRoom.modelCategoryRoom.categoryId == 3) {
                                                batteryIncluded = true;
                                            } else if (commonPeripheralRoom.modelCategoryRoom.categoryId == 5) {
                                                batteryIncluded = true;
                                            }
                                        } else {
                                            batteryIncluded = "3".equals(er.strAttrValue);
                                        }
                                    }
                                }
                            } else if (ezClusterPeripheral.zClusterId.equals(1)) {
                                batteryPercentage = getBatteryPercentage(ezClusterPeripheral, batteryIncluded);
                            }
                        }
                    }

                    return new DeviceStateDTO(zoneName, batteryIncluded, batteryPercentage);
                });
    }

    /**
     * Returns the first non-null parse of a key-33 attribute with a non-zero numeric value, or -1
     * when batteryIncluded is false or nothing parses. For example, two such attributes parsing to
     * null and then 80 give 80.
     */
    static int getBatteryPercentage(Zcluster ezClusterPeripheral, boolean batteryIncluded) {
        int value = -1;
        for (Attribute er : ezClusterPeripheral.getAttributes()) {
            if (33 == er.getAttrKey()) {
                if (batteryIncluded && er.getNumAttrValue() != 0) {
                    Integer val = AttributeValueParser.getBatteryPercentageValueInteger(er.getStrAttrValue());
                    if (val != null) {
                        value = val;
                        break;
                    }
                }
            }
        }

        return value;
    }

    /**
     * Same scan as the Zcluster overload, over the Room cluster model that checkDeviceState reads.
     */
    static int getBatteryPercentage(ModelZClusterRoom ezClusterPeripheral, boolean batteryIncluded) {
        int value = -1;
        for (ModelAttributesZClusterRoom er : ezClusterPeripheral.attributesZClusterRooms) {
            if (33 == er.attrKey) {
                if (batteryIncluded && er.numAttrValue != 0) {
                    Integer val = AttributeValueParser.getBatteryPercentageValueInteger(er.strAttrValue);
                    if (val != null) {
                        value = val;
                        break;
                    }
                }
            }
        }

        return value;
    }

    /**
     * Resolves strings through the application context, for callers that have no Context of their
     * own.
     */
    static String getErrorMessage(int state) {
        return getErrorMessage(state, Application.getContext());
    }

    /**
     * Only statuses 3, 4, 5, 8, 9 and 10 have a message; any other status, including those
     * isUpdateStatus accepts, returns an empty string.
     */
    static String getErrorMessage(int status, Context ctx) {
        String message = "";
        switch (status) {
            case 3:
                message = ctx.getString(R.string.device_updates_update_device_status_no_connect_text);
                break;
            case 4:
                message = ctx.getString(R.string.device_updates_update_device_status_no_internet_text);
                break;
            case 5:
                message = ctx.getString(R.string.device_updates_update_device_status_no_image_text);
                break;
            case 8:
                message = ctx.getString(R.string.device_updates_update_device_status_error_text);
                break;
            case 9:
                message = ctx.getString(R.string.device_updates_update_device_status_abort_text);
                break;
            case 10:
                message = ctx.getString(R.string.device_updates_update_device_status_dev_no_response_text);
                break;
        }
        return message;
    }

    /**
     * commit() writes synchronously on the calling thread, which here is whatever thread the
     * service emits on. The file and key names must match getDeviceUpdateCount.
     */
    static void saveDeviceUpdateCount(int deviceUpdateCount) {
        SharedPreferences mSettings = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("PREFERENCE_DEVICE_UPDATE_COUNT", deviceUpdateCount);
        editor.commit();
    }

    /**
     * Returns 0 until a count has been saved.
     */
    static int getDeviceUpdateCount() {
        SharedPreferences mSettings = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        return mSettings.getInt("PREFERENCE_DEVICE_UPDATE_COUNT", 0);
    }

    /**
     * Builds entries from the current receiver's stored devices. It takes at most the first five
     * and skips index 2, passing the loop index as the second constructor argument and null as the
     * third. For example, ten devices give four entries, for indices 0, 1, 3 and 4.
     */
    static List<DeviceUpdate> getDebugData() {
        List<DeviceUpdate> list = new ArrayList<>();

        Receiver currentReceiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
        List<ModelFullDeviceRoom> deviceList = DbManager.getInstance().getDatabase().deviceDao().getDevicesListForRoomSync(currentReceiver.id);
        int maxCount = deviceList.size() > 5 ? 5 : deviceList.size();
        for (int i = 0; i < maxCount; i++) {
            if (i != 2) {
                list.add(new DeviceUpdate(deviceList.get(i).devId.intValue(), i, null));
            }
        }

        return list;
    }

    /**
     * True only for statuses 2, 6 and 7.
     */
    static boolean isUpdateStatus(int status) {
        switch (status) {
            case 2:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

}
