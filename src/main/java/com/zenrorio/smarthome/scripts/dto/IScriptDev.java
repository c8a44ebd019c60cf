/*
 * Read-only view of a device or group entry used when building scripts, adding ids and a group
 * flag to the list item.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;

public interface IScriptDev extends IGroupDevListItem {

    Long getDbId();

    Integer getDvsn();

    Integer getId();

    boolean isGroup();

}
