/*
 * Scans nearby Wi-Fi on the phone itself. startScanning registers a receiver for scan-result
 * broadcasts and starts an interval that asks WifiManager to scan every seven seconds. Each
 * broadcast refreshes the connected SSID and hands the raw results to handleNewScanResultList.
 * That method keeps one strongest entry per SSID on an io thread, converts the entries to DTOs,
 * then replaces and sorts wifiList on the main thread and posts it. stopScanning unregisters the
 * receiver and disposes the interval, and isScanRunning stops a second start from registering
 * twice.
 */
package com.zenrorio.smarthome.controller.wifi.viewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zenrorio.smarthome.controller.wifi.util.ControllerWifiDataWrapper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class WifiListViewModelLocal extends WifiListViewModel {
    private BroadcastReceiver mWifiScanReceiver;
    /**
     * Refreshed from DeviceConnectivityHelper on every broadcast and read by
     * parseNewScanResultList to drop the network the phone is connected to.
     */
    private String currentSSID = null;

    @Override
    public void startScanning(Context context, ConnectionService connectionService) {
        Log.i(TAG, "Wifi list scan. start scanning");
        if(context == null) {
            Log.e(TAG, "Wifi list scan. start error: context is NULL");
            return;
        }
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The receiver is built once and captures the context and WifiManager from the first call;
        // later calls reuse it.
        if (mWifiScanReceiver == null) {
            mWifiScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    currentSSID = DeviceConnectivityHelper.getWifiSsid(context);
                    String action = intent.getAction();
                    if (!action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) return;
                    handleNewScanResultList(mWifiManager.getScanResults());
                }
            };
        }
        // A start while already running returns here, before registering the receiver again or
        // starting a second interval.
        if (isScanRunning)
            return;

        isScanRunning = true;
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(mWifiScanReceiver, filter);

        subscribeWifiUpdates(mWifiManager);
    }

    @Override
    public void stopScanning(Context context) {
        Log.i(TAG, "Wifi list scan. stop scanning");
        // Unregistering a receiver that is not registered throws IllegalArgumentException on
        // Android, which the catch below only logs.
        if (isScanRunning && context != null) {
            try {
                if (mWifiScanReceiver != null) {
                    context.unregisterReceiver(mWifiScanReceiver);
                }
            } catch (Exception e) {
                Log.w(TAG, "Wifi list scan. stop error, already unregistered " + e);
            }
        }
        // The flag reset and the dispose run whichever way the branch above went.
        isScanRunning = false;
        Utils.stopSubscription(disposableScanning);
    }

    /**
     * The interval fires at 0 seconds and then every 7. Each startScan result is mapped to true
     * and errors become false, so the subscriber ignores values and upstream errors end the stream
     * quietly.
     */
    public void subscribeWifiUpdates(WifiManager mWifiManager) {
        // trigger a new scan every 7 seconds; results arrive via the broadcast receiver
        disposableScanning = Observable.interval(0, 7, TimeUnit.SECONDS)
                .map(v -> mWifiManager.startScan())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(b -> true)
                .onErrorReturnItem(false)
                .subscribe(v -> {

                }, e -> {Log.e(TAG, "Wifi list scan. start error: " + e);}
            );
    }

    public void handleNewScanResultList(List<ScanResult> newScanResultList) {
        // Parsing runs on an io thread, and an empty result set is filtered out, so an empty scan
        // leaves the previous list shown.
        Observable.fromCallable(() -> {
            return parseNewScanResultList(newScanResultList);
       }).subscribeOn(Schedulers.io())
                .filter(b -> {
                    return !b.isEmpty();
                }).map(b -> {
                    return ControllerWifiDataWrapper.scanResultToDto(b);
                }).observeOn(AndroidSchedulers.mainThread())
                .map((newWifiList) -> {
            // Runs on the main thread, so wifiList is only mutated there.
            this.wifiList.clear();
            this.wifiList.addAll(newWifiList);
            sortWifiList(wifiList);
            return true;
        }).doOnNext((b) -> {
            getWifiListLiveData().postValue(this.wifiList);
        }).onErrorReturn(e -> {
            // Errors are logged and turned into false, so the stream completes without an
            // unhandled error.
            Log.e(TAG, "Wifi list scan. handle new Wifi list error: " + e);
            return false;
        }).subscribe();
    }

    /**
     * For each non-blank SSID, keeps the scan result with the highest of four signal buckets (0 to
     * 3), and drops bucket 0 and the connected network. Example: "Home" arrives at bucket 1, then
     * 3, then 2. The first is stored, the second replaces it, and the third is skipped by the
     * check below.
     */
    public Set<ScanResult> parseNewScanResultList(List<ScanResult> newScanResultList) {
        Log.v(TAG, "Wifi list scan. new Wifi list handled");
        Map<String, Integer> ssidLevelMap = new HashMap<>();
        Set<ScanResult> ssidScanMap = new HashSet<>();
        Map<String, ScanResult> ssidBestMap = new HashMap<>();
        for (ScanResult scanResult: newScanResultList) {
            // Maps the RSSI in dBm onto buckets 0 to 3.
            int signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 4);
            if(scanResult.SSID == null || scanResult.SSID.trim().equals("") || signalLevel == 0) {
                continue;
            }
            Integer maxSignalLevel = ssidLevelMap.get(scanResult.SSID);
            // On equal levels, the first result seen for that SSID is kept.
            if (maxSignalLevel != null && maxSignalLevel >= signalLevel) {
                continue;
            }
            // the connected network's SSID is reported wrapped in quotes
            if (currentSSID != null && currentSSID.equals(String.format("\"%s\"", scanResult.SSID))) {
                Log.d(TAG, "Wifi list scan. new Wifi list handled. skip current network: " + scanResult.SSID);
                continue;
            }
            ssidLevelMap.put(scanResult.SSID, signalLevel);
            // put returns the earlier best result for this SSID; removing it from the set leaves
            // one entry per SSID.
            ScanResult previous = ssidBestMap.put(scanResult.SSID, scanResult);
            if (previous != null) {
                ssidScanMap.remove(previous);
            }
            ssidScanMap.add(scanResult);
        }
        return ssidScanMap;
    }
}
