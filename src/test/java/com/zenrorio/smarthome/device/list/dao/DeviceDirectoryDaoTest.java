/*
 * Runs the device directory DAOs against an in-memory DirectoryTestDatabase under Robolectric.
 * Before each test, open() builds a fresh database and seeds it with two device signs, one group
 * sign, one smart-plug type and a DeviceTypeSign row linking category 1, type 81 and sign 18;
 * close() drops the database afterwards. One test renames directory rows and reads them back. The
 * other watches a receiver's device Flowable emit again as Device rows are added.
 */
package com.zenrorio.smarthome.device.list.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.entity.Device;
import com.zenrorio.smarthome.device.list.entity.Directories.DevSign;
import com.zenrorio.smarthome.device.list.entity.Directories.DeviceType;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

import io.reactivex.subscribers.TestSubscriber;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceDirectoryDaoTest {
    private DirectoryTestDatabase db;

    @Before
    public void open() {
        // Room rejects queries on the main thread unless this is set, and these tests call the
        // DAOs directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DirectoryTestDatabase.class)
                .allowMainThreadQueries().build();
        // Raw inserts go straight to SQLite with the columns in table order (id, name), bypassing
        // the DAOs under test.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DevSign VALUES (7, 'Kettle'), (18, 'Socket')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO GroupSign VALUES (1, 'Chandelier')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DeviceType VALUES (81, 'SMART_PLUG', 'Smart plug')");
        // Columns are named because the DeviceTypeSign id is AUTOINCREMENT and is left for SQLite
        // to fill.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DeviceTypeSign (ctgrId, dvtpNum, dvsnId) VALUES (1, 81, 18)");
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void directoriesAreListedAndRenamed() {
        List<DevSign> signs = db.devSignDao().getDevSignList();
        assertEquals(2, signs.size());
        // Relies on the list coming back with id 7 (Kettle) ahead of id 18.
        DevSign kettle = signs.get(0);
        kettle.name = "Чайник";
        // The update returns the number of rows changed, so 1 means the row matched by its primary
        // key.
        assertEquals(1, db.devSignDao().updateDevSign(kettle));
        assertEquals("Чайник", db.devSignDao().getDevSignList().get(0).name);
        // Sign 18 is expected to resolve to category 1, which only the DeviceTypeSign row seeded
        // in open() links to it.
        assertEquals(Integer.valueOf(1), db.devSignDao().getCategory(18).blockingGet().ctgrId);

        GroupSign groupSign = db.groupSignDao().getGroupSignListJust().get(0);
        groupSign.name = "Люстра";
        assertEquals(1, db.groupSignDao().updateGroupSign(groupSign));
        assertEquals("Люстра", db.groupSignDao().getGroupSignListJust().get(0).name);

        DeviceType type = db.deviceTypeDao().getAllDeviceType().get(0);
        assertEquals("SMART_PLUG", type.name);
        type.description = "Розетка";
        assertEquals(1, db.deviceTypeDao().updateRoom(type));
        assertEquals("Розетка", db.deviceTypeDao().getAllDeviceType().get(0).description);
    }

    @Test
    public void roomDeviceListFollowsTheDeviceTable() {
        // These parent rows come first: Device rows refer to CommonPeripheral through
        // commonPeripheralId.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Category VALUES (1, 'Appliances')");
        // Both peripherals carry receiverId 'r1', the receiver the Flowable below is asked for.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO CommonPeripheral (commonId, receiverId, name) VALUES (1, 'r1', 'Plug'), (2, 'r1', 'Plug 2')");
        db.deviceDao().addDevice(new Device(null, 10, 1L, 0, 81, 1, 18));

        TestSubscriber<List<ModelFullDeviceRoom>> subscriber = db.deviceDao().getDevicesListForRoomFlowable("r1").test();
        // Room emits on another thread, so this waits up to 5000 ms for the first result (one
        // device); the empty Runnable is the wait strategy between checks.
        subscriber.awaitCount(1, () -> { }, 5000);
        assertEquals(1, subscriber.values().get(0).size());

        db.deviceDao().addDevice(new Device(null, 11, 2L, 0, 81, 1, 18));
        // The insert marks the Device table changed, the invalidation tracker reruns the query,
        // and a second list arrives. The last value is read in case extra emissions came in.
        subscriber.awaitCount(2, () -> { }, 5000);
        assertEquals(2, subscriber.values().get(subscriber.valueCount() - 1).size());
        // Ends the subscription before close() shuts the database after the test.
        subscriber.dispose();
    }
}
