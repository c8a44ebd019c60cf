/*
 * Hands out increasing notification ids starting at 1, shared by all callers through one static
 * counter.
 */
package com.zenrorio.smarthome.utils;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private static AtomicInteger idGenerator = new AtomicInteger(0);

    public static int getID() {
        int newValue = idGenerator.incrementAndGet();
        // Near Integer.MAX_VALUE the counter restarts, so the next id is 1 again.
        if (newValue >= Integer.MAX_VALUE - 100) {
            Log.w("Test", "new notification ID is close to Integer.MAX_VALUE. reset ID generator");
            idGenerator = new AtomicInteger(0);
            newValue = idGenerator.incrementAndGet();
        }
        return newValue;
    }
}
