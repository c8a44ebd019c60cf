/*
 * Declares how a list screen toggles its no-Smh-service notification and sets that notification's
 * text.
 */
package com.zenrorio.smarthome.controller.service.view;

public interface IListWithSmhServiceNotificationView {

    void showNoSmhServiceNotification(boolean isShow);

    void setNoSmhServiceNotificationText(String description);
}
