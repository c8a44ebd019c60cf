/*
 * Gives access to the hosting AppCompatActivity, reports connection errors and switches activity
 * by index.
 */
package com.jalbenia.smarthome.core.util;

import androidx.appcompat.app.AppCompatActivity;

public interface IStartActivity {
    AppCompatActivity getActivity();
    void onConnectionError(Throwable t);
    void changeActivity(int index);
}
