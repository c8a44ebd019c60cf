/*
 * Subclass of Scheduler adding no fields or methods of its own.
 */
package com.zenrorio.smarthome.scripts.entity;

public class SchedulerTemplEntity extends Scheduler {
}
