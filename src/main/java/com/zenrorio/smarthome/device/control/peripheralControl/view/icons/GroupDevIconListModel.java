/*
 * Loads the icons a user can pick for a device or a group, marks the current one as selected, and
 * publishes the chosen id through the activity-scoped ViewModelControlPeripheral. readArguments
 * must run before loadData, because it decides from the arguments whether group icons or category
 * icons are fetched. loadData works off the main thread and ends in loadFinally on success and on
 * error; loadFinally hands dataList to the view. Clicks only change dvsnId until applyData
 * publishes it.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.icons;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;
import com.zenrorio.smarthome.device.list.model.ModelCategory;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.scripts.model.IScriptIconListModel;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupDevIconListModel implements IScriptIconListModel {
    private final String TAG = "Test";

    private IGroupDevIconListView view;

    /**
     * A value of -1 means no category was passed, which readArguments turns into group mode.
     */
    private Integer categoryId = -1;
    private Integer dvtpNum = -1;
    /**
     * Id of the selected icon. It is replaced by the argument (-1 if the key is absent) and by
     * every click.
     */
    private Integer dvsnId = 1;
    private boolean isGroup = false;

    /**
     * One list instance that loadData refills in place, so the view keeps the same reference
     * across reloads.
     */
    private List<ScriptIconItem> dataList = new ArrayList<>();

    private Disposable loadDataDisposable;

    public GroupDevIconListModel(IGroupDevIconListView view) {
        this.view = view;
    }

    public void readArguments() {
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("PREFERENCE_KEY_GROUP_DEV_CATEGORY", -1);
            dvtpNum = arguments.getInt("PREFERENCE_KEY_GROUP_DEV_TYPE", -1);
            dvsnId = arguments.getInt("PREFERENCE_KEY_GROUP_DEV_ICON", -1);
        }
        // Group mode is chosen whenever no category came in, including when there are no arguments
        // at all.
        isGroup = categoryId == -1;
        Log.d(TAG, String.format("group dev icons arguments: categoryId - %s, dvtpNum - %s, sign - %s", categoryId, dvtpNum, dvsnId));
    }

    public void loadData(){
        // Group signs are converted to DeviceIconDTO so that both branches feed the same sorting
        // and selection step.
        loadDataDisposable = (isGroup
                ? Observable.fromCallable(ModelCategory::getListGroupSign)
                    .map(groupSigns -> {
                        List<DeviceIconDTO> iconList = new ArrayList<>();
                        DeviceIconDTO dto;
                        for(GroupSign groupSign : groupSigns){
                            dto = new DeviceIconDTO();
                            dto.setDvsn(groupSign.id);
                            dto.setName(groupSign.name);
                            iconList.add(dto);
                        }
                        return iconList;
                    })
                : Observable.fromCallable(() -> ModelCategory.getIconListByCategory(categoryId, dvtpNum)))
                .subscribeOn(Schedulers.io())
                .map(iconList -> {
                    Collections.sort(iconList, ComparatorHelper.getDevIconComparator());
                    List<ScriptIconItem> itemList = new ArrayList<>();
                    boolean isCurrentActive = false;
                    for(DeviceIconDTO icon : iconList){
                        boolean isActive = icon.getDvsn().equals(dvsnId);
                        itemList.add(new ScriptIconItem(icon.getDvsn(), isActive));
                        if(isActive) isCurrentActive = true;
                    }
                    // The current icon is missing from the list: put it first, selected
                    if(dvsnId != null && !isCurrentActive) itemList.add(0, new ScriptIconItem(dvsnId, true));

                    dataList.clear();
                    dataList.addAll(itemList);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, e->loadFinally(false));
    }

    public void loadFinally(boolean isSuccess){
        view.setDataList(dataList);
        view.updateAdapter();
    }

    public void applyData(){
        ViewModelControlPeripheral viewModel = new ViewModelProvider(view.getIWizardRouter().getAppCompatActivity()).get(ViewModelControlPeripheral.class);
        // Publishes the picked id through the ViewModel scoped to the router's activity, so other
        // code in that activity reads the same instance.
        viewModel.setSign(dvsnId);
    }

    @Override
    public List<ScriptIconItem> getScriptIconItemList() {
        return new ArrayList<ScriptIconItem>();
    }

    @Override
    public Integer getIcon(Integer dvsn) {
        // The lookup follows the mode, so ids are read as group signs in group mode and as device
        // icons otherwise.
        return isGroup ? DeviceImageHelper.getIconGroupDevRes(dvsn) : DeviceImageHelper.getIconDevRes(dvsn);
    }

    @Override
    public void onClick(ScriptIconItem item) {
        // Only records the choice; nothing is published until applyData.
        dvsnId = item.getScrtSignId();
    }

    public void stopLoading(){
        Utils.stopSubscription(loadDataDisposable);
    }

    public boolean isGroup(){
        return isGroup;
    }
}
