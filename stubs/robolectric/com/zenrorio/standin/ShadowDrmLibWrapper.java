// Stand-in for the native DRM sign-in library (drm_native_lib) behind com.zenrorio.walle.DrmLibWrapper's `external`
// functions: a Robolectric shadow (listed in robolectric.properties) that signs accounts of StandinAccounts in and out.
// Like the library, it keeps the signed-in token in the app's DRM storage (MiddlewareWrapper.read/write), answers
// with the codes DrmInteractor.ErrorCode names and refuses a wrong password or code by throwing DrmException.
package com.zenrorio.standin;

import com.zenrorio.walle.DeviceClass;
import com.zenrorio.walle.DeviceInfo;
import com.zenrorio.walle.DeviceStatus;
import com.zenrorio.walle.DeviceType;
import com.zenrorio.walle.DomainDevice;
import com.zenrorio.walle.DrmException;
import com.zenrorio.walle.DrmLibWrapper;
import com.zenrorio.walle.MiddlewareWrapper;
import com.zenrorio.walle.PersonalOfficeInfo;
import com.zenrorio.walle.PhoneMask;
import com.zenrorio.walle.SessionToken;
import com.zenrorio.walle.UserMessage;
import com.zenrorio.walle.WatchingDeviceStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(DrmLibWrapper.class)
public class ShadowDrmLibWrapper {
    // codes of DrmInteractor.ErrorCode
    static final int OK = 13001, NEED_LOGIN = 13002, LOGIN = 5004, INTERNAL_ERROR = 5005,
            NEED_RELOGIN = 3401, NOT_REGISTERED = 3112, WRONG_LOGIN_OR_PASS = 3121, EXPIRED_SMS_CODE = 3115,
            INVALID_SMS_CODE = 3116, MULTIPLE_DEVICE_FOR_PHONE = 3124, NOT_AUTH = 3232;
    static final long SMS_LIFETIME_SECONDS = 120;

    private static final Set<Long> sessions = ConcurrentHashMap.newKeySet();
    private static final String hwId = UUID.randomUUID().toString();
    private static String deviceName = "";
    private static String serverAddress = "";

    @Implementation
    protected static boolean start(long deviceType, String name) {
        deviceName = name;
        return true;
    }

    @Implementation
    protected static void finish() {
        sessions.clear();
    }

    @Implementation
    protected static void reset() {
        sessions.clear();
    }

    @Implementation
    protected static String getDrmVersion() {
        return "standin";
    }

    @Implementation
    protected static void setServerAddress(long type, String address, long zone) {
        serverAddress = address;
    }

    @Implementation
    protected static void setLanguage(long language) {
    }

    @Implementation
    protected static void setUserAgent(String userAgent) {
    }

    @Implementation
    protected static String getHwId() {
        return hwId;
    }

    @Implementation
    protected static DeviceInfo getDeviceInfo(long instance) {
        return new DeviceInfo(deviceName);
    }

    @Implementation
    protected static UserMessage createSession(long type, int key, long instance, String appVersion) {
        sessions.add(instance);
        return signedIn(instance) != null ? new UserMessage(OK, "") : new UserMessage(NEED_LOGIN, "");
    }

    @Implementation
    protected static boolean deinit(long instance) {
        return sessions.remove(instance);
    }

    @Implementation
    protected static UserMessage loginPass(long instance, String login, String pass) throws DrmException {
        StandinAccounts.Account account = one(instance, login);
        if (!account.password.equals(pass)) throw new DrmException("Wrong login or password", WRONG_LOGIN_OR_PASS);
        return signIn(instance, account);
    }

    @Implementation
    protected static PhoneMask requestPhoneMask(long instance, String login) throws DrmException {
        StandinAccounts.Account account = one(instance, login);
        StandinAccounts.sendCode(account.phone, SMS_LIFETIME_SECONDS);
        String mask = account.phone.replaceAll("\\d(?=\\d{2})", "*");
        return new PhoneMask(mask, SMS_LIFETIME_SECONDS, "Code sent to " + mask);
    }

    @Implementation
    protected static UserMessage loginSms(long instance, String login, String sms) throws DrmException {
        StandinAccounts.Account account = one(instance, login);
        switch (StandinAccounts.checkCode(account.phone, sms)) {
            case 0:
                return signIn(instance, account);
            case 1:
                throw new DrmException("Wrong code", INVALID_SMS_CODE);
            default:
                throw new DrmException("The code has expired", EXPIRED_SMS_CODE);
        }
    }

    @Implementation
    protected static UserMessage loginToken(long instance, String token) throws DrmException {
        session(instance);
        StandinAccounts.Account account = StandinAccounts.byToken(token);
        if (account == null) throw new DrmException("Sign in again", NEED_RELOGIN);
        MiddlewareWrapper.write((int) instance, token.getBytes(StandardCharsets.UTF_8));
        return new UserMessage(LOGIN, "");
    }

    @Implementation
    protected static void logout(long instance) throws DrmException {
        session(instance);
        StandinAccounts.revokeToken(storedToken(instance));
        MiddlewareWrapper.write((int) instance, new byte[0]);
    }

    @Implementation
    protected static int getDomainType(long instance) {
        // DomainType: DT_UNKNOWN, DT_CONST (signed in), DT_TEMP (anonymous session)
        if (!sessions.contains(instance)) return 0;
        return signedIn(instance) != null ? 1 : 2;
    }

    @Implementation
    protected static String getDrmToken(long instance) throws DrmException {
        account(instance);
        return storedToken(instance);
    }

    @Implementation
    protected static String getDomainCode(long instance) throws DrmException {
        return account(instance).login;
    }

    @Implementation
    protected static String getCustomerId(long instance) throws DrmException {
        return String.valueOf(account(instance).id);
    }

    @Implementation
    protected static SessionToken getSessionToken(long instance) throws DrmException {
        account(instance);
        return new SessionToken("token", storedToken(instance));
    }

    @Implementation
    protected static Map<String, String> getHeaders(long instance) throws DrmException {
        Map<String, String> headers = getHeadersAnonymous();
        headers.put("Authorization", "Bearer " + getDrmToken(instance));
        return headers;
    }

    @Implementation
    protected static Map<String, String> getHeadersAnonymous() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Hw-Id", hwId);
        return headers;
    }

    @Implementation
    protected static PersonalOfficeInfo getPersonalOfficeToken(long instance) throws DrmException {
        return personalOffice(account(instance));
    }

    @Implementation
    protected static PersonalOfficeInfo getPersonalOfficeTokenByLogin(long instance, String login, String pass) throws DrmException {
        StandinAccounts.Account account = one(instance, login);
        if (!account.password.equals(pass)) throw new DrmException("Wrong login or password", WRONG_LOGIN_OR_PASS);
        return personalOffice(account);
    }

    @Implementation
    protected static List<DomainDevice> getDomainDevices(long instance) throws DrmException {
        List<DomainDevice> devices = new ArrayList<>();
        for (StandinAccounts.Controller c : account(instance).controllers) {
            String added = date(c.added);
            devices.add(new DomainDevice(c.serial, c.model, devices.isEmpty(), DeviceStatus.DS_ACTIVE, added, added,
                    WatchingDeviceStatus.WDS_ACTIVE, added, c.serial, c.model, DeviceClass.DC_CONTROLLER,
                    DeviceType.values()[0], "", "standin", "", "", "", "", ""));
        }
        return devices;
    }

    // --- helpers

    private static void session(long instance) throws DrmException {
        if (!sessions.contains(instance)) throw new DrmException("No session", INTERNAL_ERROR);
    }

    private static StandinAccounts.Account one(long instance, String login) throws DrmException {
        session(instance);
        List<StandinAccounts.Account> found = StandinAccounts.find(login);
        if (found.isEmpty()) throw new DrmException("Not registered: " + login, NOT_REGISTERED);
        if (found.size() > 1) throw new DrmException("Several accounts have this phone", MULTIPLE_DEVICE_FOR_PHONE);
        return found.get(0);
    }

    private static UserMessage signIn(long instance, StandinAccounts.Account account) {
        StandinAccounts.revokeToken(storedToken(instance));
        String token = StandinAccounts.issueToken(account);
        MiddlewareWrapper.write((int) instance, token.getBytes(StandardCharsets.UTF_8));
        return new UserMessage(LOGIN, "");
    }

    private static String storedToken(long instance) {
        return new String(MiddlewareWrapper.read((int) instance), StandardCharsets.UTF_8);
    }

    private static StandinAccounts.Account signedIn(long instance) {
        return StandinAccounts.byToken(storedToken(instance));
    }

    private static StandinAccounts.Account account(long instance) throws DrmException {
        session(instance);
        StandinAccounts.Account account = signedIn(instance);
        if (account == null) throw new DrmException("Not signed in", NOT_AUTH);
        return account;
    }

    private static PersonalOfficeInfo personalOffice(StandinAccounts.Account account) {
        long now = System.currentTimeMillis();
        return new PersonalOfficeInfo(String.valueOf(account.id), StandinAccounts.issueToken(account),
                date(now + 24L * 3600 * 1000), date(now));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }
}
