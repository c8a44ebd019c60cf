/*
 * Backs a device list screen that shows rooms and their devices and groups, and handles editing
 * them. loadData reads or fetches the room configuration and sorts it on an io thread.
 * parseRoomList then builds roomMap: one display list per room, plus a default-room list that
 * regroups every room's items by category. selectRoom pushes one of these lists to the view, and
 * subscribeUpdates then patches rows in place when socket updates arrive. Edit mode fills three
 * selection sets that canGroup, groupDevices, deleteDevice and showMenuChangeRoom read. Each
 * reload rebuilds dataList and roomMap before loadFinally selects a room.
 */
package com.zenrorio.smarthome.device.list.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.control.peripheralControl.replacer.FrReplacerPeripheralControl;
import com.zenrorio.smarthome.device.group.View.FragmentDeviceGrouping;
import com.zenrorio.smarthome.device.group.ViewModel.DeviceGroupingViewModel;
import com.zenrorio.smarthome.device.list.dto.GroupDevListItemHeader;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.dto.ModelCategoryRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.device.list.util.ConstantGroup;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.device.list.view.FragmentDeviceList;
import com.zenrorio.smarthome.device.list.view.IDeviceListView;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.model.RoomImageHelper;
import com.zenrorio.smarthome.room.view.FragmentRoomList;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketListener;
import com.zenrorio.smarthome.statistic.spendings.tar.view.dialog.InvokerBottomDialog;
import com.zenrorio.smarthome.utils.LocalizationSwap;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbAddDevice;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbChangeRoom;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbDeviceConfigure;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbDeviceGroup;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbEditDevice;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbTurnOn;
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager;

import io.reactivex.Observable;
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

public class DeviceListModel implements IDeviceListModel {

    /**
     * Log tag used by most Log calls here; the calls inside deleteDevice log under their own tags.
     */
    private String TAG = "Test";
    private IDeviceListView view;
    /**
     * Overwritten on each loadData call; stopSubscriptions disposes whichever subscription it
     * holds at that moment.
     */
    private Disposable loadDataSubscription;
    /**
     * Checked by subscribeUpdates so that repeated loads do not stack socket subscriptions while
     * one is still live.
     */
    private Disposable updatesSubscription;

    /**
     * Room list from the last load, already sorted by roomComparator, so loadFinally can index it
     * with the position parseRoomList returned.
     */
    private List<ModeItemRoomWithDevices> dataList = new ArrayList<>();
    /**
     * Maps a room remote id to its display list. Each non-default room's list starts with a
     * subheader when it is non-empty. The default room's entry holds items from all rooms,
     * bucketed by category.
     */
    private Map<Long, List<IGroupDevListItem>> roomMap = new HashMap<>();
    /**
     * Written only by selectRoom; subscribeUpdates compares it with defaultRoomId to decide
     * whether a second list must be searched.
     */
    private Long selectedRoomId = IModelRoom.UNDEFINED_ROOM_ID;
    /**
     * Set when getDefaultRoomGroupDevList finds the default room. Otherwise it keeps
     * UNDEFINED_ROOM_ID, and parseRoomList still stores the aggregated list under that key.
     */
    private Long defaultRoomId = IModelRoom.UNDEFINED_ROOM_ID;

    private boolean editMode = false;
    /**
     * Every selected item, devices and groups alike. selectedGroupList and
     * selectedNonGroupableList are toggled alongside it, and all three are cleared together by
     * clearSelectedGroupDev.
     */
    private Set<IGroupDev> selectedGroupDevList = new HashSet<>();
    /**
     * Only the selected groups; canGroup allows at most one, and groupDevices adds devices into
     * that group.
     */
    private Set<IGroupDev> selectedGroupList = new HashSet<>();
    /**
     * Selected non-group items that fail the checkCanGroup rule; any entry here makes canGroup
     * return false.
     */
    private Set<IGroupDev> selectedNonGroupableList = new HashSet<>();

    private final Comparator<ModelRoom> roomComparator = ComparatorHelper.getRoomComparator();
    private final Comparator<IGroupDevListItem> groupDevComparator = ComparatorHelper.getGroupDevComparator();

    /**
     * While true, the no-argument loadData does nothing; loadData(boolean) still runs regardless.
     */
    private boolean isWaitingForConnectionService = false;
    /**
     * Refreshed on every load and read by setRoomBackground to choose demo backgrounds.
     */
    private boolean isDemo = false;

    public DeviceListModel(IDeviceListView view) {
        this.view = view;
    }

    public void readArguments(){

    }

    /**
     * Entry point used by the room-change dialog callback; it always reads the stored
     * configuration rather than fetching.
     */
    public void loadData() {
        if (!isWaitingForConnectionService) {
            loadData(false);
        }
    }

    /**
     * With updateData true the configuration is fetched through the connection service; with
     * false, the stored copy is read. Sorting, parsing and the copy into dataList run on an io
     * thread, and the chosen room index reaches loadFinally on the main thread. If the load still
     * fails after retries, loadFinally(0) runs anyway, so the progress indicators are hidden and
     * socket updates are subscribed.
     */
    public void loadData(boolean updateData) {
        final ConnectionService connectionService = ConnectionService.getInstance();
        Observable<List<ModeItemRoomWithDevices>> roomListObservable = updateData
                ? ModelConfiguration.getConfiguration(connectionService)
                : ModelConfiguration.readConfiguration();
        loadDataSubscription = roomListObservable.subscribeOn(Schedulers.io())
                .retryWhen(roomListResponseObservable -> ConnectionService.checkRetry(roomListResponseObservable, view.getContext()))
                .map(roomList -> {

                    // Sorting first makes roomMap's insertion order, and therefore the returned
                    // index, follow the same order that dataList will have.
                    Collections.sort(roomList, roomComparator);
                    int position = parseRoomList(roomList);

                    // dataList is replaced only after parseRoomList has finished, so roomMap and
                    // dataList describe the same rooms when loadFinally runs.
                    dataList.clear();
                    dataList.addAll(roomList);

                    isDemo = IModelReceiverAction.getDemoEnableState();

                    // Called from the io thread; showOnboarding posts its own work to the main
                    // thread.
                    showOnboarding(updateData);

                    return position;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadFinally,
                        throwable -> loadFinally(0)
                );

    }

    /**
     * Skipped after a fetch (updateData true). Otherwise at most one onboarding dialog is shown
     * per call: the first one in the chain whose device-count condition holds and which has not
     * been shown before.
     */
    private void showOnboarding(boolean updateData) {
        if (updateData){
            return;
        }
        // Switches to the main thread because loadData calls this from the io thread, and dialogs
        // need the UI thread.
        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aBoolean -> {
                    // With no rooms loaded, no onboarding dialog is considered.
                    if (!dataList.isEmpty()) {
                        Activity activity = view.getActivity();
                        Context context = view.getContext();
                        if (!DialogOnbAddDevice.Companion.getBeenShowed()) {
                            new OnBoardingViewManager(activity, view).showDialogAddDevices(context);
                        } else if (checkHasOneActorDevice(dataList) && !DialogOnbTurnOn.Companion.getBeenShowed()) {
                            new OnBoardingViewManager(activity, view).showDialogTurnOn(context);
                        } else if (checkHasTwoActorDevice(dataList) && !DialogOnbDeviceGroup.Companion.getBeenShowed()) {
                            new OnBoardingViewManager(activity, view).showDialogDeviceGrouping(context);
                        } else if (checkHasThreeDevices() && !DialogOnbChangeRoom.Companion.getBeenShowed()) {
                            new OnBoardingViewManager(activity, view).showDialogChangeRoom(context);
                        } else if (checkHasAnyDevices()) {
                            if (!DialogOnbDeviceConfigure.Companion.getBeenShowed()) {
                                new OnBoardingViewManager(activity, view).showDialogDeviceConfigure(context);
                            } else if (!DialogOnbEditDevice.Companion.getBeenShowed()) {
                                new OnBoardingViewManager(activity, view).showDialogDeviceEdit(context);
                            }
                        }
                    }
                }
        );

    }

    /**
     * Counts devices across all rooms whose category id is 1 or 2; group entries are not counted.
     * For example, one device of category 1 plus one of category 3 gives 1, which meets limit 1
     * but not limit 2.
     */
    private boolean checkHasNumberOfActorDevices(List<ModeItemRoomWithDevices> dataList, int limit) {
        int numOfActorDevices = 0;
        for (ModeItemRoomWithDevices data : dataList) {
            for (ModelFullDeviceRoom device : data.getModelDeviceListRoom()) {
                if (device.modelCategoryRoom.categoryId == 2 || device.modelCategoryRoom.categoryId == 1) {
                    numOfActorDevices++;
                }
            }
        }
        return numOfActorDevices >= limit;
    }

    private boolean checkHasOneActorDevice(List<ModeItemRoomWithDevices> dataList) {
        return checkHasNumberOfActorDevices(dataList, 1);
    }

    private boolean checkHasTwoActorDevice(List<ModeItemRoomWithDevices> dataList) {
        return checkHasNumberOfActorDevices(dataList, 2);
    }

    /**
     * Counts devices plus every group entry, including default-type groups that parseRoom leaves
     * out of the display lists.
     */
    private boolean checkHasThreeDevices() {
        int numberOfDev = 0;
        for (ModeItemRoomWithDevices data : dataList) {
            numberOfDev += (data.getModelDeviceListRoom().size() + data.getModelGroupDevicesRoom().size());
        }
        return numberOfDev >= 3;
    }

    /**
     * Subtracts one per room from the total of devices and groups. For example, two rooms with
     * three devices give 3 + 0 - 2 = 1, which is true; two rooms with one device each give 0,
     * which is false.
     */
    private boolean checkHasAnyDevices() {
        // one item per room is not counted
        int numDevicesWithoutGroups = 0;
        int numGroups = 0;

        for (ModeItemRoomWithDevices data : dataList) {
            numDevicesWithoutGroups += data.getModelDeviceListRoom().size();
            numGroups += data.getModelGroupDevicesRoom().size();
        }
        return (numDevicesWithoutGroups + numGroups - dataList.size()) > 0;
    }

    /**
     * roomIndex indexes dataList; it is 0 when the load failed. With an empty dataList no room is
     * selected, but progress is still hidden.
     */
    public void loadFinally(int roomIndex) {
        if (!dataList.isEmpty()) {
            selectRoom(dataList.get(roomIndex));
        }

        view.showProgress(false);
        view.showSaveProgress(false);

        // Safe to call on every load because subscribeUpdates returns early while its subscription
        // is live.
        subscribeUpdates();
    }

    /**
     * Fills roomMap and returns the dataList index of the room stored by DashboardUtils, or 0 if
     * that room is not found. The default room's own items are gathered first, and each other
     * room's items (with its header) are appended to them. At the end the combined list is
     * rebucketed by category into the list already stored under defaultRoomId.
     */
    public int parseRoomList(List<ModeItemRoomWithDevices> roomList) {
        roomMap.clear();

        // if default room exists
        // and if exists devices in default room - get them
        List<IGroupDevListItem> defaultGroupDevList = getDefaultRoomGroupDevList(roomList);
        // create list for default room
        List<IGroupDevListItem> sortedDefaultGroupDevList = new ArrayList<>();
        // Stored before the loop, so roomMap.size() already counts the default room when indices
        // are taken. The same list instance is filled later by sortDefaultRoomGroupDevList.
        roomMap.put(defaultRoomId, sortedDefaultGroupDevList);

        // Example: for a sorted list [default, A, B] with B stored as selected, roomMap holds the
        // default room and A when B is reached, so the index is 2 and dataList.get(2) is B.
        Long selectedRoomIdFromDb = DashboardUtils.getSelectedRoom();
        int selectedRoomIndex = 0;

        for (ModeItemRoomWithDevices modeItemRoomWithDevice : roomList) {
            // skip default room
            if (IModelRoom.checkDefaultRoom(modeItemRoomWithDevice)) {
                continue;
            }

            // The room list and the default list receive the same item objects. An update to one
            // item through either list is therefore visible in both.
            List<IGroupDevListItem> roomGroupDevList = parseRoom(modeItemRoomWithDevice);
            addGroupDevListHeader(roomGroupDevList);

            // Headers come along with the items here; sortDefaultRoomGroupDevList drops them by
            // item type.
            defaultGroupDevList.addAll(roomGroupDevList);

            Long roomId = modeItemRoomWithDevice.getRemoteIdRoom().longValue();
            if (roomId.equals(selectedRoomIdFromDb)) {
                selectedRoomIndex = roomMap.size();
            }
            roomMap.put(roomId, roomGroupDevList);
        }

        // sort ungrouped devices and groups by categoryId
        sortDefaultRoomGroupDevList(defaultGroupDevList, sortedDefaultGroupDevList);
        return selectedRoomIndex;
    }

    /**
     * Puts the room's devices first and then its groups that are not of the default type, and
     * sorts them together with groupDevComparator. No header is added here.
     */
    public List<IGroupDevListItem> parseRoom(ModeItemRoomWithDevices modelDeviceListRoom) {
        List<IGroupDevListItem> groupDevList = new ArrayList<>();

        groupDevList.addAll(modelDeviceListRoom.getModelDeviceListRoom());
        for (ModelFullGroupRoom group : modelDeviceListRoom.getModelGroupDevicesRoom()) {
            // skip groups of default type
            if (!ConstantGroup.GROUP_TYPE_DEFAULT.equals(group.groupType)) {
                groupDevList.add(group);
            }
        }
        Collections.sort(groupDevList, groupDevComparator);

        return groupDevList;
    }

    /**
     * Also rewrites the default room entry in place: its path, name and room type are taken from
     * createDefaultRoom, so the view shows those values for it. Only the first default room found
     * is used. If none is found, an empty list is returned and defaultRoomId is left unchanged.
     */
    public List<IGroupDevListItem> getDefaultRoomGroupDevList(List<ModeItemRoomWithDevices> roomList) {
        List<IGroupDevListItem> defaultGroupDevList = new ArrayList<>();
        for (ModeItemRoomWithDevices modeItemRoomWithDevice : roomList) {
            // find default room
            if (IModelRoom.checkDefaultRoom(modeItemRoomWithDevice)) {
                ModelRoom defRoom = IModelRoom.createDefaultRoom();
                modeItemRoomWithDevice.setPath(defRoom.getPath());
                modeItemRoomWithDevice.setName(defRoom.getName());
                modeItemRoomWithDevice.setRoomType(defRoom.getRoomType());

                defaultRoomId = modeItemRoomWithDevice.getRemoteIdRoom().longValue();
                defaultGroupDevList = parseRoom(modeItemRoomWithDevice);
                break;
            }
        }
        return defaultGroupDevList;
    }

    /**
     * Empty rooms get no header, so selectRoom's isEmpty check still treats them as empty and
     * shows the empty state.
     */
    public void addGroupDevListHeader(List<IGroupDevListItem> groupDevList) {
        if (groupDevList.isEmpty()) {
            return;
        }

        // add header
        IGroupDevListItem header = new GroupDevListItemHeader(view.getContext().getString(R.string.fragment_device_list_item_subheader));
        groupDevList.add(0, header);
    }

    /**
     * Buckets items by category id, creating each bucket with a header named after its category.
     * Buckets for ids 1 through 10 are sorted with groupDevComparator and appended in ascending id
     * order. Items whose category id falls outside 1 to 10 do not reach the sorted list.
     */
    public void sortDefaultRoomGroupDevList(List<IGroupDevListItem> defaultGroupDevList,
                                            List<IGroupDevListItem> sortedDefaultGroupDevList) {
        Map<Integer, List<IGroupDevListItem>> defaultRoomMap = new HashMap<>();
        for (IGroupDevListItem groupDevItem : defaultGroupDevList) {
            // skip headers (item type 0)
            if(groupDevItem.getItemType() == 0){
                continue;
            }
            addItemToCategoryMap(defaultRoomMap, groupDevItem);
        }

        // Example: a group and a device of category 3 land in buckets 2 and 3, so the output is
        // bucket 2's header and group, then bucket 3's header and device.
        int allowedCategoryCount = 10;
        for (int i=1; i<=allowedCategoryCount; i++) {
            List<IGroupDevListItem> groupDevListItems = defaultRoomMap.get(i);
            if (groupDevListItems != null) {
                Collections.sort(groupDevListItems, groupDevComparator);
                sortedDefaultGroupDevList.addAll(groupDevListItems);
            }
        }
    }

    private void addItemToCategoryMap(Map<Integer, List<IGroupDevListItem>> defaultRoomMap,
                                      IGroupDevListItem groupDevItem) {
        // Every group is bucketed under id 2, whatever its own category.
        int categoryId = getCategoryId((IGroupDev) groupDevItem);
        // The localized name is looked up on every call but used only when a bucket is first
        // created.
        String categoryName = LocalizationSwap.getValueForCategory(view.getContext(), categoryId);

        List<IGroupDevListItem> groupDevListItems = defaultRoomMap.get(categoryId);
        if (groupDevListItems == null) {
            groupDevListItems = new ArrayList<>();
            groupDevListItems.add(new GroupDevListItemHeader(categoryName));
        }
        groupDevListItems.add(groupDevItem);
        defaultRoomMap.put(categoryId, groupDevListItems);
    }

    private int getCategoryId(IGroupDev groupOrDevice) {
        return groupOrDevice.isGroup() ? 2 : groupOrDevice.getCategory().categoryId;
    }

    /**
     * Records the room as selected and hands its roomMap list to the view. In edit mode the
     * toolbar keeps showing the selection count instead of the room name. Moving to an empty room
     * leaves edit mode; moving to a non-empty one drops the selection, which belonged to the
     * previous room.
     */
    public void selectRoom(ModeItemRoomWithDevices roomItem) {
        Long roomId = roomItem.getRemoteIdRoom().longValue();
        selectedRoomId = roomId;

        Log.v(TAG, String.format("device list. select room - name: %s, id: %s", roomItem.getName(), roomId));

        List<IGroupDevListItem> groupDevList = roomMap.get(roomId);
        // Relies on parseRoomList having stored an entry for this room's remote id, which it does
        // for every room in the list that became dataList.
        boolean isEmptyGroupDevList = groupDevList.isEmpty();

        if (editMode) {
            if (isEmptyGroupDevList) {
                resetEditMode(false);
            } else {
                // drop selection list because of room changing
                clearSelectedGroupDev();
                view.setToolbarSelectedCount(getSelectedGroupDevSize());
            }
        } else {
            view.setSelectedRoomName(roomItem.getName());
        }

        // The view receives the roomMap list itself, so items that subscribeUpdates patches are
        // reflected after a positional adapter update.
        view.setAdapterData(groupDevList);
        view.updateAdapter();
        view.updateListOnLoadFinished(isEmptyGroupDevList);

        // set room background
        setRoomBackground(roomItem, isEmptyGroupDevList);
    }

    /**
     * Rooms with remote id -1 use their own path. In demo mode, rooms 1, 2 and 3 with no path get
     * a demo background from RoomImageHelper. Every other room uses its own path, which may be
     * null.
     */
    public void setRoomBackground(ModeItemRoomWithDevices roomItem, boolean isEmptyGroupDevList) {
        String path = "";

        Integer roomId = roomItem.getRemoteIdRoom();
        // The Integer id is unboxed for these comparisons.
        if (roomId == -1) {
            path = roomItem.getPath();
        } else if (isDemo &&
                roomItem.getPath() == null &&
                (roomId == 1 || roomId == 2 || roomId == 3)) {
            path = RoomImageHelper.parseBackgroundDemoPath(roomItem.getRemoteIdRoom());
        } else {
            path = roomItem.getPath();
        }

        view.setRoomBackground(path, isEmptyGroupDevList);
    }

    public void showAddDevice() {
        // Routes to the device search screen with an empty argument Bundle.
        view.getiSmhRouterActivity().getiDeviceControlRouter().viewSearchDevicesNew(new Bundle());
    }

    public void showCreateRoom() {
        // Routes to the add-room screen with an empty argument Bundle.
        view.getiSmhRouterActivity().getiRoomRouter().viewAddRoomNew(new Bundle());
    }

    public void showRoomList() {
        FragmentReplacer.replaceFragment(view.getAppCompatActivity(), new FragmentRoomList(), "TAG_FRAGMENT_ROOM_CONFIGURATION_LIST");
    }

    public void showEditDevice(IGroupDev groupDev) {
        // Passes null as the last argument to the peripheral control replacer.
        FrReplacerPeripheralControl
                .replaceToPeripheralControl(view.getiSmhRouterActivity().getiDeviceControlRouter(), view.getAppCompatActivity(), groupDev, null);
    }

    /**
     * An icon tap toggles the item on or off through DeviceControlUtils and returns its result,
     * whether or not edit mode is active.
     */
    @Override
    public boolean onIconClick(IGroupDev groupDev) {
        return postOpportunity(groupDev);
    }

    public boolean postOpportunity(IGroupDev groupDev) {
        return DeviceControlUtils.postOnOffState(groupDev, view.getActivity(), view.getISmhProgress());
    }

    /**
     * In edit mode a tap toggles the selection and returns whether the item is now selected;
     * outside edit mode it opens the item's control screen and returns false.
     */
    @Override
    public boolean onClick(IGroupDev groupDev) {
        boolean showDeviceController;

        if (isEditMode()) {
            showDeviceController = selectGroupDev(groupDev);
        } else {
            showEditDevice(groupDev);
            showDeviceController = false;
        }
        return showDeviceController;
    }

    /**
     * Every set is toggled rather than only added to, so a second tap on the same item removes it
     * from the same sets it entered. Groups go into selectedGroupList, while non-groups go through
     * checkCanGroup, which tracks only the items that fail its rule. The toolbar count and options
     * menu are refreshed after each change.
     */
    public boolean selectGroupDev(IGroupDev groupDev) {
        boolean isSelect;
        if (selectedGroupDevList.contains(groupDev)) {
            selectedGroupDevList.remove(groupDev);
            isSelect = false;
        } else {
            selectedGroupDevList.add(groupDev);
            isSelect = true;
        }

        if (groupDev.isGroup()) {
            if (selectedGroupList.contains(groupDev)) {
                selectedGroupList.remove(groupDev);
            } else {
                selectedGroupList.add(groupDev);
            }
        } else {
            checkCanGroup(groupDev);
        }

        view.setToolbarSelectedCount(getSelectedGroupDevSize());
        view.invalidateOptionsMenu();
        return isSelect;
    }

    /**
     * Returns true only when this call switched into edit mode; a long click while already in edit
     * mode is reported as unhandled.
     */
    @Override
    public boolean onLongClick() {
        boolean isLongClickHandled = true;
        if (!editMode) {
            setEditMode();

            // drop selection when entering edit mode
            clearSelectedGroupDev();

            // Offers the move-and-delete onboarding each time edit mode is entered by a long
            // click.
            new OnBoardingViewManager(view.getActivity(), view).showDialogMoveAndDelete(view.getContext());
        } else {
            isLongClickHandled = false;
        }
        return isLongClickHandled;
    }

    /**
     * Example: a category 2 device whose parameters include both 9 and 28 fails because of 28, so
     * it is toggled in selectedNonGroupableList and canGroup stays false while it is selected.
     */
    public void checkCanGroup(IGroupDev groupDev) {
        ModelCommonPeripheralRoom commonPeripheral = groupDev.getCommonPeripheral();
        // groupable only with status parameter 9, without parameter 28 and in category 2
        boolean hasActiveStateParam = commonPeripheral != null &&
                DeviceStateValueParser.hasParam(commonPeripheral.commonPeripheralParameters,
                        Integer.valueOf(9));

        boolean hasVisibleStateParam = commonPeripheral != null &&
                DeviceStateValueParser.hasParam(commonPeripheral.commonPeripheralParameters,
                        Integer.valueOf(28));

        ModelCategoryRoom category = groupDev.getCategory();
        boolean hasCategoryInGroupList = category != null &&
                category.categoryId == 2;

        boolean canGroup = hasActiveStateParam && !hasVisibleStateParam && hasCategoryInGroupList;
        if (!canGroup) {
            if (selectedNonGroupableList.contains(groupDev)) {
                selectedNonGroupableList.remove(groupDev);
            } else {
                selectedNonGroupableList.add(groupDev);
            }
        }
    }

    public void setEditMode() {
        changeEditMode(true);
    }

    /**
     * notifyAdapter true redraws the list so that selection marks disappear; selectRoom passes
     * false because it updates the adapter itself right afterwards.
     */
    public void resetEditMode(boolean notifyAdapter) {
        clearSelectedGroupDev();
        changeEditMode(false);
        if (notifyAdapter) {
            view.updateAdapter();
        }
    }

    /**
     * Updates the toolbar count, toolbar mode, options menu and pull-to-refresh together, so all
     * four follow the edit flag.
     */
    public void changeEditMode(boolean isEdit) {
        editMode = isEdit;
        view.setToolbarSelectedCount(getSelectedGroupDevSize());
        view.setToolbar(isEdit);
        view.invalidateOptionsMenu();

        // disable pull to refresh in edit mode
        view.enableSwipeRefresh(!isEdit);
    }

    public void clearSelectedGroupDev() {
        selectedGroupDevList.clear();
        selectedGroupList.clear();
        selectedNonGroupableList.clear();
    }

    /**
     * Counts groups and devices alike, as shown in the toolbar.
     */
    public int getSelectedGroupDevSize() {
        return selectedGroupDevList.size();
    }

    /**
     * Collects the ids of the selected non-group items and takes the room of the first one met in
     * HashSet order; canGroup requires all selected items to share a single room. With no selected
     * group, a new group is created; otherwise the devices are added to the single selected group.
     */
    public void groupDevices() {
        List<Long> selectedDeviceList = new ArrayList<>();
        Integer roomId = null;

        for (IGroupDev item : selectedGroupDevList) {
            if (!item.isGroup()) {
                selectedDeviceList.add(item.getId());
                if (roomId == null) {
                    roomId = getSelectedDeviceRoom(item);
                }
            }
        }

        if (selectedGroupList.isEmpty()) {
            createGroup(selectedDeviceList, roomId);
        } else {
            IGroupDev groupDev = selectedGroupList.iterator().next();
            addDeviceToGroup(selectedDeviceList, groupDev.getId());
        }
    }

    /**
     * An empty id list or a missing or negative room id only logs and returns. Otherwise the ids
     * and room go into the activity-scoped DeviceGroupingViewModel, where the grouping fragment
     * hosted by the same activity can read them. Edit mode is reset before that fragment replaces
     * this one.
     */
    public void createGroup(List<Long> deviceIdList, Integer roomId) {
        if (deviceIdList.isEmpty()) {
            Log.e(TAG, "device list. create group error: empty device list");
            return;
        }

        if (roomId == null || roomId < 0) {
            Log.e(TAG, "device list. create group error: wrong room id");
            return;
        }

        // get the FragmentActivity that hosts the fragment and bind to it
        AppCompatActivity activity = view.getAppCompatActivity();

        // Scoped to the activity rather than this view, so the values outlive the fragment
        // replacement that follows.
        DeviceGroupingViewModel viewModel = new ViewModelProvider(activity).get(DeviceGroupingViewModel.class);
        viewModel.setDeviceIdList(deviceIdList);
        viewModel.setRoomId(roomId);

        resetEditMode(true);

        FragmentDeviceGrouping fragment = new FragmentDeviceGrouping();

        FragmentReplacer.replaceFragment(activity, fragment, "TAG_DEVICE_GROUPING", view.getArguments());
    }

    /**
     * Success and failure both reload the stored configuration, so the list is redrawn either way.
     */
    public void addDeviceToGroup(List<Long> deviceIdList, Long groupId) {
        ConnectionService service = ConnectionService.getInstance();

        ModelGroupDev.addDeviceToGroup(deviceIdList, groupId, service)
                .retryWhen(throwableObservable -> ConnectionService.checkRetry(throwableObservable, view.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.d(TAG, "device list. add device to group. done");

                            loadData(false);
                        },
                        throwable -> {
                            Log.e(TAG, "device list. add device to group. error: " + throwable.getMessage());

                            loadData(false);
                        }
                );
    }

    /**
     * Asks for confirmation through deleteDialog, flagging whether every selected item is a group
     * and whether exactly one is selected. On confirm, each item gets an observable that runs
     * checkDeleteGroupDev and maps to an unsubscribed delete from justDelete. An outer zip waits
     * for all checks, and an inner zip then runs the deletes; when they end, progress is hidden
     * and the stored configuration is reloaded.
     */
    public void deleteDevice() {
        if (selectedGroupDevList.isEmpty()) {
            Log.e(TAG, "device list. add device to group. error: deleting empty list");
            return;
        }

        List<Observable<Observable<Boolean>>> observablesDeleteList = new ArrayList<>();

        Boolean isAllGroups = true;
        for (IGroupDev item : selectedGroupDevList) {
            if (!item.isGroup()) {
                isAllGroups = false;
                break;
            }
        }

        ModelGroupDev.deleteDialog(isAllGroups, selectedGroupDevList.size() == 1, () -> {
            view.showSaveProgress(true);

            // Reads selectedGroupDevList when the confirmation runs, not when the dialog was
            // opened.
            for (IGroupDev selectedGroupDev : selectedGroupDevList) {
                ConnectionService service = ConnectionService.getInstance();
                Observable<Observable<Boolean>> deleteObserver = ModelGroupDev.checkDeleteGroupDev(selectedGroupDev.getId().intValue(), selectedGroupDev.isGroup(), service)
                        .retryWhen(throwableObservable -> ConnectionService.checkRetry(throwableObservable, view.getContext()))
                        .subscribeOn(Schedulers.io()).map(devicesInScenario -> {
                            Log.w("ThreadName", " Thread : " + Thread.currentThread().getName());
                            return justDelete(selectedGroupDev);
                        });
                observablesDeleteList.add(deleteObserver);
            }

            // Emits once every check has emitted; each element is the Observable<Boolean> that
            // justDelete built for one item.
            Observable<Boolean> observablesAll = Observable.zip(observablesDeleteList, objects -> {
                List<Observable<Boolean>> observablesUpdateConfig = new ArrayList<>();
                for (Object o : objects) {
                    observablesUpdateConfig.add((Observable<Boolean>) o);
                }
                // Subscribing here starts the deletes. doFinally runs on completion or error, so
                // progress is hidden and data reloaded in both cases.
                Observable.zip(observablesUpdateConfig, objects1 -> true).doFinally(() -> {
                    // The view calls are wrapped in fromCallable and subscribed on the main thread
                    // so that they run on the UI thread.
                    Observable.fromCallable(() -> {
                        view.showSaveProgress(false);
                        loadData(false);
                        return true;
                    }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                }).subscribe(aBoolean -> {
                }, throwable -> Log.e("Error", "" + throwable.getMessage()));
                return true;
            });

            // A check that still fails after retries ends up here: progress is hidden and the list
            // is reloaded without running the inner deletes.
            observablesAll.subscribe(o -> {
            }, throwable -> {
                Log.e("Error", "" + throwable.getMessage());
                view.showSaveProgress(false);
                loadData(false);
            });

        }, view.getContext());
    }

    private void deviceInScenario(IGroupDev selectedGroupDev) {
        ModelGroupDev.deviceInScriptDialog(selectedGroupDev.getCommonPeripheral().name, selectedGroupDev.isGroup(), view.getContext());
    }

    /**
     * Groups are deleted with their devices using the group's own roomId, which requires the item
     * to be a ModelFullGroupRoom; devices are deleted by id. Errors become false after a toast, so
     * one failed delete does not fail the inner zip.
     */
    private Observable<Boolean> justDelete(IGroupDev selectedGroupDev) {
        ConnectionService service = ConnectionService.getInstance();

        Observable<Boolean> observable;

        if (selectedGroupDev.isGroup()) {
            observable = ModelGroup.deleteGroupWithDevices(selectedGroupDev.getId().intValue(), ((ModelFullGroupRoom)selectedGroupDev).roomId.intValue(), service);
        } else {
            observable = ModelDevice.deleteDevice(selectedGroupDev.getId().intValue(), service);
        }

        return observable.subscribeOn(Schedulers.io()).onErrorReturn(throwable -> {
            Log.e(TAG, "device list. delete device error: " + throwable);
            Utils.showErrorToast(throwable);
            return false;
        });
    }

    /**
     * Keeps a single subscription to the socket's common peripheral ids. For each id the matching
     * row is refreshed, and the adapter is notified only when a position was found.
     */
    public void subscribeUpdates() {
        if (updatesSubscription != null && !updatesSubscription.isDisposed()) {
            Log.v(TAG, "device list. subscribe device events. already subscribed");
            return;
        }

        final Observable<Integer> socketObservable = ControllerSocketListener.getInstance().getCommonPeripheralUpdate();

        updatesSubscription = socketObservable
                .subscribeOn(Schedulers.computation())
                .map(commonId -> {
                    Log.v(TAG, "device list. catch socket update. id: " + commonId);
                    // The default room list is always refreshed from the database. Because
                    // parseRoomList puts the same item objects into room lists and the default
                    // list, a second search of the selected room only needs that item's position.
                    // When the default room is selected, the first position is used.
                    int position = updateGroupDev(roomMap.get(defaultRoomId), commonId, true); // refresh state in default room list
                    if (!defaultRoomId.equals(selectedRoomId)) {
                        position = updateGroupDev(roomMap.get(selectedRoomId), commonId, false); // if updated earlier do not read db
                    }
                    return position;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(position -> {
                    Log.v(TAG, "device list. catch socket update. position: " + position);
                    if (position != -1) {
                        view.updateAdapter(position);
                    }
                })
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "device list. catch socket update error: " + throwable);
                    throwable.printStackTrace();
                    return -1;
                })
                .subscribe();
    }

    /**
     * Returns the index of the first device or group row whose commonId matches, or -1 if there is
     * none. With isReadFromDb, the row's peripheral is replaced by the database copy; if that copy
     * is null, scanning continues to later rows. Without it, the row is only located.
     */
    public int updateGroupDev(List<IGroupDevListItem> groupDevList, Integer commonId, boolean isReadFromDb) {
        for (int i = 0; i < groupDevList.size(); i++) {
            IGroupDevListItem groupDevListItem = groupDevList.get(i);
            // only device and group items (item type 1)
            if (groupDevListItem == null || groupDevListItem.getItemType() != 1) {
                continue;
            }
            IGroupDev groupDevItem = (IGroupDev) groupDevListItem;
            if (commonId.equals(groupDevItem.getCommonPeripheral().commonId)) {
                if (isReadFromDb) { // read fresh state from db
                    ModelCommonPeripheralRoom commonPeripheral = ModelDevice.getCommonPeripheralRoom(commonId);
                    if (commonPeripheral != null) {
                        groupDevItem.setCommonPeripheral(commonPeripheral);
                        return i;
                    }
                } else {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Disposes both the load subscription and the socket subscription; loadData or
     * subscribeUpdates must be called again to resume them.
     */
    public void stopSubscriptions() {
        Utils.stopSubscription(loadDataSubscription);
        Utils.stopSubscription(updatesSubscription);
    }

    public void setWaitingForConnectionService(boolean isWaitingForConnectionService) {
        this.isWaitingForConnectionService = isWaitingForConnectionService;
    }

    public List<ModeItemRoomWithDevices> getDataList() {
        return dataList;
    }

    /**
     * Converts to Long first because selectedRoomId is a Long, and Long.equals never matches an
     * Integer.
     */
    public boolean isSelectedRoom(Integer roomItem) {
        return selectedRoomId.equals(Long.valueOf(roomItem));
    }

    @Override
    public boolean isSelectedGroupDev(IGroupDev groupItem) {
        return selectedGroupDevList.contains(groupItem);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Requires at least two selected items, at most one group, no item failing the checkCanGroup
     * rule, and a single shared room. Example: two groupable devices in room 5 give true;
     * selecting a second group makes it false.
     */
    public boolean canGroup() {
        return selectedGroupDevList.size() > 1 &&
                selectedGroupList.size() < 2 &&
                selectedNonGroupableList.isEmpty() &&
                checkSelectedDevicesRoom();
    }

    /**
     * Items not found in dataList are ignored. If none resolve, the set is empty and the result is
     * false, the same as for items spread over several rooms.
     */
    public boolean checkSelectedDevicesRoom() {
        Set<Integer> roomSet = new HashSet<>();

        for (IGroupDev item : selectedGroupDevList) {
            Integer selectedRoom = getSelectedDeviceRoom(item);
            if (selectedRoom != null) {
                roomSet.add(selectedRoom);
            }
        }

        return roomSet.size() == 1;
    }

    /**
     * Searches dataList in order, looking through the room's groups or devices according to
     * isGroup, and returns the first room holding an item with the same id. Returns null when no
     * room holds it.
     */
    public Integer getSelectedDeviceRoom(IGroupDev groupDevItem) {
        Integer roomId = null;

        for (ModeItemRoomWithDevices room : dataList) {
            if (groupDevItem.isGroup()) {
                for (ModelFullGroupRoom groupItem : room.getModelGroupDevicesRoom()) {
                    if (groupDevItem.getId().equals(groupItem.getId())) {
                        roomId = room.getRemoteIdRoom();
                        break;
                    }
                }
            } else {
                for (ModelFullDeviceRoom deviceItem : room.getModelDeviceListRoom()) {
                    if (groupDevItem.getId().equals(deviceItem.getId())) {
                        roomId = room.getRemoteIdRoom();
                        break;
                    }
                }
            }
            if (roomId != null) {
                break;
            }
        }

        return roomId;
    }

    public boolean isDemo() {
        return isDemo;
    }

    /**
     * Copies the selection into the activity-scoped ViewModelRoomList and reads that model's
     * current room list. With no rooms, an error toast is shown and nothing else happens.
     * Otherwise the room bottom dialog opens; its callbacks reload the stored configuration, or
     * just hide the progress indicator.
     */
    public void showMenuChangeRoom() {
        // The view is cast to FragmentDeviceList to reach its activity, which scopes the shared
        // ViewModel.
        ViewModelRoomList viewModel = new ViewModelProvider(((FragmentDeviceList) view).getActivity()).get(ViewModelRoomList.class);

        // store selected devices and groups
        Set<IGroupDev> deviceList = new HashSet<>();
        deviceList.addAll(selectedGroupDevList);
        deviceList.addAll(selectedGroupList);
        // add non-groupable group devices for correct message in dialog
        deviceList.addAll(selectedNonGroupableList);
        // set selected devices and groups to view model
        viewModel.setSelectedItems(deviceList);

        // Uses whatever value the LiveData holds at this moment; no load is triggered here.
        List<ModelRoom> roomList = viewModel.getRoomsList().getValue();
        if (roomList == null || roomList.isEmpty()) {
            Utils.showErrorToast(R.string.device_replace_empty_rooms_message);
            return;
        }

        ConnectionService connectionService = ConnectionService.getInstance();
        InvokerBottomDialog.Companion.showDialogRooms(
                view.getContext(),
                connectionService,
                roomList,
                viewModel,
                view,
                this,
                () -> {
                    // Uses the no-argument loadData, which does nothing while
                    // isWaitingForConnectionService is set.
                    loadData();
                    return null;
                },
                () -> {
                    view.showProgress(false);
                    return null;
                }
        );
    }

}
