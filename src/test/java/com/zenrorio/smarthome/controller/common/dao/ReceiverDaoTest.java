/*
 * Tests ReceiverDao against a fresh in-memory Room database built from ReceiverTestDatabase. Each
 * test gets a new database in setUp, and tearDown closes it. The receiver helper turns a
 * ControllerModel into a Receiver entity through ControllerDataWrapper. The tests check how the
 * current receiver moves between rows, and that updates and deletes find their row by id.
 */
package com.zenrorio.smarthome.controller.common.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.common.model.ControllerDataWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverDaoTest {

    private ReceiverTestDatabase db;
    private ReceiverDao dao;

    @Before
    public void setUp() {
        // The sync DAO methods run on the test's own thread, which Robolectric treats as the main
        // thread, and Room throws there unless main-thread queries are allowed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReceiverTestDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.receiverDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Every receiver built here is saved with currentConnection 1, so any row later read back with
     * 0 was reset by the DAO.
     */
    private static Receiver receiver(String id, String ip) {
        ControllerModel model = new ControllerModel();
        model.setId(id);
        model.setModel("smhc211");
        model.setIp(ip);
        model.setPort("60000");
        model.setTypeConnection(1);
        model.setCurrentConnection(1);
        return ControllerDataWrapper.getReceiver(model);
    }

    @Test
    public void currentReceiverFollowsTheLastConnectedOne() {
        assertTrue(dao.setNewCurrentReceiver(receiver("A1", "hub-a.local")));
        assertTrue(dao.setNewCurrentReceiver(receiver("B2", "hub-b.local")));

        ControllerModel current = dao.getCurrentModelReceiverSync();
        assertEquals("B2", current.getId());
        assertEquals("smhc211", current.getModel());
        assertEquals("hub-b.local", current.getIp());
        assertEquals(1, current.getTypeConnection());
        // A1 went in with currentConnection 1, so reading 0 shows that making B2 current cleared
        // A1's flag.
        assertEquals(0, dao.getModelReceiverByIdSync("A1").getCurrentConnection());

        // connecting again to a known one updates it instead of adding it
        assertFalse(dao.setNewCurrentReceiver(receiver("A1", "hub-a2.local")));
        // The call returned false because the id A1 already existed, yet A1 is current again. With
        // two rows left (A1 and B2), the existing row was updated and no third row was added.
        assertEquals("A1", dao.getCurrentReceiverSync().id);
        assertEquals(2, dao.getAllReceiverModels().size());
    }

    @Test
    public void updatesAndDeletesAreKeyedById() {
        dao.setNewCurrentReceiver(receiver("A1", "hub-a.local"));
        dao.updateReceiverLocalAddress("A1", "hub-a3.local", "61000", "aa:bb");
        // Of these values, only the model and the last argument are asserted below; the middle one
        // is never read back.
        dao.updateReceiverInfo("A1", "HS6GW-EA", "2.1", "1.7");
        dao.updateReceiverWifiName("A1", "home");

        Receiver saved = dao.getReceiverByIdSingle("A1").blockingGet();
        assertEquals("hub-a3.local", saved.ip);
        assertEquals("61000", saved.port);
        assertEquals("aa:bb", saved.bssid);
        assertEquals("HS6GW-EA", saved.model);
        assertEquals("1.7", saved.apiVersion);
        assertEquals("home", saved.wifiName);

        // The result is the number of rows removed, here the single A1 row.
        assertEquals(1, dao.deleteReceiverWithId("A1"));
        // With the only receiver deleted, no current row is left, so blockingGet yields null.
        assertNull(dao.getCurrentReceiver().blockingGet());
        // A Single query that finds no row fails with EmptyResultSetException instead of emitting
        // null.
        dao.getReceiverByIdSingle("A1").test().assertError(EmptyResultSetException.class);
    }
}
