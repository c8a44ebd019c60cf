/*
 * Holds the Wi-Fi list state that the subclasses share. Subclasses fill wifiList, sort it with the
 * shared comparator and publish it through the lazily created LiveData. isScanRunning and
 * disposableScanning track the active scan between the startScanning and stopScanning calls.
 */
package com.zenrorio.smarthome.controller.wifi.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class WifiListViewModel extends ViewModel implements WifiViewModel {
    protected static final String TAG = "WifiScan";
    /**
     * The same list instance is cleared and refilled on each update and then posted, so observers
     * receive this object rather than a copy.
     */
    protected List<WifiItem> wifiList = new ArrayList<>();
    protected MutableLiveData<List<WifiItem>> wifiListLiveData;
    protected boolean isScanRunning = false;
    protected Disposable disposableScanning;
    protected Comparator<WifiItem> wifiListComparator;

    @Override
    public MutableLiveData<List<WifiItem>> getWifiListLiveData() {
        // Created on first request, so every caller after that gets the same instance.
        if(wifiListLiveData == null)
            wifiListLiveData = new MutableLiveData<>();
        return wifiListLiveData;
    }

    public Comparator<WifiItem> getWifiListComparator() {
        if(this.wifiListComparator == null) {
            wifiListComparator = new Comparator<WifiItem>() {
                @Override
                public int compare(WifiItem x, WifiItem y) {
                    // A null on either side counts as equal to the other item.
                    if(x == null || y == null)
                        return 0;
                    // strongest signal first, then by name
                    int cmpRes = y.getSignalLevel() - x.getSignalLevel();
                    // For x at level 3 and y at level 1, cmpRes is 1 - 3 = -2, so x sorts first;
                    // only equal levels fall through to the name comparison.
                    if(cmpRes != 0)
                        return cmpRes;
                    return x.getName().compareToIgnoreCase(y.getName());
                }
            };
        }
        return this.wifiListComparator;
    }

    public void sortWifiList(List<WifiItem> wifiList) {
        // Sorts the given list in place.
        Collections.sort(wifiList, getWifiListComparator());
    }

    @Override
    public abstract void startScanning(Context context, ConnectionService connectionService);

    @Override
    public abstract void stopScanning(Context context);
}
