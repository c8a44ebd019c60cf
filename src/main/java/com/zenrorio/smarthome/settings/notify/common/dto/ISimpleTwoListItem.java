/*
 * Contract for a list item with primary and secondary text lines.
 */
package com.zenrorio.smarthome.settings.notify.common.dto;

public interface ISimpleTwoListItem {
    String getPrimaryText();

    String getSecondaryText();
}
