/*
 * Drives the DRM controller DAO against Room on Robolectric's SQLite. Three controllers for two
 * accounts are saved, one of them twice, and the test then checks lookups by id and by account,
 * token replacement, the set of domain ids and both kinds of delete.
 */
package com.jalbenia.authorization.drm.databse.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalbenia.authorization.drm.databse.AuthDrmDbManager;
import com.jalbenia.authorization.drm.dto.DrmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

/** The DRM controller store the sign-in fills: Room DAO on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrmDaoWrapperTest {

    private final DrmDaoWrapper.Companion dao = DrmDaoWrapper.Companion;

    @Before
    public void setUp() {
        AuthDrmDbManager.Companion.getInstance().initDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AuthDrmDbManager.Companion.getInstance().getDatabase().close();
    }

    @Test
    public void controllersAreKeptPerAccountAndOtherAccountsAreDropped() throws Exception {
        // Room refuses the main thread; the app reaches the DAO from Rx worker threads
        Executors.newSingleThreadExecutor().submit(this::checkStore).get();
    }

    private Void checkStore() {
        dao.saveController(new DrmController("SMH-1", 1L, "dre-A", "token-1", "SH1"));
        dao.saveController(new DrmController("SMH-2", 3L, "dre-A", "token-2", "SH2"));
        dao.saveController(new DrmController("SMH-3", 2L, "dre-B", "token-3", "SH1"));
        // a new sign-in of the same controller replaces its token
        dao.saveController(new DrmController("SMH-1", 1L, "dre-A", "token-1b", "SH1"));

        // dre-A owns SMH-1 and SMH-2, and the second SMH-1 save must have replaced the first, so
        // the list has 2 rows, not 3, and the token is token-1b.
        List<DrmController> listA = dao.readControllerList("dre-A");
        assertEquals(2, listA.size());
        assertEquals("token-1b", dao.readToken("SMH-1"));
        // An unknown id reads as an empty token, not null.
        assertEquals("", dao.readToken("unknown"));
        assertTrue(dao.checkDrmInstance("SMH-2"));
        assertFalse(dao.checkDrmInstance("unknown"));
        assertEquals(Long.valueOf(3L), Long.valueOf(dao.readController("SMH-2").getDomainId()));
        // The domain ids 1, 3 and 2 of the three stored rows come back as one set.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L)), dao.getExistedDomainIdList());

        // logout of another account keeps only the devices of the given one
        dao.deleteDevices("dre-A");
        // dre-B's SMH-3 is gone, while dre-A's two rows stay.
        assertTrue(dao.readControllerList("dre-B").isEmpty());
        assertEquals(2, dao.readControllerList("dre-A").size());

        dao.deleteController("SMH-2");
        assertEquals(1, dao.readControllerList("dre-A").size());
        // Returning null fits Callable<Void>, so get() rethrows any failed assertion wrapped in an
        // ExecutionException and the test fails.
        return null;
    }
}
