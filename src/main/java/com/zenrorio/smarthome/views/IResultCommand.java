/*
 * Single-method callback that receives a boolean result and can be written as a lambda.
 */
package com.zenrorio.smarthome.views;

public interface IResultCommand {
    void resultCommand(boolean result);
}
