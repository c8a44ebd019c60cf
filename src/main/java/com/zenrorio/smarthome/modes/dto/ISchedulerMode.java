/*
 * Scheduler contract for modes, adding a deleted flag that ModeTransfer honours.
 */
package com.zenrorio.smarthome.modes.dto;

import com.zenrorio.smarthome.scripts.dto.IScheduler;

public interface ISchedulerMode extends IScheduler {

    Boolean isDeleted();

    void setDeleted(Boolean deleted);

}
