/*
 * Adds display data (name, an int icon and a room) to the update record, so that one parcelable
 * carries everything an update screen shows.
 */
package com.zenrorio.smarthome.updates.device.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IName;

public interface IDeviceUpdateItem extends IDeviceUpdate, IName, Parcelable {

	@Override
	String getName();

	void setName(String name);

	int getIcon();

	void setIcon(int icon);

	String getRoom();

	void setRoom(String room);
}
