/*
 * Subclass of Action adding no fields or methods of its own.
 */
package com.zenrorio.smarthome.scripts.entity;

public class ActionTemplEntity extends Action {
}
