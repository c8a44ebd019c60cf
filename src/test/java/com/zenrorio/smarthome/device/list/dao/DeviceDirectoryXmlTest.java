/*
 * Fills an in-memory DirectoryTestDatabase from the res/xml directories through DefaultValue's
 * loaders. It then checks the row counts and one sign-to-category link and one category icon
 * lookup.
 */
package com.zenrorio.smarthome.device.list.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrorio.smarthome.databaseHelper.DefaultValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The directories of res/xml as DefaultValue reads them into the database. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDirectoryXmlTest {

    @Test
    public void xmlDirectoriesFillTheirTables() {
        Context context = RuntimeEnvironment.getApplication();
        DirectoryTestDatabase db = Room.inMemoryDatabaseBuilder(context, DirectoryTestDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // All five loaders write through the same SupportSQLiteDatabase handle that Room opened.
        DefaultValue.loadRoomDeviceType(sql, context);
        DefaultValue.loadRoomDevSign(sql, context);
        DefaultValue.loadRoomCategory(sql, context);
        DefaultValue.loadRoomDevTypeSign(sql, context);
        DefaultValue.loadGroupSign(sql, context);

        assertEquals(22, db.devSignDao().getDevSignList().size());
        assertEquals(5, db.groupSignDao().getGroupSignListJust().size());
        // Sign 22 is expected to be linked to category 6 by the loaded DeviceTypeSign rows.
        assertEquals(Integer.valueOf(6), db.devSignDao().getCategory(22).blockingGet().ctgrId);
        // CategoryDao_Impl is built directly because DirectoryTestDatabase has no accessor for it.
        assertEquals(6, new CategoryDao_Impl(db).getIconsForCategory(2, 258).size());
        db.close();
    }
}
