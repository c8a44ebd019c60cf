/*
 * Keeps the state of a device-grouping screen: a list of device ids and a room id, both set and
 * read by callers, and a lazily created LiveData of icon wrappers. loadIcons fetches the group
 * sign list on an io thread and switches to the main thread. It then wraps each entry in an
 * IconWrapper and publishes the list through that LiveData. A failure only writes a log line, and
 * the LiveData keeps its previous value.
 */
package com.zenrorio.smarthome.device.group.ViewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.device.group.View.IconWrapper;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;
import com.zenrorio.smarthome.device.list.model.ModelCategory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupingViewModel extends ViewModel {
    public static final String TAG = "TagDeviceGrouping";

    private List<Long> deviceIdList;

    private Integer roomId;

    private MutableLiveData<List<IconWrapper>> mutableLiveData;

    /**
     * The instance is created on first call, so observers and loadIcons always share the same
     * LiveData whichever of them runs first.
     */
    public MutableLiveData<List<IconWrapper>> getMutableLiveDataIcons() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void loadIcons() {
        Observable
                .fromCallable(ModelCategory::getListGroupSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupSignList -> {
                    List<IconWrapper> wrapperList = new ArrayList<>();

                    // Keeps the order of the source list, one wrapper per group sign; an empty
                    // source publishes an empty list rather than nothing.
                    for (GroupSign groupSign : groupSignList) {
                        wrapperList.add(new IconWrapper(groupSign));
                    }
                    getMutableLiveDataIcons().postValue(wrapperList);
                }, e -> Log.e(TAG, "Error loading icons " + e.getMessage()));
    }

    public List<Long> getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(List<Long> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
