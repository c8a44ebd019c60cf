package com.zenrorio.standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The cloud stand-in over HTTPS with OkHttp, as the app reaches it: what a request stores comes back. */
@RunWith(RobolectricTestRunner.class)
public class CloudStandinTest {
    private final OkHttpClient client = new OkHttpClient();
    private HttpServer controller; // where the account's controller listens
    private String cloud;

    @Before
    public void setUp() throws Exception {
        StandinAccounts.reset();
        cloud = "https://" + CloudStandin.address();
        controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        controller.createContext("/", ex -> {
            byte[] answer = (ex.getRequestMethod() + " " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        controller.start();
    }

    @After
    public void tearDown() {
        controller.stop(0);
    }

    @Test
    public void accountDomainControllerAndRemoteConnection() throws Exception {
        // a new account is activated with the code sent to its phone, then signs in
        assertEquals(200, call("POST", "/v1/account", "{\"name\":\"+79005550011\",\"credentials\":{\"phone\":\"+79005550011\",\"password\":\"pw\"}}", null).code());
        assertEquals(401, call("POST", "/v1/token/issue", "{\"credentials\":{\"phone\":\"+79005550011\",\"password\":\"pw\"}}", null).code());
        String code = StandinAccounts.lastCode("+79005550011");
        assertEquals(204, call("POST", "/v1/account/activate", "{\"credentials\":{\"phone\":\"+79005550011\"},\"activationCode\":\"" + code + "\"}", null).code());
        assertEquals(401, call("POST", "/v1/token/issue", "{\"credentials\":{\"phone\":\"+79005550011\",\"password\":\"bad\"}}", null).code());
        JsonObject tokens = json(call("POST", "/v1/token/issue", "{\"credentials\":{\"phone\":\"+79005550011\",\"password\":\"pw\"}}", null));
        String bearer = "Bearer " + tokens.get("accessToken").getAsString();

        // a domain and a controller stored by requests come back
        long domain = json(call("POST", "/v1/my/domain", "{\"name\":\"Home\"}", bearer)).get("id").getAsLong();
        assertEquals(204, call("PUT", "/v1/my/domain/" + domain, "{\"name\":\"Dacha\"}", bearer).code());
        String added = "{\"controllers\":[{\"serial\":\"SMH-7\",\"ip\":\"" + InetAddress.getLoopbackAddress().getHostAddress()
                + "\",\"port\":\"" + controller.getAddress().getPort() + "\"}]}";
        String controllerId = json(call("POST", "/v1/my/domain/" + domain + "/controller", added, bearer))
                .getAsJsonArray("controllers").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject account = json(call("GET", "/v1/my/account", null, bearer));
        JsonObject stored = account.getAsJsonArray("domains").get(0).getAsJsonObject();
        assertEquals("Dacha", stored.get("name").getAsString());
        assertEquals("SMH-7", stored.getAsJsonArray("controllers").get(0).getAsJsonObject().get("serial").getAsString());
        assertEquals("+79005550011", stored.getAsJsonObject("owner").getAsJsonObject("credentials").get("phone").getAsString());

        // an invite brings a guest in, for the access time the owner chose
        String invite = json(call("POST", "/v1/my/domain/" + domain + "/invite/request-code", "{\"name\":\"Guest\",\"expiresIn\":86400,\"accessExpiresIn\":300}", bearer)).get("id").getAsString();
        StandinAccounts.add("", "gpw", "+79005550022");
        String guest = "Bearer " + json(call("POST", "/v1/token/issue", "{\"credentials\":{\"phone\":\"+79005550022\",\"password\":\"gpw\"}}", null)).get("accessToken").getAsString();
        assertEquals(0, json(call("GET", "/v1/my/account", null, guest)).getAsJsonArray("domains").size());
        JsonObject joined = json(call("POST", "/v1/my/account/invite", "{\"id\":\"" + invite + "\"}", guest));
        assertEquals(domain, joined.get("id").getAsLong());
        assertEquals(true, joined.getAsJsonArray("guests").get(0).getAsJsonObject().has("accessExpiresAt"));
        assertEquals(404, call("POST", "/v1/my/account/invite", "{\"id\":\"" + invite + "\"}", guest).code()); // used up
        assertEquals(403, call("PUT", "/v1/my/domain/" + domain, "{\"name\":\"Mine\"}", guest).code());

        // remote connection: the cloud account's token and X-Controller-Id reach that controller
        Request remote = new Request.Builder().url(cloud + "/v1.3/smarthome/devices").header("Authorization", bearer)
                .header("X-Controller-Id", controllerId).build();
        assertEquals("GET /v1.3/smarthome/devices", client.newCall(remote).execute().body().string());

        // a DRM sign-in's controller is reached with "api:<DRM token>"
        StandinAccounts.Account drm = StandinAccounts.add("100200300", "secret", "+79001234567");
        StandinAccounts.addController(drm, "SMH-1", "SMH", "localhost:" + controller.getAddress().getPort());
        String basic = Credentials.basic("api", StandinAccounts.issueToken(drm));
        assertEquals("POST /v1.3/smarthome/rooms", call("POST", "/v1.3/smarthome/rooms", "{}", basic).body().string());
        assertEquals(401, call("GET", "/v1.3/smarthome/rooms", null, Credentials.basic("api", "nope")).code());
    }

    private Response call(String method, String path, String body, String authorization) throws Exception {
        Request.Builder request = new Request.Builder().url(cloud + path)
                .method(method, body == null ? null : RequestBody.create(body, MediaType.get("application/json")));
        if (authorization != null) request.header("Authorization", authorization);
        return client.newCall(request.build()).execute();
    }

    private static JsonObject json(Response response) throws Exception {
        assertEquals(200, response.code());
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
}
