/*
 * Action contract for modes, adding a settable deleted flag.
 */
package com.zenrorio.smarthome.modes.dto;

import com.zenrorio.smarthome.scripts.dto.IAction;

public interface IActionMode extends IAction {

    Boolean isDeleted();

    void setDeleted(Boolean deleted);

}
