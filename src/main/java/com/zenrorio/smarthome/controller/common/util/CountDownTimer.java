/*
 * Runs a once-per-second countdown on a Timer with RxJava and reports each remaining value, and
 * then the end, to an IUseCountDownTimer. startTimer builds a fresh Timer from the stored seconds
 * and subscribes to an interval, and results are delivered on the Android main thread. stopTimer
 * disposes that subscription and always notifies the caller. getTimeString, getTimeInt and
 * increaseTime read the Timer created by startTimer, so they need startTimer to have run first.
 */
package com.zenrorio.smarthome.controller.common.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownTimer {

    private boolean isStarted = false;
    private Timer timer;
    private Disposable disposableTimer;
    private int seconds;
    private int valAddDec;
    private IUseCountDownTimer caller;

    /**
     * valAddDec only becomes the Timer's step for increaseTimeByVal; seconds is the starting count
     * for every startTimer call.
     */
    public CountDownTimer(IUseCountDownTimer caller, int seconds, int valAddDec) {
        this.seconds = seconds;
        this.caller = caller;
        this.valAddDec = valAddDec;
    }

    public interface IUseCountDownTimer {
        void tick(int times);

        void callbackFinishCountDown();
    }

    public void startTimer() {
        isStarted = true;
        timer = new Timer(seconds, valAddDec);
        // Each emission either stops at zero or decrements and reports. For seconds = 3: tick(2),
        // tick(1) and tick(0) arrive at 1, 2 and 3 s, and the fourth emission at 4 s finds 0 and
        // calls stopTimer.
        disposableTimer = Observable.interval(1, TimeUnit.SECONDS) //from 0 to n
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (timer.getTime() == 0) {
                            stopTimer();
                        } else {
                            timer.decreaseTime();
                            caller.tick(timer.getTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The finish callback runs even if the timer never started or was already stopped, so a second
     * stopTimer call notifies the caller again.
     */
    public void stopTimer() {
        if (timer != null && disposableTimer != null && !disposableTimer.isDisposed()) {
            disposableTimer.dispose();
        }
        isStarted = false;
        caller.callbackFinishCountDown();
    }

    public String getTimeString() {
        return timer.getCurrentTime();
    }

    public int getTimeInt(){
        return timer.getTime();
    }

    /**
     * Adds to the live count, which the next tick keeps decrementing, and returns the new total.
     */
    public int increaseTime(int seconds) {
        timer.increaseTime(seconds);
        return timer.getTime();
    }

    public boolean isStarted() {
        return isStarted;
    }
}
