/*
 * Callback contract for clicks, icon clicks and long clicks on list items, plus a selection check.
 */
package com.zenrorio.smarthome.device.list.model;

import com.zenrorio.smarthome.device.list.dto.IGroupDev;

public interface IDeviceListModel {

    boolean onClick(IGroupDev groupDev);

    boolean onIconClick(IGroupDev groupDev);

    boolean onLongClick();

    boolean isSelectedGroupDev(IGroupDev groupDev);

}
