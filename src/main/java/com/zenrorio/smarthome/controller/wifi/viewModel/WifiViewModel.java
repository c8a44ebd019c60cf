/*
 * Contract for a Wi-Fi list screen: observe getWifiListLiveData, call startScanning to begin
 * updates and stopScanning to end them; implementations differ only in their data source.
 */
package com.zenrorio.smarthome.controller.wifi.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;
import com.zenrorio.smarthome.services.ConnectionService;

import java.util.List;

public interface WifiViewModel {

    public MutableLiveData<List<WifiItem>> getWifiListLiveData();
    public void startScanning(Context context, ConnectionService connectionService);
    public void stopScanning(Context context);

}
