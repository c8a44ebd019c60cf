package com.jalbenia.authorization.drm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalbenia.authorization.drm.dto.DrmController;
import com.zenrorio.walle.DeviceClass;
import com.zenrorio.walle.DeviceStatus;
import com.zenrorio.walle.DeviceType;
import com.zenrorio.walle.DomainDevice;
import com.zenrorio.walle.DomainType;
import com.zenrorio.walle.DrmException;
import com.zenrorio.walle.UserMessage;
import com.zenrorio.walle.WatchingDeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** How a DRM library answer becomes a sign-in state, and how the signed-in controller and its token are taken. */
@RunWith(RobolectricTestRunner.class)
public class AuthInteractorImplTest {

    /** Answers of the DRM library by method name; a Throwable is thrown. */
    private final Map<String, Object> answers = new HashMap<>();

    private final DrmInteractor drm = (DrmInteractor) Proxy.newProxyInstance(
            DrmInteractor.class.getClassLoader(), new Class<?>[]{DrmInteractor.class},
            (proxy, method, args) -> {
                Object answer = answers.get(method.getName());
                if (answer instanceof Throwable) {
                    throw (Throwable) answer;
                }
                return answer;
            });

    private final AuthInteractorImpl auth = new AuthInteractorImpl(drm);

    @Test
    public void loginAnswerGivesTheSignInState() throws Exception {
        answers.put("initDrmLib", new UserMessage(DrmInteractor.ErrorCode.OK, ""));

        answers.put("authViaLoginPassword", new UserMessage(DrmInteractor.ErrorCode.LOGIN, "ok"));
        answers.put("getAuthStatus", DomainType.DT_TEMP);
        assertEquals(AuthInteractor.AuthState.AUTHORIZED, auth.authViaLoginPassword("id", "pass").getAuthState());

        answers.put("authViaLoginPassword", new UserMessage(DrmInteractor.ErrorCode.WRONG_LOGIN_OR_PASS, "wrong"));
        AuthInteractor.DrmResponse wrong = auth.authViaLoginPassword("id", "bad");
        assertEquals(AuthInteractor.AuthState.ANONYMOUS, wrong.getAuthState());
        assertEquals(Integer.valueOf(DrmInteractor.ErrorCode.WRONG_LOGIN_OR_PASS), wrong.getCode());

        answers.put("authViaLoginSms", new DrmException("expired", DrmInteractor.ErrorCode.EXPIRED_SMS_CODE));
        answers.put("getAuthStatus", null);
        AuthInteractor.DrmResponse expired = auth.authViaSms("id", "0000");
        assertEquals(AuthInteractor.AuthState.UNAUTHORIZED, expired.getAuthState());
        assertEquals(Integer.valueOf(DrmInteractor.ErrorCode.EXPIRED_SMS_CODE), expired.getCode());

        // a session the library refuses leaves the app signed out whatever the domain says
        answers.put("initDrmLib", new UserMessage(DrmInteractor.ErrorCode.NO_CONNECTION, "offline"));
        answers.put("getAuthStatus", DomainType.DT_CONST);
        assertEquals(AuthInteractor.AuthState.UNAUTHORIZED, auth.createSession().getAuthState());
    }

    @Test
    public void mainDeviceOfTheDomainBecomesTheSignedInController() throws Exception {
        answers.put("getToken", "drm-token");
        answers.put("getDomainCode", "dre-9");
        answers.put("getMainDevice", new DomainDevice("hw", "Hub", true, DeviceStatus.DS_ACTIVE, "", "",
                WatchingDeviceStatus.WDS_ACTIVE, "", "SMH-7", "SH1", DeviceClass.DC_CONTROLLER, DeviceType.DT_ANDROID,
                "", "", "", "", "", "", ""));
        List<Object[]> calls = new ArrayList<>();
        auth.obtainToken((controller, drmId) -> {
            calls.add(new Object[]{controller, drmId});
            return kotlin.Unit.INSTANCE;
        });
        DrmController controller = (DrmController) calls.get(0)[0];
        assertEquals("SMH-7", controller.getControllerId());
        assertEquals("dre-9", controller.getDreId());
        assertEquals("drm-token", controller.getToken());
        assertEquals("SH1", controller.getModel());
        assertEquals(DrmInteractorImpl.Companion.getINSTANCE_ID(), controller.getDomainId());

        // no main device in the domain: the account is still signed in, without a controller
        answers.put("getMainDevice", null);
        calls.clear();
        auth.obtainToken((c, drmId) -> {
            calls.add(new Object[]{c, drmId});
            return kotlin.Unit.INSTANCE;
        });
        assertNull(calls.get(0)[0]);
        assertEquals("dre-9", calls.get(0)[1]);
    }
}
