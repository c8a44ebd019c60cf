/*
 * Holds the device name for the update-finished screen, taken from the view's arguments.
 * readArguments must run before getDeviceName, or the name stays empty.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.os.Bundle;

import com.zenrorio.smarthome.updates.device.view.IDeviceUpdateDoneView;

public class DeviceUpdateDoneModel {

	private String deviceName = "";
	private IDeviceUpdateDoneView view;

	public DeviceUpdateDoneModel(IDeviceUpdateDoneView iUpdateDoneView) {
		this.view = iUpdateDoneView;
	}

	public void readArguments() {
		Bundle bundle = view.getArguments();
		if (bundle != null) {
			// Here the key holds a plain string, whereas the other models store a parcelable item
			// under it.
			deviceName = bundle.getString("KEY_ID_DEVICE_UPDATE", "");
		}
	}

	public String getDeviceName() {
		return deviceName;
	}
}
