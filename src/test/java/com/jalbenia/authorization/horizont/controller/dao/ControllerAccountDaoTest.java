/*
 * Checks on an in-memory Room database that updateVerifyStatus sets verified only on the row with
 * the given id.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalbenia.authorization.horizont.database.AuthDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerAccountDaoTest {

    @Test
    public void verifyStatusIsSetOnTheControllerWithThatId() {
        // allowMainThreadQueries lets the test call the DAO on its own thread.
        AuthDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AuthDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Rows are inserted with raw SQL so that the only DAO call is the one under test; the
        // second row shows whether other rows are touched.
        sql.execSQL("INSERT INTO ControllerAccount (id, verified, is_deleted_51) VALUES (1, 0, 0)");
        sql.execSQL("INSERT INTO ControllerAccount (id, verified, is_deleted_51) VALUES (5, 0, 0)");

        db.controllerAccountDao().updateVerifyStatus(5L, true);

        try (Cursor rows = sql.query("SELECT id, verified FROM ControllerAccount ORDER BY id")) {
            rows.moveToFirst();
            // verified is read as 0 or 1: row 1 must stay 0 and row 5 must become 1.
            assertEquals("1 0", rows.getLong(0) + " " + rows.getLong(1));
            rows.moveToNext();
            assertEquals("5 1", rows.getLong(0) + " " + rows.getLong(1));
        }
        db.close();
    }
}
