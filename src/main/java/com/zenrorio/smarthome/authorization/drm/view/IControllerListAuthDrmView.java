package com.zenrorio.smarthome.authorization.drm.view;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenia.authorization.drm.view.ISmhAuthDrmView;

public interface IControllerListAuthDrmView extends ISmhAuthDrmView {

    /**
     * Updates user controllerList
     */
    void updateList();

    /**
     * Show/hide swipe refresh layout progress indicator
     *
     * @param flag true to show, false to hide
     */
    void showSrlProgress(boolean flag);

    /**
     * true hides the list and disables pull-to-refresh; false shows the list again.
     */
    void showEmpty(boolean flag);

    /**
     * Recomputes menu item visibility and hides the toolbar spinner.
     */
    void resetConnectionState();

    AppCompatActivity getAppCompatActivity();
}
