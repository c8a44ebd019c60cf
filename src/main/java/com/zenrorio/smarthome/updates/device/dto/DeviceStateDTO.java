/*
 * Immutable snapshot of a device's model, whether it has a battery, and its power level, used to
 * decide whether an update may start.
 */
package com.zenrorio.smarthome.updates.device.dto;

public class DeviceStateDTO {

	public static final int BATTERY_POWER_NO_VALUE = -1;
	/**
	 * A known power level below this blocks the update. BATTERY_POWER_NO_VALUE means the level is
	 * unknown and never blocks it.
	 */
	public static final int BATTERY_POWER_EDGE_VALUE = 50;

	private String deviceModel;
	private boolean hasBattery;
	private int devicePowerLevel;

	public DeviceStateDTO(String deviceModel, boolean hasBattery, int devicePowerLevel) {
		this.deviceModel = deviceModel;
		this.hasBattery = hasBattery;
		this.devicePowerLevel = devicePowerLevel;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public boolean isHasBattery() {
		return hasBattery;
	}

	public int getDevicePowerLevel() {
		return devicePowerLevel;
	}
}
