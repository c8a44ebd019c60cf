/*
 * Holds the process-wide AuthDbManager and the AuthDatabase it builds. initDatabase must run
 * before getDatabase, which returns null until it has.
 */
package com.jalbenia.authorization.horizont.database;

import android.content.Context;

import androidx.room.Room;

import com.zenrorio.smarthome.common.database.DatabaseManager;

public class AuthDbManager extends DatabaseManager {

    private static AuthDbManager instance;

    private AuthDatabase database;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AuthDbManager getInstance() {
        if (instance == null) {
            instance = new AuthDbManager();
        }
        return instance;
    }

    @Override
    public void initDatabase(final Context context) {
        database = Room.databaseBuilder(context, AuthDatabase.class, AuthDatabase.DATABASE_NAME).build();
    }

    public AuthDatabase getDatabase() {
        return database;
    }
}
