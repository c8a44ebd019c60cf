/*
 * Contract for a list item that exposes one line of text.
 */
package com.zenrorio.smarthome.settings.notify.common.dto;

public interface ISimpleSingleLineItem {
    String getText();
}
