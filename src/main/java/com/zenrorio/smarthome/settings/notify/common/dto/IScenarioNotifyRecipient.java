/*
 * Contract for a recipient that exposes an id and a display name.
 */
package com.zenrorio.smarthome.settings.notify.common.dto;

public interface IScenarioNotifyRecipient {
    Integer getItemId();

    String getItemName();
}
