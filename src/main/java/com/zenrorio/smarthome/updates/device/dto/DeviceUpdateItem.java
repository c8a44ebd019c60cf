/*
 * Adds a device name, icon resource and room to a DeviceUpdateDTO and carries them through a
 * Parcel. writeToParcel writes the parent's fields first and then name, icon and room; the Parcel
 * constructor reads them back in that same order after super(in) has consumed the parent's part,
 * so the two orders must change together.
 */
package com.zenrorio.smarthome.updates.device.dto;

import android.os.Parcel;

/** A device update with what the update screens show of the device: name, icon, room. */
public class DeviceUpdateItem extends DeviceUpdateDTO implements IDeviceUpdateItem {
	private String name;
	private int icon;
	private String room;

	/**
	 * name, icon and room start as null, 0 and null; callers fill them through the setters.
	 */
	public DeviceUpdateItem(Long dbId, Integer id, Integer status, Integer progress) {
		super(dbId, id, status, progress);
	}

	protected DeviceUpdateItem(Parcel in) {
		super(in);
		this.name = in.readString();
		this.icon = in.readInt();
		this.room = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		dest.writeInt(this.icon);
		dest.writeString(this.room);
	}

	/**
	 * Rebuilds items through the protected Parcel constructor, so a parcelled item comes back with
	 * all three extra fields.
	 */
	public static final Creator<DeviceUpdateItem> CREATOR = new Creator<DeviceUpdateItem>() {
		@Override
		public DeviceUpdateItem createFromParcel(Parcel source) {
			return new DeviceUpdateItem(source);
		}

		@Override
		public DeviceUpdateItem[] newArray(int size) {
			return new DeviceUpdateItem[size];
		}
	};

	@Override
	public String getName() { return name; }

	@Override
	public void setName(String name) { this.name = name; }

	@Override
	public int getIcon() { return icon; }

	@Override
	public void setIcon(int icon) { this.icon = icon; }

	@Override
	public String getRoom() { return room; }

	@Override
	public void setRoom(String room) { this.room = room; }
}
