/*
 * Fetches the profile badge count for the dashboard off the main thread and hands it to the view.
 * loadData runs updateBadges on an io thread, which stores the count in profileBadgeCount.
 * loadFinally then runs on the main thread, reads that field and pushes it to the view.
 * stopLoading disposes a pending load.
 */
package com.zenrorio.smarthome.dashboard.model;

import android.util.Log;

import com.zenrorio.smarthome.dashboard.util.ProfileMenuHelper;
import com.zenrorio.smarthome.dashboard.view.IDashboardView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DashboardModelNew {

    private IDashboardView view;
    private int profileBadgeCount = 0;
    private Disposable loadDataSubscription;

    public DashboardModelNew(IDashboardView view) {
        this.view = view;
    }

    public void readArguments() {

    }

    public void loadData() {
        loadDataSubscription = Observable.fromCallable(this::updateBadges)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    // On failure the count is not refreshed, but loadFinally still runs and shows
                    // whatever the field held, 0 if no load has succeeded yet.
                    Log.e("Test", "load dashboard badge error: " + e);
                    return false;
                })
                .subscribe(this::loadFinally);
    }

    public void loadFinally(boolean result) {
        view.updateProfileBadge(profileBadgeCount);
    }

    public boolean updateBadges() {
        profileBadgeCount = ProfileMenuHelper.getBadgeCount(view.getContext());
        return true;
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }

}
