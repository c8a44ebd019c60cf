package com.zenrorio.walle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenrorio.standin.StandinAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Sign-in through Walle and DrmLibWrapper (the DRM library's stand-in answers), with the codes DrmInteractor reads. */
@RunWith(RobolectricTestRunner.class)
public class WalleSignInTest {
    private static final long INSTANCE = 1;
    private static final String PHONE = "+79001234567";

    @Before
    public void setUp() {
        StandinAccounts.reset();
        StandinAccounts.Account account = StandinAccounts.add("100200300", "secret", PHONE);
        StandinAccounts.addController(account, "SMH-0001", "SMH-1", "");
        assertTrue(Walle.start(RuntimeEnvironment.getApplication(), DeviceType.DT_ANDROID, "phone"));
    }

    @Test
    public void passwordSignInSessionAndLogout() throws Exception {
        assertEquals(13002, Walle.createSession(AppType.AT_SMART_HOME, 1, INSTANCE, "1.0").getCode()); // NEED_LOGIN
        assertEquals(DomainType.DT_TEMP, Walle.getDomainType(INSTANCE));
        assertRefused(3121, () -> Walle.loginPass(INSTANCE, "100200300", "wrong")); // WRONG_LOGIN_OR_PASS
        assertRefused(3112, () -> Walle.loginPass(INSTANCE, "999", "secret"));      // NOT_REGISTERED
        assertEquals(DomainType.DT_TEMP, Walle.getDomainType(INSTANCE));

        assertEquals(5004, Walle.loginPass(INSTANCE, "100200300", "secret").getCode()); // LOGIN
        assertEquals(DomainType.DT_CONST, Walle.getDomainType(INSTANCE));
        assertEquals("100200300", Walle.getDomainCode(INSTANCE));
        List<DomainDevice> devices = Walle.getDomainDevices(INSTANCE);
        assertEquals("SMH-0001", devices.get(0).getSerialNumber());
        assertTrue(devices.get(0).isMain());
        String token = Walle.getDrmToken(INSTANCE);
        assertEquals(StandinAccounts.find("100200300").get(0), StandinAccounts.byToken(token));

        // the signed-in state outlives the instance, as the code's deInit/createSession pairs need
        Walle.deinit(INSTANCE);
        assertEquals(13001, Walle.createSession(AppType.AT_SMART_HOME, 1, INSTANCE, "1.0").getCode()); // OK
        assertEquals(DomainType.DT_CONST, Walle.getDomainType(INSTANCE));

        Walle.logout(INSTANCE);
        assertEquals(null, StandinAccounts.byToken(token));
        assertEquals(DomainType.DT_TEMP, Walle.getDomainType(INSTANCE));
        assertRefused(3232, () -> Walle.getDrmToken(INSTANCE)); // NOT_AUTH
    }

    @Test
    public void phoneAndSmsSignIn() throws Exception {
        Walle.createSession(AppType.AT_SMART_HOME, 1, INSTANCE, "1.0");
        PhoneMask mask = Walle.requestPhoneMask(INSTANCE, "9001234567"); // as FrDrmLoginSmsByPhone sends it, without +7
        assertEquals("+*********67", mask.getMask());
        assertEquals(120, mask.getExpiredTime());
        String code = StandinAccounts.lastCode(PHONE);

        assertRefused(3116, () -> Walle.loginSms(INSTANCE, "9001234567", code.equals("0000") ? "1111" : "0000")); // INVALID_SMS_CODE
        assertEquals(DomainType.DT_TEMP, Walle.getDomainType(INSTANCE));
        assertEquals(5004, Walle.loginSms(INSTANCE, "9001234567", code).getCode());
        assertEquals(DomainType.DT_CONST, Walle.getDomainType(INSTANCE));
        assertRefused(3115, () -> Walle.loginSms(INSTANCE, PHONE, code)); // used up: EXPIRED_SMS_CODE

        // a phone that belongs to two accounts asks which one (MULTIPLE_DEVICE_FOR_PHONE)
        StandinAccounts.add("100200301", "other", PHONE);
        assertRefused(3124, () -> Walle.requestPhoneMask(INSTANCE, PHONE));
    }

    private interface Call {
        void run() throws Exception;
    }

    private static void assertRefused(int code, Call call) throws Exception {
        try {
            call.run();
            fail("expected DrmException " + code);
        } catch (DrmException e) {
            assertEquals(code, e.getCode());
        }
    }
}
