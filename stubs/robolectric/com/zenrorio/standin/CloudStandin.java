// Stand-in for the maker's cloud (the hosts of com.jalbenia.authorization.*.utils.ZoneHelper): a local HTTPS server on
// this machine (JDK HttpsServer with the certificate for "localhost" of stubs/robolectric/cloud-standin.p12, which only
// the test JVM trusts) over in-memory state: accounts and their tokens (StandinAccounts), domains, invites, and the remote
// connection, which forwards a controller request to the address of the account's controller.
// Started by the ZoneHelper shadows when the setting -Dstandin.cloud=local is on.
package com.zenrorio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudStandin {
    static final long CODE_LIFETIME_SECONDS = 120;

    static final class Domain {
        long id;
        String name;
        long owner;
        final Map<Long, Long> guests = new LinkedHashMap<>(); // account -> access end (ms), 0 for no end
        final List<JsonObject> controllers = new ArrayList<>();
    }

    private static HttpsServer server;
    private static final Map<Long, Domain> domains = new LinkedHashMap<>();
    private static final Map<String, Long> refreshTokens = new HashMap<>();
    private static final Map<String, JsonObject> invites = new HashMap<>(); // invite id -> invite (with its domain)
    private static long nextId = 1;

    private CloudStandin() {
    }

    /** host:port of the running stand-in (started on first use). */
    public static synchronized String address() throws Exception {
        if (server == null) start();
        return "localhost:" + server.getAddress().getPort();
    }

    public static synchronized void reset() {
        domains.clear();
        refreshTokens.clear();
        invites.clear();
    }

    /** The names of the domains the account of this e-mail or phone owns or is a guest of. */
    public static synchronized List<String> domainNames(String identity) {
        List<String> names = new ArrayList<>();
        for (StandinAccounts.Account account : StandinAccounts.find(identity)) {
            for (Domain d : domains.values()) if (member(d, account)) names.add(d.name);
        }
        return names;
    }

    /** A controller at this loopback port joins the cloud in the named domain (as a controller set up by its owner does). */
    public static synchronized void addController(String domainName, String serial, String model, int port) {
        JsonObject controller = new JsonObject();
        controller.addProperty("serial", serial);
        controller.addProperty("model", model);
        controller.addProperty("ip", "127.0.0.1");
        controller.addProperty("port", port);
        controller.addProperty("verified", true);
        for (Domain d : domains.values()) if (d.name.equals(domainName)) addController(d, controller);
    }

    private static void start() throws Exception {
        server = localhostServer("cloud-standin", CloudStandin::handle);
    }

    /** An HTTPS server on a free localhost port, started, with the localhost key of the stand-ins. */
    static HttpsServer localhostServer(String name, HttpHandler handler) throws Exception {
        // stubs/robolectric/cloud-standin.p12: a key and certificate for "localhost" made once with the JDK's keytool;
        // the test JVM trusts it (-Djavax.net.ssl.trustStore=<that file> in the surefire argLine), nothing else does
        String file = System.getProperty("javax.net.ssl.trustStore", "stubs/robolectric/cloud-standin.p12");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex) {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/v1/")) {
                forward(ex, raw);
                return;
            }
            JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            Object[] answer;
            synchronized (CloudStandin.class) {
                answer = route(method, path, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
            send(ex, (Integer) answer[0], answer[1] == null ? null : answer[1].toString());
        } catch (Exception e) {
            send(ex, 500, error(String.valueOf(e)).toString());
        }
    }

    // --- the account/domain API (com.jalbenia.authorization.horizont.rest.IInterfaceTransferAction)

    private static Object[] route(String method, String path, JsonObject body, String authorization) {
        String request = method + " " + path;
        Matcher m;
        if (request.equals("POST /v1/account/check-identity")) {
            JsonObject result = new JsonObject();
            result.addProperty("available", StandinAccounts.find(identity(body)).isEmpty());
            return ok(result);
        }
        if (request.equals("POST /v1/account")) {
            JsonObject credentials = body.getAsJsonObject("credentials");
            String identity = identity(credentials);
            if (!StandinAccounts.find(identity).isEmpty()) return answer(409, error("Account exists"));
            StandinAccounts.Account account = StandinAccounts.create(str(credentials, "email"), str(credentials, "phone"), str(credentials, "password"));
            JsonObject result = new JsonObject();
            result.add("account", account(account, false));
            result.add("activationDetails", sendCode(identity));
            return ok(result);
        }
        if (request.equals("POST /v1/account/activate/request-code")) {
            if (StandinAccounts.find(identity(body)).isEmpty()) return answer(404, error("No such account"));
            return ok(sendCode(identity(body)));
        }
        if (request.equals("POST /v1/account/activate")) {
            JsonObject credentials = body.has("credentials") ? body.getAsJsonObject("credentials") : body;
            List<StandinAccounts.Account> found = StandinAccounts.find(identity(credentials));
            String code = str(body, "activationCode").isEmpty() ? str(credentials, "activationCode") : str(body, "activationCode");
            if (found.isEmpty() || StandinAccounts.checkCode(identity(credentials), code) != 0) return answer(400, error("Wrong code"));
            found.get(0).active = true;
            return answer(204, null);
        }
        if (request.equals("POST /v1/token/issue")) {
            JsonObject credentials = body.getAsJsonObject("credentials");
            List<StandinAccounts.Account> found = StandinAccounts.find(identity(credentials));
            if (found.isEmpty()) return answer(401, error("Wrong login or password"));
            StandinAccounts.Account account = found.get(0);
            if (credentials.has("activationCode")) {
                if (StandinAccounts.checkCode(identity(credentials), str(credentials, "activationCode")) != 0) return answer(401, error("Wrong code"));
                account.active = true;
            } else if (!account.active || !account.password.equals(str(credentials, "password"))) {
                return answer(401, error("Wrong login or password"));
            }
            return ok(tokens(account));
        }
        if (request.equals("POST /v1/token/refresh")) {
            Long id = refreshTokens.remove(str(body, "refreshToken"));
            if (id == null) return answer(401, error("Sign in again"));
            return ok(tokens(StandinAccounts.byId(id)));
        }

        StandinAccounts.Account me = bearer(authorization);
        if (me == null) return answer(401, error("Not authorized"));
        if (request.equals("GET /v1/my/account")) return ok(account(me, true));
        if (request.equals("PUT /v1/my/account/password")) {
            me.password = str(body, "password");
            return answer(204, null);
        }
        if (request.equals("GET /v1/my/domain")) {
            JsonArray result = new JsonArray();
            for (Domain d : domains.values()) if (member(d, me)) result.add(domain(d));
            return ok(result);
        }
        if (request.equals("POST /v1/my/domain")) {
            Domain d = new Domain();
            d.id = nextId++;
            d.name = str(body, "name");
            d.owner = me.id;
            if (body.has("controllers")) for (JsonElement c : body.getAsJsonArray("controllers")) addController(d, c.getAsJsonObject());
            domains.put(d.id, d);
            return ok(domain(d));
        }
        if (request.equals("POST /v1/my/account/invite")) {
            JsonObject invite = invites.remove(str(body, "id"));
            long now = System.currentTimeMillis();
            if (invite == null || invite.get("expiresAt").getAsLong() < now || !domains.containsKey(invite.get("domain").getAsLong())) {
                return answer(404, error("No such invite"));
            }
            Domain d = domains.get(invite.get("domain").getAsLong());
            d.guests.put(me.id, invite.has("accessExpiresIn") ? now + invite.get("accessExpiresIn").getAsLong() * 1000 : 0L);
            return ok(domain(d));
        }
        if ((m = match("(\\w+) /v1/my/account/domain/(\\d+)", request)) != null && m.group(1).equals("DELETE")) {
            Domain d = domains.get(Long.parseLong(m.group(2)));
            if (d == null || d.guests.remove(me.id) == null) return answer(404, error("No such domain"));
            return answer(204, null);
        }
        if ((m = match("(\\w+) /v1/my/domain/(\\d+)(/.*)?", request)) == null) return answer(404, error("No such endpoint"));
        Domain d = domains.get(Long.parseLong(m.group(2)));
        if (d == null || !member(d, me)) return answer(404, error("No such domain"));
        String rest = m.group(3) == null ? "" : m.group(3);
        String verb = m.group(1);
        if (rest.isEmpty() && verb.equals("GET")) return ok(domain(d));
        if (d.owner != me.id) return answer(403, error("Only the owner may change the domain"));
        if (rest.isEmpty() && verb.equals("PUT")) {
            d.name = str(body, "name");
            return answer(204, null);
        }
        if (rest.isEmpty() && verb.equals("DELETE")) {
            domains.remove(d.id);
            return answer(204, null);
        }
        if (rest.equals("/controller") && verb.equals("POST")) {
            JsonObject result = new JsonObject();
            JsonArray added = new JsonArray();
            for (JsonElement c : body.getAsJsonArray("controllers")) added.add(addController(d, c.getAsJsonObject()));
            result.add("controllers", added);
            return ok(result);
        }
        if ((m = match("/controller/(.+)", rest)) != null && verb.equals("DELETE")) {
            String controllerId = m.group(1);
            return d.controllers.removeIf(c -> str(c, "id").equals(controllerId)) ? answer(204, null) : answer(404, error("No such controller"));
        }
        if ((m = match("/account/(\\d+)", rest)) != null && verb.equals("DELETE")) {
            return d.guests.remove(Long.parseLong(m.group(1))) != null ? answer(204, null) : answer(404, error("No such account"));
        }
        if (rest.equals("/invite/request-code") && verb.equals("POST")) {
            String id = UUID.randomUUID().toString();
            body.addProperty("id", id);
            JsonObject invite = body.deepCopy();
            invite.addProperty("domain", d.id);
            invite.addProperty("expiresAt", System.currentTimeMillis() + (body.has("expiresIn") ? body.get("expiresIn").getAsLong() * 1000 : 86400000L));
            invites.put(id, invite);
            return ok(body);
        }
        if (rest.equals("/verify/request-code") && verb.equals("POST")) {
            JsonObject result = new JsonObject();
            result.addProperty("code", StandinAccounts.sendCode("domain " + d.id, CODE_LIFETIME_SECONDS));
            return ok(result);
        }
        return answer(404, error("No such endpoint"));
    }

    private static JsonObject addController(Domain d, JsonObject controller) {
        for (JsonObject known : d.controllers) if (str(known, "serial").equals(str(controller, "serial"))) return known; // once per domain
        JsonObject c = controller.deepCopy();
        c.addProperty("id", String.valueOf(nextId++));
        if (!c.has("verified")) c.addProperty("verified", false); // not verified until its owner verifies it
        d.controllers.add(c);
        return c;
    }

    private static boolean member(Domain d, StandinAccounts.Account account) {
        Long end = d.guests.get(account.id);
        return d.owner == account.id || (end != null && (end == 0 || end > System.currentTimeMillis()));
    }

    private static JsonObject tokens(StandinAccounts.Account account) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, account.id);
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", StandinAccounts.issueToken(account));
        result.addProperty("refreshToken", refresh);
        result.addProperty("expiresIn", 3600);
        return result;
    }

    private static JsonObject sendCode(String identity) {
        StandinAccounts.sendCode(identity, CODE_LIFETIME_SECONDS);
        JsonObject details = new JsonObject();
        details.addProperty("expiresIn", CODE_LIFETIME_SECONDS);
        return details;
    }

    private static JsonObject account(StandinAccounts.Account account, boolean withDomains) {
        JsonObject result = new JsonObject();
        result.addProperty("id", String.valueOf(account.id));
        result.addProperty("name", account.email != null && !account.email.isEmpty() ? account.email : account.phone);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("phone", account.phone);
        credentials.addProperty("email", account.email);
        result.add("credentials", credentials);
        if (withDomains) {
            JsonArray list = new JsonArray();
            for (Domain d : domains.values()) if (member(d, account)) list.add(domain(d));
            result.add("domains", list);
        }
        return result;
    }

    private static JsonObject domain(Domain d) {
        JsonObject result = new JsonObject();
        result.addProperty("id", d.id);
        result.addProperty("name", d.name);
        result.add("owner", account(StandinAccounts.byId(d.owner), false));
        JsonArray guests = new JsonArray();
        d.guests.forEach((id, end) -> {
            JsonObject guest = account(StandinAccounts.byId(id), false);
            if (end != 0) guest.addProperty("accessExpiresAt", date(end));
            guests.add(guest);
        });
        result.add("guests", guests);
        JsonArray controllers = new JsonArray();
        d.controllers.forEach(controllers::add);
        result.add("controllers", controllers);
        return result;
    }

    // --- the remote connection: a controller request with the account's token goes on to the controller

    private static void forward(HttpExchange ex, byte[] body) throws Exception {
        String authorization = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String controllerId = ex.getRequestHeaders().getFirst("X-Controller-Id");
        String target = null;
        StandinAccounts.Account account = null;
        if (authorization.startsWith("Basic ")) { // the DRM sign-in: api:<DRM token>
            String[] user = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            account = user.length == 2 ? StandinAccounts.byToken(user[1]) : null;
            if (account != null && !account.controllers.isEmpty()) target = account.controllers.get(0).address;
        } else if ((account = bearer(authorization)) != null && controllerId != null) { // the cloud account
            synchronized (CloudStandin.class) {
                for (Domain d : domains.values()) {
                    if (!member(d, account)) continue;
                    for (JsonObject c : d.controllers) {
                        if (str(c, "id").equals(controllerId)) target = str(c, "ip") + ":" + str(c, "port");
                    }
                }
            }
        }
        if (account == null) {
            send(ex, 401, error("Not authorized").toString());
            return;
        }
        if (target == null || target.isEmpty() || target.equals(":")) {
            send(ex, 404, error("The controller is not connected to the cloud").toString());
            return;
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + target + ex.getRequestURI()).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null) c.setRequestProperty("Content-Type", type);
        if (body.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        if (c.getContentType() != null) ex.getResponseHeaders().set("Content-Type", c.getContentType());
        // passed on as it comes: sync_statuses is a stream of lines that lasts while the app listens
        ex.sendResponseHeaders(code, in == null || code == 204 ? -1 : 0);
        try (OutputStream out = ex.getResponseBody()) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } finally {
            c.disconnect();
            ex.close();
        }
    }

    // --- helpers

    private static StandinAccounts.Account bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? StandinAccounts.byToken(authorization.substring(7)) : null;
    }

    private static String identity(JsonObject o) {
        return str(o, "email").isEmpty() ? str(o, "phone") : str(o, "email");
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    private static String date(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US).format(new java.util.Date(millis));
    }

    private static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    private static JsonObject error(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        return result;
    }

    private static Object[] ok(JsonElement body) {
        return answer(200, body);
    }

    private static Object[] answer(int code, JsonElement body) {
        return new Object[]{code, body};
    }

    private static void send(HttpExchange ex, int code, String body) {
        try {
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }
}
