/*
 * Fetches the Wi-Fi list from a connected device through ConnectionService instead of scanning
 * locally. Each call requests the list, drops the entry marked connected, replaces and sorts
 * wifiList on the main thread and posts it. After each result, success or error, it clears
 * isScanRunning and calls startScanning again after seven seconds. Polling goes on until
 * stopScanning disposes the subscription in disposableScanning.
 */
package com.zenrorio.smarthome.controller.wifi.viewModel;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.controller.wifi.util.ControllerWifiDataWrapper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WifiListViewModelRemote extends WifiListViewModel {
    @Override
    public void startScanning(Context context, ConnectionService connectionService) {
        Log.i(TAG, "Wifi list scan. start scanning");
        // Without a service nothing starts and no later poll is scheduled.
        if(connectionService == null) {
            Log.e(TAG, "Wifi list scan. start error: connection service is NULL");
            return;
        }
        if (isScanRunning)
            return;

        isScanRunning = true;
        // toList emits one list only after getWifi completes, so each poll posts one complete
        // snapshot.
        disposableScanning = connectionService.getWifi()
                .subscribeOn(Schedulers.io())
                .map(ControllerWifiDataWrapper::wifiTransferData)
                .flatMap(Observable::fromIterable)
                .filter(wifiItem -> !wifiItem.getConnected())
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map(wifiItemList -> {
                    this.wifiList.clear();
                    this.wifiList.addAll(wifiItemList);
                    sortWifiList(wifiList);
                    return true;
                })
                .doOnNext(b -> getWifiListLiveData().postValue(this.wifiList))
                .onErrorReturn(e -> {
                    Log.e(TAG, "Wifi list scan. handle new Wifi list error: " + e);
                    return false;
                })
                .flatMap(wifiScanDone -> {
                    // poll the remote list again after 7 seconds
                    isScanRunning = false;
                    // isScanRunning is cleared first so the nested startScanning passes its
                    // running check; that call stores its new chain in disposableScanning.
                    return Observable.timer(7, TimeUnit.SECONDS)
                            .map(v -> {
                                startScanning(context, connectionService);
                                return wifiScanDone;
                            });
                })
                .subscribe();
    }

    @Override
    public void stopScanning(Context context) {
        Log.i(TAG, "Wifi list scan. stop scanning");
        Utils.stopSubscription(disposableScanning);
        // Reset after disposing so that a later startScanning can begin again.
        isScanRunning = false;
    }
}
