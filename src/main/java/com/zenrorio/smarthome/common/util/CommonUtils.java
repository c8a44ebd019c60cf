/*
 * Two small helpers: one reads a boolean resource flag through the context's resources, and the
 * other disposes an RxJava subscription only when it exists and is still active.
 */
package com.zenrorio.smarthome.common.util;

import android.content.Context;

import androidx.annotation.BoolRes;

import io.reactivex.disposables.Disposable;

public class CommonUtils {

    public static boolean checkBoolFlag(Context context, @BoolRes int checkId) {
        return context.getResources().getBoolean(checkId);
    }

    /**
     * @return true - the subscription was active and is disposed now
     */
    public static boolean stopSubscription(Disposable subscription) {
        // A null or already disposed subscription returns false without any call, so callers can
        // pass either without checking first.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            return true;
        }
        return false;
    }
}
