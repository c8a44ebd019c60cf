/*
 * Wraps a LogicalDevice with the click and update plumbing that a list row needs. A lazily created
 * PublishSubject takes raw clicks, and getOnClickObservable passes them on throttled to one per
 * 2.2 seconds on the io scheduler. A CompositeDisposable collects update subscriptions. The
 * adapter pushes clicks into the subject and calls unsubscribe to end the row's subscriptions,
 * after which the subject is created again on its next use.
 */
package com.zenrorio.smarthome.device.search;

import android.util.Log;

import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class UpdatableLogicalDevice {

    private LogicalDevice device;
    private Disposable onClickSubscription;
    private CompositeDisposable updateSubscription;
    // Throttled stream of clicks pushed into clickStopperSubject
    private Observable<Boolean> onClickReleaserObservable;
    private int curPosition;
    /**
     * Created on the first call to getClickStopperSubject or getOnClickObservable; unsubscribe
     * sets it back to null.
     */
    private PublishSubject<Boolean> clickStopperSubject = null;
    /**
     * Only stored and returned here; no method in this class reads it to block clicks.
     */
    private boolean clickAllowed = false;

    public UpdatableLogicalDevice(LogicalDevice device) {
        this.device = device;
    }

    public PublishSubject<Boolean> getClickStopperSubject() {
        if (clickStopperSubject == null) {
            initClickStopperSubject();
        }
        return clickStopperSubject;
    }

    private void initClickStopperSubject() {
        clickStopperSubject = PublishSubject.create();
    }

    public LogicalDevice getDevice() {
        return device;
    }

    public void setDevice(LogicalDevice device) {
        this.device = device;
    }

    public Disposable getOnClickSubscription() {
        return onClickSubscription;
    }

    public void setOnClickSubscription(Disposable onClickSubscription) {
        this.onClickSubscription = onClickSubscription;
    }

    /**
     * The click message is logged only when Utils.stopSubscription returns true. clear() disposes
     * the composite's members but leaves it open, so addUpdateSubscription can still add to it
     * afterwards.
     */
    public void unsubscribe() {
        if (Utils.stopSubscription(getOnClickSubscription())) {
            Log.w("SubUnsubCheck", "Disposing on click listener");
        }
        if (clickStopperSubject != null) {
            clickStopperSubject = null;
            Log.w("SubUnsubCheck", " Disposing clickStopperSubject ");
        }
        if (updateSubscription != null && !updateSubscription.isDisposed()) {
            updateSubscription.clear();
            Log.w("SubUnsubCheck", " Disposing updateSubscription ");
        }
    }

    public Observable<Boolean> getOnClickObservable() {
        if (clickStopperSubject == null) {
            initClickStopperSubject();
        }
        if (onClickReleaserObservable == null) {
            // Built once and cached, so every caller shares this chain, which stays attached to
            // the subject present at this moment even if the field is replaced later.
            // throttleFirst passes the first click and drops the rest of its 2200 ms window:
            // clicks at 0, 1000 and 2500 ms emit at 0 and 2500.
            onClickReleaserObservable =
                    clickStopperSubject
                            .throttleFirst(2200L, TimeUnit.MILLISECONDS)
                            .doOnNext(x -> Log.d("TestChangeStateSearch", "Throttled out"))
                            .subscribeOn(Schedulers.io());
        }
        return onClickReleaserObservable;
    }

    /**
     * Returns null until getOnClickObservable has run once.
     */
    public Observable<Boolean> getOnClickReleaserObservable() {
        return onClickReleaserObservable;
    }

    public void setClickStopperSubject(PublishSubject<Boolean> clickStopperSubject) {
        this.clickStopperSubject = clickStopperSubject;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public Disposable getUpdateSubscription() {
        return updateSubscription;
    }

    public void addUpdateSubscription(final Disposable subNew) {
        if (this.updateSubscription == null) {
            this.updateSubscription = new CompositeDisposable();
        }
        this.updateSubscription.add(subNew);
    }

    public boolean getClickAllowed() {
        return clickAllowed;
    }

    public void setClickAllowed(boolean clickAllowed) {
        this.clickAllowed = clickAllowed;
    }
}
