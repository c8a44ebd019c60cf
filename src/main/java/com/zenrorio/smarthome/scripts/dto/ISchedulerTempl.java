/*
 * Marker subtype of IScheduler with no extra members, which lets code tell template schedules
 * apart by type.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface ISchedulerTempl extends IScheduler {
}
