/*
 * Tests the Room type converter for integer lists and the 16 to 17 migration. The migration runs
 * on a plain SupportSQLite database, with no Room database involved. The converter test checks
 * JSON round trips, including empty and null lists. The migration test builds the Receiver table
 * as it was before the migration and runs MIGRATION_16_17. It then shows that the new dreId column
 * accepts a write and that the earlier row keeps its data.
 */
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
        // The order of the list is kept rather than sorted, so 3,1,65535 is stored as [3,1,65535].
        String stored = Converters.integerListToString(ids);
        assertEquals("[3,1,65535]", stored);
        assertEquals(ids, Converters.integerListFromString(stored));

        assertEquals(Collections.emptyList(), Converters.integerListFromString(Converters.integerListToString(Collections.emptyList())));
        // A null list must come back as null, not as an empty list.
        assertNull(Converters.integerListFromString(Converters.integerListToString(null)));
        assertNull(Converters.integerListFromString(null));
    }

    /**
     * A null name gives an in-memory database, so onCreate runs the given statements exactly once.
     * onUpgrade can stay empty because the version is always 1.
     */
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
        // Expects a query returning a single value: it reads column 0 of the first row, and the
        // try block closes the cursor.
        try (Cursor cursor = db.query(sql)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void lastMigrationAddsTheDreIdOfTheController() {
        // The table has no dreId column, matching the schema before the migration.
        SupportSQLiteDatabase db = openDatabase(RuntimeEnvironment.getApplication(),
                "CREATE TABLE Receiver (id TEXT NOT NULL, model TEXT, homeName TEXT, ip TEXT, port TEXT, bssid TEXT, wifiName TEXT,"
                        + " softwareVersion TEXT, apiVersion TEXT, typeConnection INTEGER, currentConnection INTEGER, PRIMARY KEY(id))");
        // The row is inserted before the migration so the test can show that existing data
        // survives it.
        db.execSQL("INSERT INTO Receiver (id, model) VALUES ('SN1', 'hub')");

        DbMigrationHelperRoom.MIGRATION_16_17.migrate(db);

        // This UPDATE would fail with "no such column" unless the migration had added dreId.
        db.execSQL("UPDATE Receiver SET dreId = 'dre-1' WHERE id = 'SN1'");
        // A count of 1 means the new column took the value and the row still has its model 'hub'.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Receiver WHERE dreId = 'dre-1' AND model = 'hub'"));
    }
}
