/*
 * Holds the discovered controller list as LiveData, created lazily on first access so every caller
 * of getArrayList gets the same instance to post to or observe.
 */
package com.zenrorio.smarthome.controller.search.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbenia.smarthome.core.connectivity.ServiceInfo;

import java.util.ArrayList;

public class ViewModelAddController extends ViewModel {

    private MutableLiveData<ArrayList<ServiceInfo>> arrayList;

    public MutableLiveData<ArrayList<ServiceInfo>> getArrayList() {
        if (arrayList == null) {
            arrayList = new MutableLiveData<>();
        }
        return arrayList;
    }

}
