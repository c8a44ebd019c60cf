package com.jalbenia.authorization.drm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrorio.walle.DomainType;
import com.zenrorio.walle.DrmException;
import com.zenrorio.walle.UserMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sign-in states that failures of the DRM library lead to. */
@RunWith(RobolectricTestRunner.class)
public class AuthInteractorImplTest {

    /** Answers of the DRM library by method name; a Throwable is thrown. */
    private final Map<String, Object> answers = new HashMap<>();

    /**
     * Each DrmInteractor call returns the answer stored under its method name, or null when none
     * is stored. A Throwable answer is thrown instead of returned.
     */
    private final DrmInteractor drm = (DrmInteractor) Proxy.newProxyInstance(
            DrmInteractor.class.getClassLoader(), new Class<?>[]{DrmInteractor.class},
            (proxy, method, args) -> {
                Object answer = answers.get(method.getName());
                if (answer instanceof Throwable) {
                    throw (Throwable) answer;
                }
                return answer;
            });

    /**
     * Built over the proxy once per test instance, so putting a new answer changes what later
     * calls see.
     */
    private final AuthInteractorImpl auth = new AuthInteractorImpl(drm);

    @Test
    public void failuresOfTheDrmLibraryLeaveTheAppSignedOut() throws Exception {
        // the whole sign-in over the stand-in library is AuthInteractorSignInTest; here the branches it can't reach
        answers.put("initDrmLib", new UserMessage(DrmInteractor.ErrorCode.OK, ""));
        answers.put("authViaLoginSms", new DrmException("expired", DrmInteractor.ErrorCode.EXPIRED_SMS_CODE));
        answers.put("getAuthStatus", null);
        // An expired SMS code leaves the user unauthorised, and the library's error code is passed
        // through.
        AuthInteractor.DrmResponse expired = auth.authViaSms("id", "0000");
        assertEquals(AuthInteractor.AuthState.UNAUTHORIZED, expired.getAuthState());
        assertEquals(Integer.valueOf(DrmInteractor.ErrorCode.EXPIRED_SMS_CODE), expired.getCode());

        // a session the library refuses is signed out whatever the domain says
        answers.put("initDrmLib", new UserMessage(DrmInteractor.ErrorCode.NO_CONNECTION, "offline"));
        // NO_CONNECTION from init outweighs a DT_CONST domain status.
        answers.put("getAuthStatus", DomainType.DT_CONST);
        assertEquals(AuthInteractor.AuthState.UNAUTHORIZED, auth.createSession().getAuthState());

        // a domain without a main device: the account is kept, with no controller
        answers.put("getToken", "drm-token");
        answers.put("getDomainCode", "dre-9");
        // With no main device, the callback still gets the domain code, paired with a null
        // controller.
        answers.put("getMainDevice", null);
        List<Object[]> calls = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        auth.obtainToken((controller, drmId) -> {
            calls.add(new Object[]{controller, drmId});
            return kotlin.Unit.INSTANCE;
        });
        // Index 0 is the first callback call: no controller, only the account code.
        assertNull(calls.get(0)[0]);
        assertEquals("dre-9", calls.get(0)[1]);
    }
}
