/*
 * Shows or hides a progress indicator, either directly or asynchronously.
 */
package com.zenrorio.smarthome.common.ui;

public interface ISmhProgress {

    void showProgressAsync(final boolean show);

    void showProgress(boolean show);

}
