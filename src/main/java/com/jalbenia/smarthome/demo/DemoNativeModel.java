/*
 * Lazily created singleton around native start and stop calls. The port field initializer calls
 * start() before the constructor body runs. The constructor's log line therefore already shows the
 * returned port, stored as a string.
 */
package com.jalbenia.smarthome.demo;

import android.util.Log;

public class DemoNativeModel {
    private static DemoNativeModel mInstance;
    private static String TAG = "smh-demo";
    public String port = String.valueOf(start());
    private DemoNativeModel() {
        Log.d(TAG, "demo model. init. port: " + getPort());
    }

    public static DemoNativeModel getInstance() {
        if (mInstance == null) {
            mInstance = new DemoNativeModel();
        }
        return mInstance;
    }

    public String getPort() {
        return port;
    }

    public native int start();

    public native void stop();
}
