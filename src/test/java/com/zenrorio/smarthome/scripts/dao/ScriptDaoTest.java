/*
 * Runs the generated script, mode and template DAOs against a real SQLite database. A small
 * RoomDatabase subclass builds it from the TABLES script in openDatabase, and closeDatabase closes
 * it. Each test inserts a parent row and stamps the returned dbId on its child rows with
 * setScrtLocalId. It then reads the joined *Full object back and, in two tests, deletes through
 * the DAO and counts what is left. Two receivers are seeded, 'current' with currentConnection 1
 * and 'other' with 0, so the tests can check that reads and deletes keep to one of them.
 */
package com.zenrorio.smarthome.scripts.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.zenrorio.smarthome.modes.dao.ModeConditionSensorDao_Impl;
import com.zenrorio.smarthome.modes.dao.ModeDao;
import com.zenrorio.smarthome.modes.dao.ModeDao_Impl;
import com.zenrorio.smarthome.modes.entity.Mode;
import com.zenrorio.smarthome.modes.entity.ModeConditionSensor;
import com.zenrorio.smarthome.modes.entity.ModeFull;
import com.zenrorio.smarthome.scripts.entity.Action;
import com.zenrorio.smarthome.scripts.entity.ActionTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.entity.ScriptFull;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * Script and mode DAOs (the generated *_Impl) on SQLite, with the tables of AppDatabase_Impl
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptDaoTest {

    /**
     * Schema run statement by statement in onCreate. Its column names and types must match what
     * the *_Impl classes read and write, or their SQL fails at run time. Child tables point at
     * their parent's dbId through scrtLocalId with ON DELETE CASCADE, and Script and Mode point at
     * Receiver. The final INSERT seeds the two receivers every test relies on and must come after
     * the Receiver table is created.
     */
    private static final String[] TABLES = {
            "CREATE TABLE `Receiver` (`id` TEXT NOT NULL, `model` TEXT, `homeName` TEXT, `ip` TEXT, `port` TEXT, `bssid` TEXT, `wifiName` TEXT, `softwareVersion` TEXT, `dreId` TEXT, `apiVersion` TEXT, `typeConnection` INTEGER, `currentConnection` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE `Script` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `tempId` INTEGER, `name` TEXT, `description` TEXT, `iconId` INTEGER, `activate` INTEGER, `favorite` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `Action` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `Scheduler` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ConditionSensor` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `Mode` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` INTEGER, `sign` INTEGER, `activate` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ModeAction` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ModeConditionSensor` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, `activate` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ModeScheduler` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ScriptTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `tempId` INTEGER, `name` TEXT, `description` TEXT, `iconId` INTEGER, `activate` INTEGER, `favorite` INTEGER, `categoryId` INTEGER)",
            "CREATE TABLE `ActionTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `SchedulerTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE `ConditionSensorTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "INSERT INTO Receiver (id, currentConnection) VALUES ('current', 1), ('other', 0)"
    };

    private RoomDatabase db;

    @Before
    public void openDatabase() {
        // Only the hooks the DAOs need are filled in: an open helper that builds the schema, and
        // an invalidation tracker that knows every table name.
        db = new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                // The helper comes from the factory in the configuration passed to init. No
                // database name is set, so it opens an in-memory database and onCreate runs again
                // for every test.
                return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase database) {
                                for (String sql : TABLES) {
                                    database.execSQL(sql);
                                }
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase database) {
                                // SQLite leaves foreign key enforcement off on each new
                                // connection, so it is switched on at every open. Without it the
                                // cascades never fire and the zero counts after the deletes fail.
                                database.execSQL("PRAGMA foreign_keys = ON");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
                            }
                        }).build());
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this, "Receiver", "Script", "Action", "Scheduler", "ConditionSensor",
                        "Mode", "ModeAction", "ModeConditionSensor", "ModeScheduler",
                        "ScriptTemplate", "ActionTemplate", "SchedulerTemplate", "ConditionSensorTemplate");
            }

            @Override
            public void clearAllTables() {
            }
        };
        // The null name keeps the database in memory. The first true allows queries on the calling
        // thread, which is where every DAO call in these tests runs. The empty migration container
        // with requireMigration false is enough for a version 1 schema that is never upgraded.
        db.init(new DatabaseConfiguration(RuntimeEnvironment.getApplication(), null, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE,
                ArchTaskExecutor.getIOThreadExecutor(), false, null));
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void scriptOfCurrentReceiverReadsWithItsPartsAndIsDeletedWithThem() {
        ScriptDao scriptDao = new ScriptDao_Impl(db);
        // insert returns the AUTOINCREMENT dbId of the new row, which the children must carry as
        // scrtLocalId. The 5 is the script's id, a separate column.
        Long dbId = scriptDao.insert(new Script(5, 0, "Night", "lights off", 3, 1, 0, "current"));
        // This row has the same id 5 on receiver 'other'. The reads below still return 'Night' and
        // the delete leaves this row, so both keep to one receiver.
        scriptDao.insert(new Script(5, 0, "Elsewhere", null, 1, 0, 0, "other"));

        // The device, group and param lists go into TEXT columns, and the asserts below expect
        // them to come back as equal lists.
        Action action = new Action(11, 2, 1, 0, 6, Arrays.asList(3, 4), Collections.emptyList(), Collections.singletonList(1));
        // Without the parent key the action would still insert, since a null foreign key is
        // allowed. It would then be missing from the full script and would survive the delete.
        action.setScrtLocalId(dbId);
        new ActionDao_Impl(db).insert(action);
        Scheduler scheduler = new Scheduler(21, 1, "22:30", "06:00", Arrays.asList(1, 3, 5));
        scheduler.setScrtLocalId(dbId);
        new SchedulerDao_Impl(db).insert(scheduler);
        ConditionSensor sensor = new ConditionSensor(31, 7, 250, 3, 1026, 2);
        sensor.setScrtLocalId(dbId);
        new ConditionSensorDao_Impl(db).insert(sensor);

        // Reads by the script's id 5, not by dbId, and returns the script row together with the
        // action, scheduler and sensor rows stamped with its dbId.
        ScriptFull full = scriptDao.getModelScriptById(5);
        assertEquals("Night", full.getScript().getName());
        assertEquals(Arrays.asList(3, 4), full.getActionList().get(0).getDevices());
        assertEquals(Collections.singletonList(1), full.getActionList().get(0).getParams());
        assertEquals(Arrays.asList(1, 3, 5), full.getSchedulerList().get(0).getWeekdays());
        assertEquals("22:30", full.getSchedulerList().get(0).getStartTime());
        assertEquals(Integer.valueOf(7), full.getConditionSensorList().get(0).getDevId());
        assertEquals(Integer.valueOf(250), full.getConditionSensorList().get(0).getValue());
        assertEquals(Integer.valueOf(11), new ActionDao_Impl(db).getActionById(11).getId());

        scriptDao.deleteScriptsById(5, "current");
        // Null even though receiver 'other' still has a script with id 5.
        assertNull(scriptDao.getScriptById(5));
        assertEquals(0, count("Action") + count("Scheduler") + count("ConditionSensor"));
        // Only the 'Elsewhere' row of receiver 'other' is left, so the delete kept to the receiver
        // passed in.
        assertEquals(1, count("Script"));
    }

    @Test
    public void modeKeepsActivateAndDeactivateSensorsApart() {
        ModeDao modeDao = new ModeDao_Impl(db);
        // The returned dbId links the sensors below, while 8 is the mode id the reads use.
        Long dbId = modeDao.insert(new Mode(8, "Away", 1, 2, 1, "current"));
        // The two sensors differ in devId, 7 and 9, and in the last argument, 1 and 0. The loop
        // below expects activate to be 1 for device 7 and 0 for device 9.
        ModeConditionSensor activate = new ModeConditionSensor(1, 7, 1, 2, 1280, 0, 1);
        ModeConditionSensor deactivate = new ModeConditionSensor(2, 9, 1, 2, 1280, 0, 0);
        activate.setScrtLocalId(dbId);
        deactivate.setScrtLocalId(dbId);
        new ModeConditionSensorDao_Impl(db).insert(Arrays.asList(activate, deactivate));

        ModeFull full = modeDao.getModelModeById(8);
        assertEquals(2, full.getConditionSensorList().size());
        for (ModeConditionSensor item : full.getConditionSensorList()) {
            assertEquals(item.getDevId() == 7 ? 1 : 0, (int) item.getActivate());
        }
        assertEquals(Integer.valueOf(1), modeDao.getModeActivateStateById(8));
        assertTrue(modeDao.getModeNameList().contains("Away"));
    }

    @Test
    public void templatesReadWithTheirActionsAndAreClearedTogether() {
        ScriptTemplDao templDao = new ScriptTemplDao_Impl(db);
        // Templates have no receiverId column, so nothing here is narrowed by receiver. The last
        // argument comes back below as categoryId 3.
        Long dbId = templDao.insert(new ScriptTemplEntity(0, 12, "Leak", null, 4, 1, 0, 3));
        ActionTemplEntity action = new ActionTemplEntity();
        action.setDevices(Collections.singletonList(-65530));
        action.setScrtLocalId(dbId);
        new ActionTemplDao_Impl(db).insert(Collections.singletonList(action));

        ScriptTemplFull full = templDao.getScriptTemplList().get(0);
        assertEquals(Integer.valueOf(3), full.getScript().getCategoryId());
        assertEquals(Collections.singletonList(-65530), full.getActionList().get(0).getDevices());
        // No scheduler rows were inserted, and the list comes back empty rather than null.
        assertTrue(full.getSchedulerList().isEmpty());

        templDao.deleteAllScriptTemplates();
        // Both tables must end up empty. ActionTemplate's ON DELETE CASCADE on scrtLocalId takes
        // the action away with its template.
        assertEquals(0, count("ScriptTemplate") + count("ActionTemplate"));
    }

    private int count(String table) {
        // Table names are quoted with backticks as in TABLES, since some of them, such as Action,
        // are SQL keywords. try-with-resources closes the cursor.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM `" + table + "`", null)) {
            // COUNT(*) always yields exactly one row, so the result of moveToFirst is not checked.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
