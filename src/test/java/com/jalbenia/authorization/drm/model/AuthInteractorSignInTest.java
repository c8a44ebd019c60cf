package com.jalbenia.authorization.drm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalbenia.authorization.drm.dto.DrmController;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The DRM sign-in as the login screens' models run it: AuthInteractorImpl over DrmInteractorImpl and Walle. */
@RunWith(RobolectricTestRunner.class)
public class AuthInteractorSignInTest {
    private AuthInteractorImpl auth;

    @Before
    public void setUp() {
        StandinAccounts.reset();
        StandinAccounts.addController(StandinAccounts.add("100200300", "secret", "+79001234567"), "SMH-0001", "SMH-1", "");
        auth = new AuthInteractorImpl(DrmInteractorImpl.Companion.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void passwordAndSmsSignIn() throws Exception {
        AuthInteractor.DrmResponse refused = auth.authViaLoginPassword("100200300", "wrong");
        assertEquals(Integer.valueOf(3121), refused.getCode());
        assertEquals(AuthInteractor.AuthState.ANONYMOUS, refused.getAuthState());

        assertEquals(AuthInteractor.AuthState.AUTHORIZED, auth.authViaLoginPassword("100200300", "secret").getAuthState());
        AtomicReference<DrmController> signedIn = new AtomicReference<>();
        auth.obtainToken((controller, drmId) -> {
            signedIn.set(controller);
            assertEquals("100200300", drmId);
            return Unit.INSTANCE;
        });
        assertEquals("SMH-0001", signedIn.get().getControllerId());
        assertNotNull(StandinAccounts.byToken(signedIn.get().getToken()));
        auth.deInit();
        assertEquals(AuthInteractor.AuthState.AUTHORIZED, auth.createSession().getAuthState());
        auth.logout();
        assertEquals(AuthInteractor.AuthState.ANONYMOUS, auth.createSession().getAuthState());

        AtomicReference<String> mask = new AtomicReference<>();
        auth.processRequestMaskResult("9001234567", (login, phoneMask, expires) -> {
            mask.set(phoneMask);
            return Unit.INSTANCE;
        });
        assertEquals("+*********67", mask.get());
        assertEquals(Integer.valueOf(3116), auth.authViaSms("9001234567", "x").getCode());
        assertEquals(AuthInteractor.AuthState.AUTHORIZED, auth.authViaSms("9001234567", StandinAccounts.lastCode("+79001234567")).getAuthState());
    }
}
