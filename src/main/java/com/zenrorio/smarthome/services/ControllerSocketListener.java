/*
 * Routes controller socket change events, read from ControllerSocketManager's stream, by their
 * numeric type. Type 2 republishes a string on dongleUpdate, while types 0 and 1 are saved through
 * the callback and their peripheral ids are republished on commonPeripheralUpdate. Types 3 and 4
 * are handed to the callback without republishing, and other types are ignored. Because the
 * subjects are PublishSubjects, subscribers see only events emitted after they subscribe.
 */
package com.zenrorio.smarthome.services;

import android.util.Log;

import com.jalbenia.smarthome.core.peripheral.ISaverChangeObjectToLocalBd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ControllerSocketListener {

    private static String TAG = "Test";

    private PublishSubject<Integer> commonPeripheralUpdate;
    private PublishSubject<String> dongleUpdate;

    private static ControllerSocketListener instance;

    /**
     * getInstance creates the instance lazily on first call. The constructor is public, though,
     * and each instance owns its own subjects. Readers must therefore use the same instance on
     * which addSocketListener was called.
     */
    public static ControllerSocketListener getInstance() {
        if (ControllerSocketListener.instance == null) {
            ControllerSocketListener.instance = new ControllerSocketListener();
        }
        return ControllerSocketListener.instance;
    }

    public ControllerSocketListener() {
        commonPeripheralUpdate = PublishSubject.create();
        dongleUpdate = PublishSubject.create();
    }

    public Disposable addSocketListener(ISaverChangeObjectToLocalBd callback) {
        // An error on the socket stream ends this subscription, so no further events are routed
        // until addSocketListener is called again. Disposing the returned handle does not cancel
        // inner saves that have already started.
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lChangeObject -> {
                    if (lChangeObject.getType() == 2) {
                        String strAttrValue = lChangeObject.getStrAttrValue();
                        // RxJava subjects reject null items, so a null attribute is sent as an
                        // empty string.
                        dongleUpdate.onNext(strAttrValue == null ? "" : strAttrValue);

                    } else if (lChangeObject.getType() == 1) {
                        // The id is published from an io thread, so commonPeripheralUpdate
                        // subscribers must switch threads themselves for UI work. Nothing is
                        // published unless the save emits a value.
                        callback.updateGroupMaybe(lChangeObject)
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess(periphId -> commonPeripheralUpdate.onNext(periphId))
                                .subscribe(periphId -> { }, e -> Log.e(TAG, "group update error: " + e));

                    } else if (lChangeObject.getType() == 0) {
                        callback.updateDeviceMaybe(lChangeObject)
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess(periphId -> commonPeripheralUpdate.onNext(periphId))
                                .subscribe(periphId -> { }, e -> Log.e(TAG, "device update error: " + e));
                    } else if (lChangeObject.getType() == 3) {
                        callback.updateScript(lChangeObject)
                                .subscribeOn(Schedulers.computation())
                                .subscribe(result -> { }, e -> Log.e(TAG, "script update error: " + e));
                    } else if (lChangeObject.getType() == 4) {
                        callback.updateMode(lChangeObject)
                                .subscribeOn(Schedulers.computation())
                                .subscribe(result -> { }, e -> Log.e(TAG, "mode update error: " + e));
                    }
                }, e -> Log.e(TAG, "socket listener event error: " + e));
    }

    /**
     * Returns the subject itself, so callers can also push items into it.
     */
    public PublishSubject<Integer> getCommonPeripheralUpdate() {
        return commonPeripheralUpdate;
    }

    public PublishSubject<String> getDongleUpdate() {
        return dongleUpdate;
    }
}
