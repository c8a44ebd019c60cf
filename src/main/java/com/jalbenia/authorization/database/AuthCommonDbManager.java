/*
 * Initializes the DRM authorization database and then the horizont one with the same context, so
 * callers need a single call.
 */
package com.jalbenia.authorization.database;

import android.content.Context;

import com.jalbenia.authorization.drm.databse.AuthDrmDbManager;
import com.jalbenia.authorization.horizont.database.AuthDbManager;

public class AuthCommonDbManager {
    public static void initDatabase(Context context){
        AuthDrmDbManager.Companion.getInstance().initDatabase(context);
        AuthDbManager.getInstance().initDatabase(context);
    }
}
