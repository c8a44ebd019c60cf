/*
 * Declares three argument-free calls named for notification and push settings.
 */
package com.zenrorio.smarthome.common.util.router;

public interface ISettingsNotifyRouter {
    void viewNotifySettings();

    void viewSettingsPush();

    void viewSettingsPushName();
}
