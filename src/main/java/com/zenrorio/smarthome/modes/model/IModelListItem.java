/*
 * Read-only view of a list entry that may be a group.
 */
package com.zenrorio.smarthome.modes.model;

public interface IModelListItem {
    boolean isGroup();

    String getItemName();

    Integer getItemId();

    Integer getItemIconId();
}
