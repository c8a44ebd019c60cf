/*
 * Builds a flat selection list of groups and devices grouped by room for a single-level adapter.
 * loadData reads the configuration on the IO scheduler, retrying through
 * ConnectionService.checkRetry, and sorts the rooms. It then fills roomMap from each room's remote
 * id to its sorted items and flattens that into dataList with a GroupDevListItemHeader before each
 * non-empty room. The selection is a set of IGroupDev objects toggled by onClick and counted in
 * the toolbar. Subclasses seed it in selectedInit, which runs after dataList is built so
 * getSelectedItem can find items, and use it in done. subscribeUpdates follows socket updates of
 * common peripherals and redraws only the matching row.
 */
package com.zenrorio.smarthome.scripts.model;

import android.util.Log;

import com.zenrorio.smarthome.device.list.dto.GroupDevListItemHeader;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.model.IDeviceListModel;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.device.list.util.ConstantGroup;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.scripts.view.IScriptActionPeripheralSelectViewNew;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketListener;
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

public abstract class PeripheralSelectModelNew implements IDeviceListModel {
    protected final String TAG = "Test";

    protected IScriptActionPeripheralSelectViewNew view;
    /**
     * Disposed by stopSubscriptions together with updatesSubscription.
     */
    private Disposable loadDataSubscription;
    private Disposable updatesSubscription;

    /**
     * Adapter rows in display order: headers, which getSelectedItem treats as item type 0, and
     * groups or devices, which updateGroupDev treats as item type 1.
     */
    protected List<IGroupDevListItem> dataList = new ArrayList<>();
    /**
     * Remote room id to that room's sorted groups and devices; rebuilt by each parseRoomList call.
     */
    private Map<Long, List<IGroupDevListItem>> roomMap = new HashMap<>();

    /**
     * Chosen items; its size is the toolbar count and the basis of hasSelectedRecipients.
     */
    protected Set<IGroupDev> selectedGroupDevList = new HashSet<>();

    private final Comparator<ModelRoom> roomComparator = ComparatorHelper.getRoomComparator();
    protected Comparator<IGroupDevListItem> groupDevComparator = ComparatorHelper.getGroupDevComparator();

    protected boolean showGroupsFlag = true;
    /**
     * In favorites mode, groups already in selectedGroups are left out of the list.
     */
    protected boolean isFavoritesMode = false;

    protected Set<Integer> selectedDevices = new HashSet<>();
    protected Set<Integer> selectedGroups = new HashSet<>();

    /**
     * Returning true leaves the device out of its room.
     */
    protected abstract boolean filterDevice(ModelFullDeviceRoom device);

    /**
     * Runs on the IO thread after dataList is built and before the view is updated.
     */
    protected abstract void selectedInit();

    public abstract void done();

    public PeripheralSelectModelNew(IScriptActionPeripheralSelectViewNew scriptActionPeripheralSelectView) {
        this.view = scriptActionPeripheralSelectView;
    }

    @Override // выбранное устройство из списка
    public boolean isSelectedGroupDev(IGroupDev groupDev) {
        return selectedGroupDevList.contains(groupDev);
    }

    @Override
    public boolean onClick(IGroupDev groupDev) {
        return selectGroupDev(groupDev); // если устр-во отмечено, то его убираем из списка
    }

    // Model of adapter data
    // List<ModeItemRoomWithDevices> --->
    // Map<Long, List<IGroupDevListItem>> roomMap
    // primary loading data (All devices)
    public void loadData() {
        // The whole configuration is read, and errors that ConnectionService.checkRetry accepts
        // resubscribe to the read.
        loadDataSubscription = ModelConfiguration.readConfiguration()
                .subscribeOn(Schedulers.io())
                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
                .map(modelRoomList -> {
                    // Rooms are sorted first, so getResultDataList emits the headers in this
                    // order.
                    Collections.sort(modelRoomList, roomComparator);
                    parseRoomList(modelRoomList);
                    getResultDataList(modelRoomList);
                    selectedInit();
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loadFinally(true), error -> loadFinally(false));
    }

    // List<ModeItemRoomWithDevices> --->
    // Map<Long, List<IGroupDevListItem>> roomMap
    public void parseRoomList(List<ModeItemRoomWithDevices> modelRoomList) {
        // Cleared first so rooms missing from a new configuration do not remain.
        roomMap.clear();
        for (ModeItemRoomWithDevices room : modelRoomList) {
            List<IGroupDevListItem> groupDevList = parseRoom(room);
            // Keyed by remote id, which getResultDataList uses to look the list up again.
            Long roomId = room.getRemoteIdRoom().longValue();
            roomMap.put(roomId, groupDevList);
        }
    }

    //    invoked by parseRoomList(final List<ModeItemRoomWithDevices>)
    public List<IGroupDevListItem> parseRoom(ModeItemRoomWithDevices itemRoom) {
        List<IGroupDevListItem> groupDevList = new ArrayList<>();
        groupDevList.addAll(parseGroups(itemRoom)); // list of group device
        groupDevList.addAll(parseDevices(itemRoom)); // list of devices
        // Groups and devices are merged before sorting, so their final order comes only from
        // groupDevComparator.
        Collections.sort(groupDevList, groupDevComparator);
        return groupDevList;
    }

    // invoked by parseRoom(final ModeItemRoomWithDevices itemRoom)
    public List<IGroupDevListItem> parseGroups(ModeItemRoomWithDevices itemRoom) {
        List<IGroupDevListItem> groupList = new ArrayList<>();
        // With groups disabled each room contributes devices only.
        if (!showGroupsFlag) {
            return groupList;
        }
        for (ModelFullGroupRoom modelFullGroupRoom : itemRoom.getModelGroupDevicesRoom()) {
            // Groups of the default type are never listed.
            if (ConstantGroup.GROUP_TYPE_DEFAULT.equals(modelFullGroupRoom.groupType)) {
                continue;
            }
            // Favorites mode hides groups that are already chosen.
            if (isFavoritesMode && selectedGroups != null && selectedGroups.contains(modelFullGroupRoom.groupId.intValue()))
                continue;

            groupList.add(modelFullGroupRoom);
        }
        return groupList;
    }

    //    invoked by parseRoom(final ModeItemRoomWithDevices itemRoom)
    public List<IGroupDevListItem> parseDevices(ModeItemRoomWithDevices itemRoom) {
        List<IGroupDevListItem> deviceList = new ArrayList<>();
        for (ModelFullDeviceRoom fullDeviceRoom : itemRoom.getModelDeviceListRoom()) {
            // A true result from the subclass filter excludes the device.
            if (filterDevice(fullDeviceRoom)) {
                continue;
            }
            deviceList.add(fullDeviceRoom);
        }
        return deviceList;
    }

    // invoked by loadData()
    public void getResultDataList(final List<ModeItemRoomWithDevices> modelRoomList) {
        // Rooms are walked in the given order. For example, Kitchen with 2 items and Hall with
        // none gives [Kitchen header, item, item].
        List<IGroupDevListItem> groupDevList = new ArrayList<>();
        List<IGroupDevListItem> devList;
        Long roomRemoteId;
        String roomName;
        // по всем комнатам извлекаем устройства
        for (final ModeItemRoomWithDevices mdmRoom : modelRoomList) {
            roomRemoteId = mdmRoom.getRemoteIdRoom().longValue();
            roomName = mdmRoom.getName();
            devList = roomMap.get(roomRemoteId); //devList = List<IGroupDevListItem>
            // A room whose list is missing or empty gets no header.
            if (devList == null || devList.isEmpty())
                continue;
            groupDevList.add(new GroupDevListItemHeader(roomName));
            groupDevList.addAll(devList);
        }
        //add all devices:
        dataList.clear();
        dataList.addAll(groupDevList);// все устройства из всех комнат
    }

    public void loadFinally(boolean noHasDataInRoom) {
        // Taken before the view calls so updateListOnLoadFinished gets the state of this load.
        boolean isEmpty = dataList.isEmpty();

        view.setAdapterData(dataList);
        view.updateAdapter();
        view.setToolbarSelectedCount(getSelectedGroupDevSize());
        view.invalidateOptionsMenu();
        view.updateListOnLoadFinished(isEmpty);
    }

    /**
     * Toggles membership and returns the new state: true if the item was added, false if it was
     * removed.
     */
    public boolean selectGroupDev(IGroupDev groupDev) {
        boolean isSelected;
        if (selectedGroupDevList.contains(groupDev)) {
            selectedGroupDevList.remove(groupDev);
            isSelected = false;
        } else {
            selectedGroupDevList.add(groupDev);
            isSelected = true;
        }
        // The toolbar count and menu are refreshed on every toggle.
        view.setToolbarSelectedCount(getSelectedGroupDevSize());
        view.invalidateOptionsMenu();
        return isSelected;
    }

    // select item from dataList
    protected IGroupDev getSelectedItem(final int idSelected,
                                        final boolean isSelectedGroup) {
        // Scans dataList for the first item whose id and group flag both match, so a device and a
        // group sharing a number are told apart. Returns null when nothing matches, for example
        // before loadData has filled the list.
        IGroupDev scriptDevice/* or Group*/ = null;
        for (IGroupDevListItem itemTest : dataList) {
            // check item type - is device?
            if (itemTest.getItemType() == 0)
                continue;// skip ItemHeader

            scriptDevice = (IGroupDev) itemTest;
            if (idSelected == scriptDevice.getId().intValue() && isSelectedGroup == scriptDevice.isGroup()) {
                Log.d(TAG, "found selected groupDev: " + scriptDevice.getName());
                return scriptDevice;
            }
        }
        return null;
    }

    public void subscribeUpdates() {
        Log.i(TAG, "device list. subscribe device events. NEW subscribe");
        // A live subscription is kept, so repeated calls do not stack listeners.
        if (updatesSubscription != null && !updatesSubscription.isDisposed()) {
            Log.v(TAG, "device list. subscribe device events. already subscribed");
            return;

        }
        // Each value is a commonId. It is mapped on the computation scheduler to its row with
        // withDB false, so the row data is not reloaded and only that adapter position is redrawn.
        updatesSubscription = ControllerSocketListener.getInstance().getCommonPeripheralUpdate()
                .subscribeOn(Schedulers.computation())
                .map(id -> {
                    Log.v(TAG, "device list. catch socket update. id: " + id);
                    return updateGroupDev(dataList, id, false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(position -> {
                    Log.v(TAG, "device list. catch socket update. position: " + position);
                    // -1 means the peripheral is not in the list, and nothing is redrawn.
                    if (position != -1) {
                        view.updateAdapter(position);
                    }
                })
                .onErrorReturn(e -> {
                    Log.e(TAG, "device list. catch socket update error: " + e);
                    e.printStackTrace();
                    return -1;
                })
                .subscribe();
    }

    /**
     * Returns the position of the first item whose common peripheral has this commonId, or -1. For
     * example, [header, item with commonId 7, item with commonId 9] and commonId 9 give 2.
     */
    public int updateGroupDev(List<IGroupDevListItem> devList, Integer commonId, final boolean withDB) {
        for (int p = 0; p < devList.size(); p++) {
            IGroupDevListItem groupDev = devList.get(p);
            if (groupDev == null) continue;

            // Only item type 1 is cast to IGroupDev, so headers and null entries are passed over.
            if (groupDev.getItemType() == 1) {
                IGroupDev dev = (IGroupDev) groupDev;
                if (commonId.equals(dev.getCommonPeripheral().commonId)) {
                    // Without the database the first match's position is returned unchanged.
                    if (!withDB)
                        return p;
                    // With the database the item's common peripheral is replaced by a fresh read.
                    // If that read returns null, the scan moves on to later items.
                    ModelCommonPeripheralRoom commonPeripheral = ModelDevice.getCommonPeripheralRoom(commonId);
                    if (commonPeripheral != null) {
                        dev.setCommonPeripheral(commonPeripheral);
                        return p;
                    }
                }
            }
        }
        return -1;
    }

    public int getSelectedGroupDevSize() {
        return selectedGroupDevList.size();
    }

    public void stopSubscriptions() {
        Utils.stopSubscription(loadDataSubscription);
        Utils.stopSubscription(updatesSubscription);
    }

    public boolean hasSelectedRecipients() {
        return getSelectedGroupDevSize() > 0;
    }

    @Override
    public boolean onIconClick(IGroupDev groupDev) {
        return false;
    }

    @Override
    public boolean onLongClick() {
        return false;
    }

}
