/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenrorio.smarthome.device.list.model;

public final class ModelConfiguration$$ExternalSyntheticBackport0 {
}
