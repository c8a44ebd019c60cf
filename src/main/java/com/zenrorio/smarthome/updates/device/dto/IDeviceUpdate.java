/*
 * Parcelable contract for a device update record with a nullable database id, device id, status
 * code and progress, each readable and writable.
 */
package com.zenrorio.smarthome.updates.device.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;

public interface IDeviceUpdate extends IId, Parcelable {

	Long getDbId();

	void setDbId(Long dbId);

	@Override
	Integer getId();

	void setId(Integer id);

	Integer getStatus();

	void setStatus(Integer status);

	Integer getProgress();

	void setProgress(Integer progress);
}
