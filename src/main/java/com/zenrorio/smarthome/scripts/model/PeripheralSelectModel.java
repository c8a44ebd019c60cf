/*
 * Builds the data for a two-level room and device selection list. loadData reads all rooms on the
 * computation scheduler and expands each into its devices and, when showGroupsFlag is set, its
 * groups. These become parallel lists in which roomData.get(i) heads childData.get(i). Subclasses
 * drop devices through filterDevice, fill selectedDevices and selectedGroups in selectedInit
 * before the rows are built, and act on the result in done. selectedCounter holds the selection
 * count: updateSelectedCounter and selectAllItems keep it current, and hasSelectedRecipients reads
 * it.
 */
package com.zenrorio.smarthome.scripts.model;

import android.util.Log;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.ModelRoomWithDevicesAndGroups;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.scripts.dto.ScriptActionDevice;
import com.zenrorio.smarthome.scripts.dto.ScriptActionRoom;
import com.zenrorio.smarthome.scripts.dto.ScriptPeripheralModelListItem;
import com.zenrorio.smarthome.scripts.view.IScriptActionPeripheralSelectView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Model to query for commonPeripherals
 */
public abstract class PeripheralSelectModel {
    protected final String TAG = "Test";

    protected IScriptActionPeripheralSelectView iScriptActionPeripheralSelectView;
    /**
     * Handle for the running load; stopSubscriptions disposes it.
     */
    protected Disposable loadDataSubscription;

    /**
     * When false, groups are left out of the rows entirely.
     */
    protected boolean showGroupsFlag = true;
    /**
     * In favorites mode, items already in selectedDevices or selectedGroups are hidden rather than
     * shown as selected.
     */
    protected boolean isFavoritesMode = false;

    /**
     * Row items per room; index i matches roomData index i.
     */
    protected ArrayList<List<ScriptActionDevice>> childData = new ArrayList<>();
    protected ArrayList<ScriptActionRoom> roomData = new ArrayList<>();

    /**
     * Indices into roomData of rooms holding at least one preselected item; onDataLoaded expands
     * these.
     */
    protected Set<Integer> roomsWithSelectedDevices = new HashSet<>();
    protected Set<Integer> selectedDevices = new HashSet<>();
    protected Set<Integer> selectedGroups = new HashSet<>();

    /**
     * Total row items over all rooms, compared with selectedCounter to decide whether to tick the
     * check-all control.
     */
    protected Integer childSize = 0;
    protected Integer selectedCounter = 0;

    /**
     * Returning true removes the device from the room's own list and from the rows.
     */
    protected abstract boolean filterDevice(ModelFullDeviceRoom device);

    /**
     * Runs on the worker thread before any row is built, so the selection sets it fills decide
     * each row's initial selected flag.
     */
    protected abstract void selectedInit();

    public abstract void done();

    public PeripheralSelectModel(IScriptActionPeripheralSelectView iScriptActionPeripheralSelectView) {
        this.iScriptActionPeripheralSelectView = iScriptActionPeripheralSelectView;
    }

    /**
     * Model of the adapter data
     * Query for all {@link ModelRoom}s from DB
     * {@link IModelScenario#getRoomFullData(ModelRoom, boolean)}
     * {@link #handleModeItemRoomList(List)}
     */
    public void loadData() {
        // Each room is expanded with its devices and groups. The results are collected into one
        // list and converted into roomData and childData before the result switches to the main
        // thread for onDataLoaded.
        loadDataSubscription = Observable
                .fromCallable(IModelRoom::readRoomList)
                .subscribeOn(Schedulers.computation())
                .flatMap(Observable::fromIterable)
                .map(modelRoom -> IModelScenario.getRoomFullData(modelRoom, showGroupsFlag))
                .toList().toObservable()
                .map(this::handleModeItemRoomList)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> onDataLoaded())
                .subscribe(res -> {
                }, er -> {
                    // On error the view is told loading finished, with the same flag as the
                    // no-data case.
                    iScriptActionPeripheralSelectView.updateListOnLoadFinished(true);
                    Log.e(TAG, "Get room list for action devices error: " + er.toString());
                    er.printStackTrace();
                });
    }

    private boolean handleModeItemRoomList(List<ModelRoomWithDevicesAndGroups> modeItemRoomList) {
        // Selection bookkeeping is reset and selectedInit runs before the rooms are walked,
        // because getChildListItems reads the selection sets.
        roomsWithSelectedDevices.clear();
        selectedCounter = 0;
        selectedInit();
        for (ModelRoomWithDevicesAndGroups room : modeItemRoomList) {
            List<ScriptActionDevice> deviceListItems = getChildListItems(room);
            // Only rooms with at least one remaining item get a header. For example, rooms A with
            // 3 items, B with 0 and C with 2 give roomData [A, C] and add 5 to childSize.
            if (!deviceListItems.isEmpty()) {
                roomData.add(new ScriptActionRoom(room.getIdRoom().intValue(), room.getName()));
                childData.add(deviceListItems);
                childSize += deviceListItems.size();
            }
        }
        return true;
    }

    /**
     * Compose custom device child model
     * add selected devices and selected groups to {@link #roomsWithSelectedDevices} Set of rooms
     * <p>
     * Add groups to adapter data
     * Add devices to adapter data
     *
     * @param room room model
     */
    private List<ScriptActionDevice> getChildListItems(ModelRoomWithDevicesAndGroups room) {
        List<ScriptActionDevice> itemList = new ArrayList<>();

        if (showGroupsFlag) {
            for (ModelFullGroupRoom modelFullGroupRoom : room.getModelFullGroupRoomList()) {
                boolean selectedFlag = false;
                // Outside favorites mode a preselected group is counted and its room is marked for
                // expansion.
                if (!isFavoritesMode && selectedGroups != null && selectedGroups.contains(modelFullGroupRoom.groupId.intValue())) {
                    selectedCounter++;
                    // roomData.size() is the index this room will get, because its header is added
                    // only after this method returns. A selected item is always added to itemList,
                    // so that index is always filled by this room.
                    roomsWithSelectedDevices.add(roomData.size());
                    selectedFlag = true;
                }
                // In favorites mode a chosen group is dropped from the rows, and the counting
                // above does not run.
                if (isFavoritesMode && selectedGroups != null && selectedGroups.contains(modelFullGroupRoom.groupId.intValue()))
                    continue;

                itemList.add(new ScriptActionDevice(
                        new ScriptPeripheralModelListItem(modelFullGroupRoom.commonPeripheral.name, modelFullGroupRoom.groupSign.intValue(), modelFullGroupRoom.groupId.intValue(), true),
                        selectedFlag));
            }
        }

        Iterator<ModelFullDeviceRoom> iterator = room.getModelFullDeviceRoomList().iterator();
        while (iterator.hasNext()) {
            ModelFullDeviceRoom fullDeviceRoom = iterator.next();
            // Devices with devId -1 are removed from the room's own list through the iterator, not
            // just skipped.
            if (fullDeviceRoom.devId == -1) {
                iterator.remove();
                continue;
            }
            if (filterDevice(fullDeviceRoom)) {
                iterator.remove();
                continue;
            }
            boolean selectedFlag = false;
            // Same counting and expansion marking as for groups, keyed by devId.
            if (!isFavoritesMode && selectedDevices != null && selectedDevices.contains(fullDeviceRoom.devId.intValue())) {
                selectedCounter++;
                roomsWithSelectedDevices.add(roomData.size());
                selectedFlag = true;
            }
            if (isFavoritesMode && selectedDevices != null && selectedDevices.contains(fullDeviceRoom.devId.intValue())) {
                continue;
            }

            // The last argument is false for devices and true for groups.
            itemList.add(new ScriptActionDevice(
                    new ScriptPeripheralModelListItem(fullDeviceRoom.commonPeripheral.name, fullDeviceRoom.dvsnNum.intValue(), fullDeviceRoom.devId.intValue(), false),
                    selectedFlag));
        }
        return itemList;
    }

    /**
     * Set selected state to all devices and groups in the list
     *
     * @param selectFlag boolean
     */
    public void selectAllItems(boolean selectFlag) {
        // Items are counted only when selecting, so deselecting all yields 0. Selecting rooms with
        // 3 and 2 items yields 5.
        int counter = 0;
        for (List<ScriptActionDevice> deviceChildData : childData) {
            for (ScriptActionDevice deviceListItem : deviceChildData) {
                deviceListItem.setSelected(selectFlag);
                if (selectFlag) {
                    counter++;
                }
            }
        }
        updateSelectedCounter(counter);
        iScriptActionPeripheralSelectView.updateAdapter();
    }

    /**
     * Data loaded
     */
    private void onDataLoaded() {
        // Both lists must be non-empty for the list to show. Otherwise the view gets the empty
        // state.
        if (!roomData.isEmpty() && !childData.isEmpty()) {
            iScriptActionPeripheralSelectView.updateListOnLoadFinished(false);

            // Integer.equals compares values. For example, 5 rows with 5 preselected ticks
            // check-all.
            if (childSize.equals(selectedCounter)) {
                iScriptActionPeripheralSelectView.checkAll(true);
            }

            // With no preselection every room is expanded. Otherwise only rooms holding selected
            // items are.
            if (roomsWithSelectedDevices.size() == 0) {
                for (int i = 0; i < roomData.size(); i++) {
                    iScriptActionPeripheralSelectView.expandGroup(i);
                }
            } else {
                for (Integer i : roomsWithSelectedDevices) {
                    iScriptActionPeripheralSelectView.expandGroup(i);
                }
            }
        } else {
            iScriptActionPeripheralSelectView.updateListOnLoadFinished(true);
            Log.d(TAG, "Get room list for action devices: no devices found");
        }
    }

    public void stopSubscriptions() {
        // Disposes a load still in progress so it no longer reaches the view.
        Utils.stopSubscription(loadDataSubscription);
    }

    public boolean hasSelectedRecipients() {
        return selectedCounter > 0;
    }

    public void updateSelectedCounter(int counter) {
        // The options menu is rebuilt so anything depending on hasSelectedRecipients reflects the
        // new count.
        selectedCounter = counter;
        iScriptActionPeripheralSelectView.invalidateOptionsMenu();
    }

    public ArrayList<List<ScriptActionDevice>> getChildData() {
        return childData;
    }

    public ArrayList<ScriptActionRoom> getRoomData() {
        return roomData;
    }
}
