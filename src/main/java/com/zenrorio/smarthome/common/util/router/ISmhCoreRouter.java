/*
 * Declares void calls named for the dashboard, the controller lists, controller info and control,
 * the zero step and the about screen. viewDashBoard and viewControllerList are overloaded: one
 * dashboard form adds an updateDeviceList flag, and one controller-list form takes no Bundle at
 * all.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface ISmhCoreRouter {
    void viewDashBoard(Bundle controllerInfo);

    void viewDashBoard(Bundle controllerInfo, boolean updateDeviceList);

    void viewControllerInfo(Bundle fetchControllerInfo);

    void viewZeroStep(Bundle showBackButton);

    void viewControllerList();

    void viewControllerList(Bundle fetchControllerInfo);

    void viewAuthControllerList(Bundle fetchControllerInfo);

    void viewSavedControllerList(Bundle fetchControllerInfo);

    void viewControllerControl(Bundle controllerInfo);

    void viewAboutProgram();
}
