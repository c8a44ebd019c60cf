/*
 * Requires an Integer id; because it is boxed, the returned value may be null.
 */
package com.zenrorio.smarthome.common.data;

public interface IId {
    Integer getId();
}
