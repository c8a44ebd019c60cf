package com.zenrorio.smarthome.databaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void integerListsAreStoredAsJsonAndReadBack() {
        List<Integer> ids = Arrays.asList(3, 1, 65535);
        String stored = Converters.integerListToString(ids);
        assertEquals("[3,1,65535]", stored);
        assertEquals(ids, Converters.integerListFromString(stored));

        assertEquals(Collections.emptyList(), Converters.integerListFromString(Converters.integerListToString(Collections.emptyList())));
        assertNull(Converters.integerListFromString(Converters.integerListToString(null)));
        assertNull(Converters.integerListFromString(null));
    }

    private static SupportSQLiteDatabase openDatabase(Context context, String... createSql) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(null)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        for (String sql : createSql) db.execSQL(sql);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration).getWritableDatabase();
    }

    private static long count(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void newDatabaseGetsTheDefaultDirectoriesAndTheSignOfADevice() {
        Context context = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = openDatabase(context,
                "CREATE TABLE `RoomTypeList` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `DeviceType` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `DevSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `Category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `DeviceTypeSign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ctgrId` INTEGER, `dvtpNum` INTEGER, `dvsnId` INTEGER)",
                "CREATE TABLE `Zcluster` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `GroupType` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `GroupSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");

        DefaultValue.loadRoomTypeList(db, context);
        DefaultValue.loadRoomDeviceType(db, context);
        DefaultValue.loadRoomDevSign(db, context);
        DefaultValue.loadRoomCategory(db, context);
        DefaultValue.loadRoomDevTypeSign(db, context);
        DefaultValue.loadRoomZcluster(db, context);
        DefaultValue.loadRoomGroupType(db, context);
        DefaultValue.loadGroupSign(db, context);

        assertEquals(13, count(db, "SELECT COUNT(*) FROM RoomTypeList"));
        assertEquals(10, count(db, "SELECT COUNT(*) FROM Category"));
        assertEquals(5, count(db, "SELECT COUNT(*) FROM GroupSign"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM GroupType"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Zcluster WHERE id = 6"));
        // a lamp (device type 256) of the lighting category can show the lamp sign
        assertEquals(1, count(db, "SELECT COUNT(*) FROM DevSign INNER JOIN DeviceTypeSign ON DevSign.id = DeviceTypeSign.dvsnId"
                + " WHERE DeviceTypeSign.ctgrId = 2 AND DeviceTypeSign.dvtpNum = 256 AND DevSign.id = 1"));
        // every sign a device type points at is in the directory
        assertEquals(0, count(db, "SELECT COUNT(*) FROM DeviceTypeSign WHERE dvsnId NOT IN (SELECT id FROM DevSign)"
                + " OR ctgrId NOT IN (SELECT id FROM Category) OR dvtpNum NOT IN (SELECT id FROM DeviceType)"));
    }

    @Test
    public void lastMigrationAddsTheDreIdOfTheController() {
        SupportSQLiteDatabase db = openDatabase(RuntimeEnvironment.getApplication(),
                "CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT,"
                        + " softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, PRIMARY KEY(id))");
        db.execSQL("INSERT INTO Receiver (id, model) VALUES ('SN1', 'hub')");

        DbMigrationHelperRoom.MIGRATION_16_17.migrate(db);

        db.execSQL("UPDATE Receiver SET dreId = 'dre-1' WHERE id = 'SN1'");
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Receiver WHERE dreId = 'dre-1' AND model = 'hub'"));
    }
}
