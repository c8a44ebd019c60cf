/*
 * Marker subtype of IAction with no extra members, which lets code tell template actions apart by
 * type.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface IActionTempl extends IAction {
}
