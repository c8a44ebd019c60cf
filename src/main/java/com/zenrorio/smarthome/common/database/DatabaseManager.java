/*
 * Abstract hook; subclasses set up their database from the given Context.
 */
package com.zenrorio.smarthome.common.database;

import android.content.Context;

public abstract class DatabaseManager {

    public abstract void initDatabase(final Context context);
}
