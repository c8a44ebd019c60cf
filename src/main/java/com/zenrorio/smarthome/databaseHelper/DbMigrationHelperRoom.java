/*
 * Upgrades the stored schema from version 1 to 17 one step at a time. Each constant is a Migration
 * bound to a start and end version, and its migrate method runs raw SQL against the open database.
 * DbManager registers every constant, and Room runs the steps that lie between the stored version
 * and the current one. Some steps only add nullable columns and keep existing rows. Others drop
 * and rebuild tables, which loses their rows, or empty the seeded sign tables and refill them from
 * DefaultValue. Several steps also call AuthUtils.resetAuthorization after their SQL.
 */
package com.zenrorio.smarthome.databaseHelper;

import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.jalbenia.authorization.utils.AuthUtils;

public class DbMigrationHelperRoom {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 1 -> 2");
            // A nullable TEXT column keeps existing Receiver rows; they read NULL here until it is
            // written.
            database.execSQL("ALTER TABLE Receiver ADD COLUMN remoteId TEXT");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 2 -> 3");
            database.execSQL("ALTER TABLE Receiver ADD COLUMN softwareVersion TEXT");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 3 -> 4");
            database.execSQL("ALTER TABLE Receiver ADD COLUMN wifiName TEXT");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 4 -> 5");
            // Domain is dropped and recreated rather than altered, so all of its old rows are
            // lost. The new domainType column is NOT NULL, which ADD COLUMN would only accept with
            // a default value.
            database.execSQL("CREATE TABLE Account (id INTEGER, name TEXT, phone TEXT, email TEXT, token TEXT, refreshToken TEXT, PRIMARY KEY(id))");
            database.execSQL("DROP TABLE Domain");
            database.execSQL("CREATE TABLE Domain (domainId INTEGER NOT NULL, remoteId INTEGER, domainName TEXT, domainToken TEXT, domainRefreshToken TEXT, accountId INTEGER, domainType INTEGER NOT NULL, PRIMARY KEY(domainId))");
            // ControllerAccount rows go with their Domain through ON DELETE CASCADE when foreign
            // keys are enforced. The index that follows covers domainId for those lookups.
            database.execSQL("CREATE TABLE ControllerAccount (id INTEGER, macAddress TEXT, serial TEXT,model TEXT, ip TEXT, port INTEGER, localAccessKey TEXT, verified INTEGER, bssid TEXT, domainId INTEGER, PRIMARY KEY(id), FOREIGN KEY (domainId) REFERENCES Domain(domainId) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_ControllerAccount_domainId ON ControllerAccount (domainId)");
            // The lower-case name still matches the Receiver table, because SQLite table names are
            // case-insensitive.
            database.execSQL("DELETE FROM receiver");
            // A Migration receives only the database, so the context comes from
            // Application.getContext().
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 5 -> 6");
            database.execSQL("ALTER TABLE Domain ADD COLUMN ownerId INTEGER");
            AuthUtils.resetAuthorization(Application.getContext());

        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 6 -> 7");
            database.execSQL("ALTER TABLE Domain ADD COLUMN ownerPhoneNumber TEXT");
            database.execSQL("ALTER TABLE Domain ADD COLUMN ownerEmailNumber TEXT");
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 7 -> 8");
            // Receiver is rebuilt from scratch, so every stored receiver is lost. The column list
            // here defines the table from this version on.
            database.execSQL("DROP TABLE Receiver");
            database.execSQL("CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT, softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, token TEXT, accountId INTEGER, domainId INTEGER, PRIMARY KEY(id))");
            // Keying WizardState by receiverId allows at most one row per receiver, and that row
            // is deleted with its receiver.
            database.execSQL("CREATE TABLE WizardState (receiverId TEXT NOT NULL, partition INTEGER, step INTEGER, activeClient TEXT, sessionId TEXT, PRIMARY KEY(receiverId), FOREIGN KEY (receiverId) REFERENCES Receiver(id) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_WizardState_receiverId ON WizardState (receiverId)");
            // Dropping domainType requires a new table, because ADD COLUMN can only add columns.
            // The new table keeps the owner columns added in 5→6 and 6→7, but its rows start
            // empty.
            database.execSQL("DROP TABLE Domain");
            database.execSQL("CREATE TABLE Domain (domainId INTEGER NOT NULL, remoteId INTEGER, domainName TEXT, domainToken TEXT, domainRefreshToken TEXT, accountId INTEGER, ownerId INTEGER, ownerPhoneNumber TEXT, ownerEmailNumber TEXT, PRIMARY KEY(domainId))");
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 8 -> 9");
            database.execSQL("DROP TABLE Receiver");
            // This is the 7→8 layout without the token column. Removing a column again means
            // drop-and-create, so receivers are lost once more.
            database.execSQL("CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT, softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, accountId INTEGER, domainId INTEGER, PRIMARY KEY(id))");
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 9 -> 10");
            database.execSQL("DROP TABLE Receiver");
            // SQLite refuses a NOT NULL column without a default in ADD COLUMN, so posted is added
            // by recreating the table, which starts empty.
            database.execSQL("CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT, softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, accountId INTEGER, domainId INTEGER, posted INTEGER NOT NULL, PRIMARY KEY(id))");
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 10 -> 11");
            // The table is new and empty; nothing seeds GroupSign in this step.
            database.execSQL("CREATE TABLE GroupSign (id INTEGER NOT NULL, name TEXT, PRIMARY KEY(id))");
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 11 -> 12");
            // Deleting old events first means no remaining row lacks the dateUTC and
            // timezone_offset values added next.
            database.execSQL("DELETE FROM StatisticEvent");
            database.execSQL("ALTER TABLE StatisticEvent ADD COLUMN dateUTC INTEGER");
            database.execSQL("ALTER TABLE StatisticEvent ADD COLUMN timezone_offset INTEGER");
            //update DevSign
            database.execSQL("DELETE FROM DeviceTypeSign");
            // Loading into the table emptied just above keeps the reload from colliding with or
            // duplicating existing rows. DeviceTypeSign is refilled before DevSign.
            DefaultValue.loadRoomDevTypeSign(database, Application.getContext());
            database.execSQL("DELETE FROM DevSign");
            DefaultValue.loadRoomDevSign(database, Application.getContext());
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 12 -> 13");
            // These two nullable columns are added in place, so existing scripts keep their rows.
            database.execSQL("ALTER TABLE Script ADD COLUMN description TEXT");
            database.execSQL("ALTER TABLE Script ADD COLUMN iconId INTEGER");
            // ScriptTemplate is the parent table. Each child table below points to its dbId
            // through scrtLocalId with ON DELETE CASCADE, so deleting a template removes its
            // schedulers, actions and condition sensors. Each foreign key also gets its own index.
            database.execSQL("CREATE TABLE ScriptTemplate (dbId INTEGER, id INTEGER, tempId INTEGER, name TEXT, description TEXT, iconId INTEGER, activate INTEGER, favorite INTEGER, categoryId INTEGER, PRIMARY KEY(dbId))");
            database.execSQL("CREATE TABLE SchedulerTemplate (dbId INTEGER, id INTEGER, scrtLocalId INTEGER, repeat INTEGER, startTime TEXT, endTime TEXT, weekdays TEXT, PRIMARY KEY(dbId), FOREIGN KEY (scrtLocalId) REFERENCES ScriptTemplate(dbId) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_SchedulerTemplate_scrtLocalId ON SchedulerTemplate (scrtLocalId)");
            database.execSQL("CREATE TABLE ActionTemplate (dbId INTEGER, id INTEGER, mmtpId INTEGER, number INTEGER, oppyKey INTEGER, zclId INTEGER, scrtLocalId INTEGER, devices TEXT, groups TEXT, params TEXT, PRIMARY KEY(dbId), FOREIGN KEY (scrtLocalId) REFERENCES ScriptTemplate(dbId) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_ActionTemplate_scrtLocalId ON ActionTemplate (scrtLocalId)");
            database.execSQL("CREATE TABLE ConditionSensorTemplate (dbId INTEGER, id INTEGER, devId INTEGER, scrtLocalId INTEGER, value INTEGER, type INTEGER, zclId INTEGER, attrKey INTEGER, PRIMARY KEY(dbId), FOREIGN KEY (scrtLocalId) REFERENCES ScriptTemplate(dbId) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX index_ConditionSensorTemplate_scrtLocalId ON ConditionSensorTemplate (scrtLocalId)");
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 13 -> 14");
            // This repeats the 11→12 reload of both sign tables, rerunning DefaultValue so
            // existing installs get its data again.
            database.execSQL("DELETE FROM DeviceTypeSign");
            DefaultValue.loadRoomDevTypeSign(database, Application.getContext());
            database.execSQL("DELETE FROM DevSign");
            DefaultValue.loadRoomDevSign(database, Application.getContext());
        }
    };

    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 14 -> 15");
            // Only DeviceTypeSign is refreshed here; DevSign rows stay as they were.
            database.execSQL("DELETE FROM DeviceTypeSign");
            DefaultValue.loadRoomDevTypeSign(database, Application.getContext());
        }
    };

    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 15 -> 16");
            database.execSQL("DROP TABLE Receiver");
            // Receiver is rebuilt without accountId, domainId and posted, so every stored receiver
            // is gone before the two reset calls that follow.
            database.execSQL("CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT, softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, PRIMARY KEY(id))");
            IModelReceiverAction.resetCurrentController();
            AuthUtils.resetAuthorization(Application.getContext());
        }
    };

    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Log.d("Test", "room migration: 16 -> 17");
            // The column is nullable, so existing receivers keep their rows and read NULL for
            // dreId.
            database.execSQL("ALTER TABLE Receiver ADD COLUMN dreId TEXT");
        }
    };
}
