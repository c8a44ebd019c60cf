/*
 * Pairs a group sign with a mutable picked flag; the adapter and the grouping fragment set this
 * flag to mark which icon is drawn as chosen.
 */
package com.zenrorio.smarthome.device.group.View;

import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

public class IconWrapper {
	private boolean isPicked = false;
	private GroupSign sign;

	public IconWrapper(final GroupSign curSign) {
		sign = curSign;
	}

	public boolean isPicked() {
		return isPicked;
	}

	public void setPicked(final boolean picked) {
		isPicked = picked;
	}

	public GroupSign getSign() {
		return sign;
	}

	public void setSign(final GroupSign sign) {
		this.sign = sign;
	}
}
