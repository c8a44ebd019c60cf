/*
 * Supplies the device name to the low-battery screen from the DeviceUpdateItem passed in the
 * view's arguments. readArguments must run first.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.os.Bundle;

import com.zenrorio.smarthome.updates.device.dto.DeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.view.IDeviceUpdateLowBatteryView;

public class DeviceUpdateLowBatteryModel {

	private IDeviceUpdateLowBatteryView view;

	private DeviceUpdateItem deviceUpdateItem;

	public DeviceUpdateLowBatteryModel(IDeviceUpdateLowBatteryView view) {
		this.view = view;
	}

	public void readArguments() {
		Bundle bundle = view.getArguments();
		if (bundle != null) {
			// DeviceUpdateModel.showLowBatteryLevelAlert puts the item under this key.
			deviceUpdateItem = bundle.getParcelable("KEY_ID_DEVICE_UPDATE");
		}
	}

	/**
	 * Returns name of device.
	 */
	public String getDeviceName() {

		// Empty when there were no arguments or readArguments was not called.
		return null != deviceUpdateItem ? deviceUpdateItem.getName() : "";
	}
}
