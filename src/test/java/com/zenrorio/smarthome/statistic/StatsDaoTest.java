/*
 * Runs the statistics, contact, device update and room DAOs of StatsTestDb on an in-memory Room
 * database. setUp rebuilds it for each test with receivers 'cur', the current controller, and
 * 'old'. Each test writes rows for both receivers and checks that reads and deletes keep to 'cur'.
 * They keep to it either through the receiver id passed in or through its currentConnection flag.
 */
package com.zenrorio.smarthome.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.settings.notify.sms.entity.Contact;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEvent;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventWithPayload;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdateFull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsDaoTest {
    private StatsTestDb db;

    @Before
    public void setUp() {
        // The database lives in memory, so nothing survives tearDown. Main-thread queries are
        // allowed because every DAO call below runs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsTestDb.class).allowMainThreadQueries().build();
        // Receivers go in as raw SQL, so the rows below that name 'cur' or 'old' have a receiver
        // to refer to.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Receiver (id, currentConnection) VALUES ('cur', 1)");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Receiver (id, currentConnection) VALUES ('old', 0)");
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void eventsAreReadNewestFirstWithTheirPayloadAndOnlyForTheCurrentController() {
        // insert returns the new row id, which the payload rows use to attach to this event.
        long first = db.statisticEventDao().insert(new StatisticEvent(1L, "User.Room.Create", 1000L, 3, 7, 1000L, 3, "cur"));
        long second = db.statisticEventDao().insert(new StatisticEvent(2L, "ZigBee.Device.ChangeAttribute", 2000L, 5, 9, 2000L, 3, "cur"));
        db.statisticEventDao().insert(new StatisticEvent(3L, "User.Room.Create", 3000L, 3, 7, 3000L, 3, "old"));
        db.statisticEventPayloadDao().insert(Arrays.asList(new StatisticEventPayload(first, "room_name", "Kitchen"),
                new StatisticEventPayload(second, "attr_key", "2"), new StatisticEventPayload(second, "zcl_id", "1280")));
        // Inserted after the payloads and with none of its own, at 1500, between the other two
        // 'cur' events.
        db.statisticEventDao().insert(new StatisticEvent(4L, "Script.Run", 1500L, 7, 1, 1500L, 3, "cur"));

        // The candidates for 'cur' under 2500 are 2000, 1500 and 1000. Newest first with LIMIT 2
        // leaves 2000 and 1500, and the join drops the 'old' event at 3000.
        List<StatisticEventWithPayload> list = db.statisticEventDao().getListStatisticsByDate(new SimpleSQLiteQuery(
                "SELECT * FROM StatisticEvent s INNER JOIN Receiver r ON s.receiverId = r.id WHERE r.currentConnection = 1 "
                        + "AND dateUTC < 2500 ORDER BY dateUTC DESC LIMIT 2"));
        assertEquals(2, list.size());
        assertEquals("ZigBee.Device.ChangeAttribute", list.get(0).getStatisticEvent().getName());
        assertEquals(2, list.get(0).getStatisticEventPayload().size());
        assertEquals(Long.valueOf(1500L), list.get(1).getStatisticEvent().getDateUTC());
        assertEquals(0, list.get(1).getStatisticEventPayload().size());
        // edges of the current controller's stored events (the 'old' controller's 3000 is not one of them)
        assertEquals(Long.valueOf(2000L), db.statisticEventDao().getStatisticsLastEventTime());
        assertEquals(Long.valueOf(1000L), db.statisticEventDao().getStatisticsFirstEventTime());
        // the controller's last reset is its latest reset event
        db.statisticEventDao().insert(new StatisticEvent(5L, "User.SmartHome.Reset", 1200L, 0, 0, 1200L, 3, "cur"));
        db.statisticEventDao().insert(new StatisticEvent(6L, "User.SmartHome.Reset", 1800L, 0, 0, 1800L, 3, "cur"));
        // Of the two reset events, at 1200 and 1800, the later one is returned.
        assertEquals(Long.valueOf(1800L), db.statisticEventDao().getStatisticsLastEventTimeByName("User.SmartHome.Reset"));

        db.statisticEventDao().deleteAllStatisticsForReceiver("cur");
        // No 'cur' events remain, so the first-event time is null. The 'old' event at 3000 does
        // not count.
        assertNull(db.statisticEventDao().getStatisticsFirstEventTime());
    }

    @Test
    public void contactsAndDeviceUpdatesBelongToTheCurrentController() {
        db.contactDao().insert(Arrays.asList(new Contact(1, "Anna", "89001112233", null, 1, 1, 600, "cur"),
                new Contact(2, "Old", "89004445566", null, 1, 0, 600, "old")));
        // Only the contact of 'cur', the receiver with currentConnection 1, comes back.
        List<Contact> contacts = db.contactDao().getContactListForCurrentReceiver();
        assertEquals(1, contacts.size());
        assertEquals("89001112233", contacts.get(0).getNumber());
        db.contactDao().deleteAllContactsForReceiver("cur");
        assertEquals(0, db.contactDao().getContactListForCurrentReceiver().size());

        // Builds the chain the full update read relies on for names: room row 5 named Hall, group
        // 70 in it, peripheral 11 named Lamp in that group, and device 42 of that peripheral with
        // dvsnNum 3. Groups.roomId holds the Room row's id 5, not its roomId 50.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Room (id, roomId, receiverId, roomName) VALUES (5, 50, 'cur', 'Hall')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Groups (groupId, roomId) VALUES (70, 5)");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO CommonPeripheral (commonId, receiverId, name, parentGroupId) VALUES (11, 'cur', 'Lamp', 70)");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Device (devId, commonPeripheralId, dvsnNum) VALUES (42, 11, 3)");
        // Device 42 gets one update per receiver, and only the 'cur' one, with progress 30, is
        // expected back.
        db.deviceUpdateDao().insert(Arrays.asList(new DeviceUpdate(42, 1, 30, "cur"), new DeviceUpdate(42, 1, 0, "old")));

        List<DeviceUpdateFull> full = db.deviceUpdateDao().getDeviceUpdatesFull();
        assertEquals(1, full.size());
        assertEquals("Lamp", full.get(0).getDeviceName());
        assertEquals("Hall", full.get(0).getRoomName());
        assertEquals(Integer.valueOf(3), full.get(0).getDvsnNum());
        assertEquals(Integer.valueOf(30), full.get(0).getDeviceUpdate().getProgress());
        assertEquals(1, db.deviceUpdateDao().getDeviceUpdates().size());

        db.deviceUpdateDao().deleteDeviceUpdatesForReceiver("cur");
        assertEquals(0, db.deviceUpdateDao().getDeviceUpdates().size());
        assertNull(db.statisticEventDao().getStatisticsLastEventTime());
    }

    @Test
    public void roomsAreFoundByTheirControllerIdAndStaleOnesRemoved() {
        // Room ids 50 and 51 exist under both receivers, so every lookup needs the receiver id as
        // well.
        db.roomDao().addRoom(new com.zenrorio.smarthome.room.entity.Room(50, "cur", "Hall", 2, "md5"));
        db.roomDao().addRoom(new com.zenrorio.smarthome.room.entity.Room(51, "cur", "Gone", 1, "md5"));
        db.roomDao().addRoom(new com.zenrorio.smarthome.room.entity.Room(50, "old", "Other", 1, "md5"));
        db.roomDao().addRoom(new com.zenrorio.smarthome.room.entity.Room(51, "old", "Other kept", 1, "md5"));

        assertEquals("Hall", db.roomDao().getRoomByIdSync("cur", 50).roomName);
        ModelRoom model = db.roomDao().getModelRoomById("cur", 50).blockingGet();
        assertEquals("Hall", model.getName());
        assertEquals(Integer.valueOf(50), model.getIdRoom());
        assertEquals(Integer.valueOf(2), model.getRoomType());

        // Keeps the listed room 50 of 'cur' and removes the others of that receiver, returning 1
        // for room 51. 'old' keeps both of its rooms.
        assertEquals(1, db.roomDao().removeOldRooms("cur", Arrays.asList(50)));
        assertEquals(1, db.roomDao().getRoomCount("cur"));
        assertEquals(2, db.roomDao().getRoomCount("old"));
        assertNull(db.roomDao().getRoomByIdSync("cur", 51));
    }
}
