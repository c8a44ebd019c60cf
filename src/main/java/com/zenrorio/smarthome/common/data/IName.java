/*
 * Contract for any type that can report a String name.
 */
package com.zenrorio.smarthome.common.data;

public interface IName {
    String getName();
}
