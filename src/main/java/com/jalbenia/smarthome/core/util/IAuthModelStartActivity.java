/*
 * Prepares a remote connection for a controller id, with a wizard flag and Context, and emits a
 * Boolean.
 */
package com.jalbenia.smarthome.core.util;

import android.content.Context;

import io.reactivex.Observable;

public interface IAuthModelStartActivity {
    Observable<Boolean> prepareRemoteConnection(String controllerId, boolean isWizard, Context ctx);
}
