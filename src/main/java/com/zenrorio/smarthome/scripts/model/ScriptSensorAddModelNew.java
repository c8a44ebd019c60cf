/*
 * Builds the room-grouped device list used to pick a sensor device for a script condition, and
 * sends the chosen device on to a value picker screen. readArguments must run first, because
 * selectedInit, filterDevice and checkIfSelected all read the script's condition sensor list.
 * loadData reads the configuration on an IO thread and sorts the rooms. parseRoomList then fills
 * roomMap, and getResultDataList flattens it into dataList. That order matters because
 * getResultDataList looks rooms up in roomMap. loadFinally then hands dataList to the view on the
 * main thread, and it does so after errors too.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.list.dto.GroupDevListItemHeader;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValue;
import com.zenrorio.smarthome.scripts.view.IScriptActionPeripheralSelectViewNew;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScriptSensorAddModelNew extends PeripheralSelectModelNew {

    private final String TAG = "Test";

    /**
     * Flat adapter list of one room header followed by that room's kept devices, repeated per
     * room; the view receives this same instance.
     */
    protected List<IGroupDevListItem> dataList = new ArrayList<>();
    private IScript script;

    /**
     * Kept devices per room, keyed by the room's remote id widened to long; rebuilt on every load.
     */
    private Map<Long, List<IGroupDevListItem>> roomMap = new HashMap<>();
    private Comparator<ModelRoom> roomComparator = ComparatorHelper.getRoomComparator();
    protected Comparator<IGroupDevListItem> groupDevComparator = ComparatorHelper.getGroupDevComparator();
    private Disposable loadDataSubscription;

    /**
     * Taken from the arguments; stays false when no arguments are passed.
     */
    private boolean isScriptEdit = false;

    public ScriptSensorAddModelNew(IScriptActionPeripheralSelectViewNew view) {
        super(view);
    }

    /**
     * Marks every device that already has a condition sensor in the script; the set collapses
     * several sensors on one device into a single id.
     */
    @Override
    protected void selectedInit() {
        Set<Integer> deviceIds = new HashSet<>();
        for (IConditionSensor sensor : script.getConditionSensorList()) {
            deviceIds.add(sensor.getDevDevId());
        }
        selectedDevices.addAll(deviceIds);
    }

    /**
     * True means the device is left out (parseRoom keeps only false results); && binds before ||,
     * so a device is kept only when it is in category 3 or passes the emergency button check, and
     * is not already a condition sensor. Example: a category 3 device with id 12 that already has
     * a sensor in the script is hidden.
     */
    @Override
    protected boolean filterDevice(ModelFullDeviceRoom oModelDevice) {
        return oModelDevice.modelCategoryRoom.categoryId != 3 && !DeviceControlUtils.checkHeimanEmergencyBtnZCluster(oModelDevice.commonPeripheral.commonPeripheralParameters)
                || checkIfSelected(oModelDevice.devId.intValue());
    }

    /**
     * Linear scan of the script's condition sensors comparing device ids with equals, so a sensor
     * on the same device as one already chosen is detected.
     */
    public boolean checkIfSelected(Integer devId) {
        boolean contains = false;
        for (IConditionSensor sensor : script.getConditionSensorList()) {
            if (sensor.getDevDevId().equals(devId)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Without arguments the script stays unset, and the methods that read it depend on this call
     * running first.
     */
    public void readArguments() {

        Bundle arguments = view.getArguments();
        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
            isScriptEdit = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_EDIT", false);
        }
    }

    @Override
    public void loadData() {
        loadDataSubscription = ModelConfiguration.readConfiguration()
                .subscribeOn(Schedulers.io())
                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
                .map(list -> {
                    // Runs on the IO thread; rooms are sorted first so both the room map and the
                    // final list follow room order.
                    Collections.sort(list, roomComparator);
                    parseRoomList(list);
                    getResultDataList(list);

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> loadFinally(false));
    }

    @Override
    public void parseRoomList(List<ModeItemRoomWithDevices> lRoom) {
        // Cleared so a repeated load does not keep rooms from an earlier configuration.
        roomMap.clear();
        for (ModeItemRoomWithDevices room : lRoom) {
            List<IGroupDevListItem> lIDev = parseRoom(room);
            Long roomId = (long) room.getRemoteIdRoom();
            roomMap.put(roomId, lIDev);
        }
    }

    @Override
    public List<IGroupDevListItem> parseRoom(ModeItemRoomWithDevices item) {
        List<IGroupDevListItem> listTemp = new ArrayList<>();
        for (ModelFullDeviceRoom oModelDevice : item.getModelDeviceListRoom()) {
            if (!filterDevice(oModelDevice)) {

                listTemp.add(oModelDevice);
            }
        }
        // Devices within a room are ordered by the group/device comparator after filtering.
        Collections.sort(listTemp, groupDevComparator);
        return listTemp;
    }

    /**
     * Rooms whose kept list is missing or empty get no header. Example: room A with two kept
     * devices and room B with none give [header A, dev1, dev2].
     */
    @Override
    public void getResultDataList(List<ModeItemRoomWithDevices> lRoom) {
        List<IGroupDevListItem> listTemp = new ArrayList<>();
        for (ModeItemRoomWithDevices room : lRoom) {
            Long roomId = (long) room.getRemoteIdRoom();
            String roomName = room.getName();
            List<IGroupDevListItem> lDevList = roomMap.get(roomId);
            if (lDevList != null && !lDevList.isEmpty()) {
                listTemp.add(new GroupDevListItemHeader(roomName));
                listTemp.addAll(lDevList);
            }
        }
        // Built in a temporary list and copied in, so dataList keeps its identity for the adapter
        // already holding it.
        dataList.clear();
        dataList.addAll(listTemp);
    }

    @Override
    public void done() {

    }

    @Override
    public void loadFinally(boolean result) {

        // Emptiness is read before the view is updated and passed on for its empty-state handling;
        // the result flag is not used here.
        boolean isListEmpty = dataList.isEmpty();

        view.setAdapterData(dataList);
        view.updateAdapter();
        view.invalidateOptionsMenu();

        view.updateListOnLoadFinished(isListEmpty);
    }

    /**
     * The clicked item is cast to a device row and its id is written into the shared arguments.
     */
    @Override
    public boolean onClick(IGroupDev item) {

        ModelFullDeviceRoom sensDev = (ModelFullDeviceRoom) item;

        Bundle arguments = view.getArguments();
        arguments.putLong("PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID", sensDev.devId);
        // Removing any earlier sensor makes the value screen treat the choice as a new condition
        // rather than an edit.
        arguments.remove("PREFERENCE_KEY_SCRIPTS_SENSOR");
        FrScriptSensorValue router =
                ConditionSensorHelper.getSensorValuePicker(sensDev.dvtpNum);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptSensorValue(router, arguments);

        return true;
    }

    /**
     * Disposes the configuration load so its callbacks no longer reach the view.
     */
    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }

    public boolean isScriptEdit() {
        return isScriptEdit;
    }
}
