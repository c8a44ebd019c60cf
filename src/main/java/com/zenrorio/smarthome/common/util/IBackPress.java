package com.zenrorio.smarthome.common.util;

/**
 * Screens implement this to get the back key before anything else acts on it.
 */
public interface IBackPress {

    /**
     * @return true - the back press is handled by the screen
     */
    boolean onBackPressed();
}
