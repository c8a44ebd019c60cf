/*
 * Reads whether notifications are disabled on a background thread and reports the result to the
 * view. loadData runs loadNotificationData on the io scheduler, which stores the result in
 * notifyDisabled. It then calls loadFinally(true) on the main thread, which passes the stored
 * value to showPushError. An error instead leads to loadFinally(false), which leaves the view as
 * it was. stopLoading disposes the pending work; FrNotifySettings calls it from onDestroyView.
 */
package com.zenrorio.smarthome.settings.notify.common.model;

import com.zenrorio.smarthome.dashboard.util.ProfileMenuHelper;
import com.zenrorio.smarthome.settings.notify.common.view.INotifySettingsView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotifySettingsModel {

    private INotifySettingsView view;
    private Disposable loadDataSubscription;
    /**
     * Written on the io thread, then read in loadFinally only after observeOn has moved to the
     * main thread.
     */
    private boolean notifyDisabled = false;

    public NotifySettingsModel(INotifySettingsView view) {
        this.view = view;
    }

    public void readArguments() {

    }

    public void loadData() {
        loadDataSubscription = Observable
                .fromCallable(() -> {
                    loadNotificationData();
                    // This value arrives in loadFinally as succes; the error path passes false.
                    return (true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, (e) -> loadFinally(false));

    }

    public void loadFinally(boolean succes) {
        if (succes) {
            view.showPushError(notifyDisabled);
        }
    }

    private void loadNotificationData() {
        notifyDisabled = ProfileMenuHelper.checkNotifyActive();
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }
}
