/*
 * Script list screen contract. It joins the shared script list methods, the service banner and
 * IConnection, and adds onboarding, a selected group name, swipe refresh switching, and separate
 * load and save progress.
 */
package com.zenrorio.smarthome.scripts.view;

import android.view.LayoutInflater;

import com.zenrorio.smarthome.controller.service.view.IListWithSmhServiceNotificationView;
import com.zenrorio.smarthome.utils.IConnection;

public interface IScriptListViewNew extends IScriptWithTemplListCommonView, IListWithSmhServiceNotificationView, IConnection {
    LayoutInflater getLayoutInflater();
    void invalidateOptionsMenu();
    void showProgress(boolean show);
    void showOnboarding(boolean show);
    void setSelectedGroupName(String name);
    void enableSwipeRefresh(boolean enabled);
    void showSaveProgress(boolean show);
}
