/*
 * Gson-mapped record of one device's update state. The @SerializedName keys bind JSON fields to
 * the device id, an integer status code and an optional progress value, and @Expose marks each
 * field for Gson builders that require it.
 */
package com.zenrorio.smarthome.updates.device.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceUpdate {

	@SerializedName("dev_id")
	@Expose
	protected int devId;

	@SerializedName("dev_StatusUpdate")
	@Expose
	protected int devStatusUpdate;

	/**
	 * Boxed so that a missing JSON field stays null. The int status field would read as 0 instead.
	 */
	@SerializedName("dev_StatusProgress")
	@Expose
	protected Integer devStatusProgress;

	public int getDevId() {
		return devId;
	}

	public void setDevId(int devId) {
		this.devId = devId;
	}

	public int getDevStatusUpdate() {
		return devStatusUpdate;
	}

	public void setDevStatusUpdate(int devStatusUpdate) {
		this.devStatusUpdate = devStatusUpdate;
	}

	public Integer getDevStatusProgress() {
		return devStatusProgress;
	}

	public void setDevStatusProgress(Integer devStatusProgress) {
		this.devStatusProgress = devStatusProgress;
	}

	/**
	 * Gives Gson a no-argument constructor to call before it fills the fields.
	 */
	public DeviceUpdate() {}

	public DeviceUpdate(int devId, int devStatusUpdate, Integer devStatusProgress) {
		this.devId = devId;
		this.devStatusUpdate = devStatusUpdate;
		this.devStatusProgress = devStatusProgress;
	}
}
