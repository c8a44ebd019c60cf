/*
 * Loads the devices that belong to one group, sorts them and hands the list to an
 * IDevicesAtGroupView. readArguments must run before loadData so the group id comes from the
 * view's arguments; otherwise the query uses -1. loadData queries on the io scheduler, replaces
 * dataList, then returns to the main thread to refresh the view, on success and on error alike.
 * stopLoading cancels a pending load, and the click and selection callbacks all report false.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import android.os.Bundle;

import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.model.IDeviceListModel;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevicesAtGroupModel implements IDeviceListModel {
    private Disposable loadDataSubscription;

    private List<IGroupDevListItem> dataList = new ArrayList<>();

    /**
     * Stays -1 until readArguments finds the group key; loadData narrows it with intValue() for
     * the query.
     */
    private Long groupId = -1L;

    private Comparator<IGroupDevListItem> groupDevComparator = ComparatorHelper.getGroupDevComparator();

    private IDevicesAtGroupView view;

    public DevicesAtGroupModel(IDevicesAtGroupView view) {
        this.view = view;
    }

    @Override
    public boolean isSelectedGroupDev(IGroupDev groupDev) {
        return false;
    }

    public void delete(IGroupDev groupDev) {

    }

    public void readArguments() {
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            // A bundle without this key leaves the id at -1.
            groupId = bundle.getLong("PREFERENCE_KEY_GROUP_ID", -1L);
        }
    }

    public void loadData() {
        // The Disposable is kept so stopLoading can cancel this load.
        loadDataSubscription = ModelConfiguration.getJustDeviceInGroup(groupId.intValue())
                .toObservable()
                .subscribeOn(Schedulers.io())
                .map(groupDevs -> {
                    // Sorting and replacing dataList happen on the io thread; the view reads the
                    // same list afterwards on the main thread.
                    Collections.sort(groupDevs, groupDevComparator);

                    dataList.clear();
                    dataList.addAll(groupDevs);

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, ex -> loadFinally(false));
    }

    /**
     * The result flag is not read; the view is always given the list and told to refresh.
     */
    public void loadFinally(boolean result) {
        view.setAdapterData(dataList);
        view.updateAdapter();
    }

    @Override
    public boolean onClick(IGroupDev groupDev) {
        return false;
    }

    @Override
    public boolean onLongClick() {
        return false;
    }

    @Override
    public boolean onIconClick(IGroupDev groupDev) {
        return false;
    }

    public void done() {

    }

    public boolean enableNext() {
        // True once a load has put at least one device into dataList.
        return !dataList.isEmpty();
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }
}
