// Stand-in (test/run scaffolding, not app code) for the accounts that the maker's sign-in services hold: the DRM
// sign-in library (ShadowDrmLibWrapper) and the cloud (CloudStandin) both check against this in-memory store.
// Seeded by the test (add/addController) or by the setting -Dstandin.accounts=LOGIN:PASSWORD:PHONE[:SERIAL[:MODEL[:HOST:PORT]]],...
package com.zenrorio.standin;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandinAccounts {

    public static final class Controller {
        public final String serial;
        public final String model;
        public final String address; // host:port of the controller, where the cloud forwards remote requests
        public final long added = System.currentTimeMillis();

        Controller(String serial, String model, String address) {
            this.serial = serial;
            this.model = model;
            this.address = address;
        }
    }

    public static final class Account {
        public final long id;
        public String login;    // the DRM id (domain code); empty for cloud accounts created by e-mail/phone
        public String password;
        public String phone;
        public String email;
        public boolean active;
        public final List<Controller> controllers = new ArrayList<>();

        Account(long id) {
            this.id = id;
        }
    }

    private static final SecureRandom random = new SecureRandom();
    private static final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> smsOutbox = new ConcurrentHashMap<>(); // phone or e-mail -> last code
    private static final Map<String, Long> smsExpiry = new ConcurrentHashMap<>();
    private static long nextId = 1;

    static {
        reset();
    }

    private StandinAccounts() {
    }

    /** Forgets everything (the cloud's domains too) and loads the accounts of the setting standin.accounts again. */
    public static synchronized void reset() {
        CloudStandin.reset();
        accounts.clear();
        tokens.clear();
        smsOutbox.clear();
        smsExpiry.clear();
        nextId = 1;
        String seed = System.getProperty("standin.accounts", "");
        for (String entry : seed.split(",")) {
            String[] p = entry.trim().split(":");
            if (p.length < 3) continue;
            Account account = add(p[0], p[1], p[2]);
            if (p.length > 3) addController(account, p[3], p.length > 4 ? p[4] : "", p.length > 6 ? p[5] + ":" + p[6] : "");
        }
    }

    public static synchronized Account add(String login, String password, String phone) {
        Account account = new Account(nextId++);
        account.login = login;
        account.password = password;
        account.phone = phone;
        account.active = true;
        accounts.put(account.id, account);
        return account;
    }

    public static synchronized Account create(String email, String phone, String password) {
        Account account = add("", password, phone);
        account.email = email;
        account.active = false;
        return account;
    }

    public static Controller addController(Account account, String serial, String model, String address) {
        Controller controller = new Controller(serial, model, address);
        account.controllers.add(controller);
        return controller;
    }

    public static Account byId(long id) {
        return accounts.get(id);
    }

    /** Accounts whose DRM login, phone or e-mail is the given one (a phone may belong to several). */
    public static List<Account> find(String login) {
        List<Account> result = new ArrayList<>();
        if (login == null || login.isEmpty()) return result;
        for (Account account : accounts.values()) {
            if (login.equals(account.login) || login.equals(account.email) || samePhone(login, account.phone)) {
                result.add(account);
            }
        }
        return result;
    }

    /** The national number (last 10 digits): the sign-in screens send it without the "+7" they show. */
    private static boolean samePhone(String a, String b) {
        String x = a == null ? "" : a.replaceAll("\\D", ""), y = b == null ? "" : b.replaceAll("\\D", "");
        return x.length() >= 10 && y.length() >= 10 && x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
    }

    public static String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public static Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public static void revokeToken(String token) {
        if (token != null) tokens.remove(token);
    }

    /** "Sends" a one-time code to the phone or e-mail: the stand-in's outbox keeps it and the log shows it. */
    public static String sendCode(String to, long lifetimeSeconds) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsOutbox.put(to, code);
        smsExpiry.put(to, System.currentTimeMillis() + lifetimeSeconds * 1000);
        Log.i("standin", "code to " + to + ": " + code);
        return code;
    }

    /** The last code sent to the phone or e-mail (what its owner would read), or null. */
    public static String lastCode(String to) {
        return smsOutbox.get(to);
    }

    /** 0 if the code is right (and uses it up), 1 if wrong, 2 if none was sent or it expired. */
    public static int checkCode(String to, String code) {
        String sent = smsOutbox.get(to);
        if (sent == null || smsExpiry.get(to) < System.currentTimeMillis()) return 2;
        if (!sent.equals(code)) return 1;
        smsOutbox.remove(to);
        return 0;
    }

    public static List<Account> all() {
        return new ArrayList<>(accounts.values());
    }
}
