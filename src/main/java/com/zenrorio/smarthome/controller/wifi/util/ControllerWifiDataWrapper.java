/*
 * Converts both sources of network data into WifiItem: entries reported by the controller
 * (WifiTransfer) and networks from the phone's own scan (ScanResult). The list methods map one
 * item to one item in iteration order, and an empty input gives an empty list.
 */
package com.zenrorio.smarthome.controller.wifi.util;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;
import com.zenrorio.smarthome.controller.wifi.dto.WifiTransfer;
import com.zenrorio.smarthome.controller.wifi.model.ModelControllerWifi;
import com.zenrorio.smarthome.controller.wifi.model.ModelWifiList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ControllerWifiDataWrapper {
  public static WifiItem wifiTransferToDto(final WifiTransfer wifiTransfer) {
    final WifiItem wifiItem = new WifiItem();

    wifiItem.setName(wifiTransfer.getName());
    // A signal of "75%" becomes level 2 through ModelControllerWifi.calculateSignalLevel; the
    // Boolean flags are copied as they are, nulls included.
    wifiItem.setSignalLevel(ModelControllerWifi.calculateSignalLevel(wifiTransfer.getSignal()));
    wifiItem.setProtection(wifiTransfer.getProtection());
    wifiItem.setConnected(wifiTransfer.getConnected());
    wifiItem.setAccessPoint(wifiTransfer.getAccessPoint());

    return wifiItem;
  }

  public static List<WifiItem> wifiTransferData(final List<WifiTransfer> wifiTransferList) {
    final List<WifiItem> wifiDtoList = new ArrayList<WifiItem>();

    for (final WifiTransfer wifiTransfer : wifiTransferList) {
      wifiDtoList.add(wifiTransferToDto(wifiTransfer));
    }

    return wifiDtoList;
  }

  public static WifiItem scanResultToDto(final ScanResult scanResult) {
    final WifiItem wifiItem = new WifiItem();

    wifiItem.setName(scanResult.SSID);
    // The RSSI in dBm is split into ModelControllerWifi.WIFI_LEVEL (4) buckets, which gives a
    // level of 0..3.
    wifiItem.setSignalLevel(WifiManager.calculateSignalLevel(scanResult.level, ModelControllerWifi.WIFI_LEVEL));
    wifiItem.setProtection(ModelWifiList.hasPassword(scanResult));
    // A scan result carries no link or access-point state here, so both flags are fixed to false.
    wifiItem.setConnected(false);
    wifiItem.setAccessPoint(false);

    return wifiItem;
  }

  public static List<WifiItem> scanResultToDto(
      final Collection<ScanResult> scanResultList) {
    final List<WifiItem> wifiDtoList = new ArrayList<WifiItem>();

    for (final ScanResult scanResult : scanResultList) {
      wifiDtoList.add(scanResultToDto(scanResult));
    }

    return wifiDtoList;
  }
}
