/*
 * Holds the process-wide Room database. getInstance returns one shared DbManager, initDatabase
 * builds AppDatabase with first-run seeding and the full migration chain, and getDatabase hands
 * the result to callers. initDatabase must run before getDatabase, which returns null until then.
 */
package com.zenrorio.smarthome.databaseHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrorio.smarthome.common.database.DatabaseManager;

public class DbManager extends DatabaseManager {

    private static DbManager instance;
    private AppDatabase database;

    /**
     * The instance is created lazily on the first call. The constructor is public, so other code
     * can still make separate managers, each with its own database field.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DbManager() {
    }

    @Override
    public void initDatabase(final Context context) {
        // The string is the name of the database file. build only configures Room; the file is
        // opened, seeded or migrated on first access, so errors from DefaultValue or from a
        // migration surface at that point.
        database = Room.databaseBuilder(context,
                AppDatabase.class, "com.zenrorio.smarthome.db.room")
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // onCreate fires only when the database file is first made, so
                        // DefaultValue seeding runs on fresh installs alone. Upgraded installs
                        // rely on the migrations to refill seeded tables.
                        super.onCreate(db);
                        DefaultValue.loadDefaultValueRoom(db, context);
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                    }
                })
                .addMigrations(DbMigrationHelperRoom.MIGRATION_1_2,DbMigrationHelperRoom.MIGRATION_2_3,DbMigrationHelperRoom.MIGRATION_3_4,
                        DbMigrationHelperRoom.MIGRATION_4_5,DbMigrationHelperRoom.MIGRATION_5_6,DbMigrationHelperRoom.MIGRATION_6_7,
                        DbMigrationHelperRoom.MIGRATION_7_8,DbMigrationHelperRoom.MIGRATION_8_9,DbMigrationHelperRoom.MIGRATION_9_10,
                        DbMigrationHelperRoom.MIGRATION_10_11, DbMigrationHelperRoom.MIGRATION_11_12, DbMigrationHelperRoom.MIGRATION_12_13,
                        DbMigrationHelperRoom.MIGRATION_13_14, DbMigrationHelperRoom.MIGRATION_14_15, DbMigrationHelperRoom.MIGRATION_15_16, DbMigrationHelperRoom.MIGRATION_16_17)
                .build();
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
