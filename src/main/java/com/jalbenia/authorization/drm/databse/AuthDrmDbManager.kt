/*
 * Keeps one process-wide manager that builds the DRM Room database. Callers get the singleton,
 * call initDatabase with a context, then read database, which stays null until then.
 */
package com.jalbenia.authorization.drm.databse

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenrorio.smarthome.common.database.DatabaseManager

@SuppressLint("StaticFieldLeak")
class AuthDrmDbManager : DatabaseManager() {
    var database: AuthDrmDatabase? = null
        private set

    companion object {
        @Volatile
        private var instance: AuthDrmDbManager? = null

        /**
         * The volatile read skips the lock once the manager exists, and the second check inside
         * synchronized stops two threads from each creating one.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AuthDrmDbManager().also { instance = it }
            }
    }

    override fun initDatabase(context: Context) {
        // Each call builds a new database object and replaces the earlier reference.
        database =
            Room.databaseBuilder(context, AuthDrmDatabase::class.java, AuthDrmDbConstants.DATABASE_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                })
                .build()
    }

}
