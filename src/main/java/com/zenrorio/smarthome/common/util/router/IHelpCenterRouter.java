/*
 * Declares a single argument-free call named for the help center.
 */
package com.zenrorio.smarthome.common.util.router;

public interface IHelpCenterRouter {
    void viewHelpCenter();
}
