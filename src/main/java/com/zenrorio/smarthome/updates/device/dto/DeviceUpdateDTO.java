/*
 * Mutable, parcelable implementation of IDeviceUpdate holding a database id, device id, status and
 * progress, all nullable. Instances cross Android components as Parcels. writeToParcel writes the
 * four fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.zenrorio.smarthome.updates.device.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceUpdateDTO implements IDeviceUpdate {

	private Long dbId;
	private Integer id;
	private Integer status;
	private Integer progress;

	public DeviceUpdateDTO(Long dbId, Integer id, Integer status, Integer progress) {
		this.dbId = dbId;
		this.id = id;
		this.status = status;
		this.progress = progress;
	}

	/**
	 * Leaves dbId null.
	 */
	public DeviceUpdateDTO(Integer id, Integer status, Integer progress) {
		this(null, id, status, progress);
	}

	@Override
	public Long getDbId() {
		return dbId;
	}

	@Override
	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public Integer getStatus() {
		return status;
	}

	@Override
	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public Integer getProgress() {
		return progress;
	}

	@Override
	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each value with its type, so null fields survive the round trip. This
		// order must match the reads in the Parcel constructor.
		dest.writeValue(this.dbId);
		dest.writeValue(this.id);
		dest.writeValue(this.status);
		dest.writeValue(this.progress);
	}

	/**
	 * Reads in the same order as writeToParcel. Changing one without the other would shift every
	 * field and break the casts.
	 */
	protected DeviceUpdateDTO(Parcel in) {
		this.dbId = (Long) in.readValue(Long.class.getClassLoader());
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.progress = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	/**
	 * Parcelable requires this static field, and Android uses it to rebuild instances, including
	 * arrays, from a Parcel.
	 */
	public static final Parcelable.Creator<DeviceUpdateDTO> CREATOR = new Parcelable.Creator<DeviceUpdateDTO>() {
		@Override
		public DeviceUpdateDTO createFromParcel(Parcel source) {
			return new DeviceUpdateDTO(source);
		}

		@Override
		public DeviceUpdateDTO[] newArray(int size) {
			return new DeviceUpdateDTO[size];
		}
	};
}
