package com.jalbenia.smarthome.demo;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DemoNativeModelTest {
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private String base;

    @Test
    public void demoControllerServesTheDemoHomeStoresAndPushesStates() throws Exception {
        FileHelperDemo.copyDemoFiles(RuntimeEnvironment.getApplication());
        base = "http://localhost:" + DemoNativeModel.getInstance().getPort() + "/v1.3/smarthome/";

        // the demo home of the data file: rooms with their groups and devices
        JsonArray rooms = call("GET", "get_configuration", null).getAsJsonObject().getAsJsonArray("rooms");
        assertEquals("Living room", rooms.get(0).getAsJsonObject().get("room_name").getAsString());
        assertEquals(2, rooms.get(0).getAsJsonObject().getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("devices").size());

        // what a request stores, the next read returns
        int roomId = call("POST", "rooms", "{\"room_name\":\"Bedroom\",\"rmlt_rmlt_id\":4}").getAsJsonObject().get("room_id").getAsInt();
        call("PUT", "rooms?room_id=" + roomId, "{\"room_name\":\"Guest room\"}");
        assertEquals("Guest room", call("GET", "rooms/" + roomId, null).getAsJsonObject().get("room_name").getAsString());
        call("POST", "scripts/actions", "{\"scrt_scrt_id\":1,\"zcl_zcl_id\":6,\"oppy_key\":1,\"devices\":[3],\"groups\":[]}");
        assertEquals(2, call("GET", "scripts/actions?scrt_id=1", null).getAsJsonArray().size());

        // a state change goes out on sync_statuses and is read back
        try (Response stream = client.newCall(new Request.Builder().url(base + "sync_statuses").build()).execute()) {
            BufferedSource lines = stream.body().source();
            call("POST", "opportunity", "{\"oppy_key\":1,\"zcl_id\":6,\"params\":[],\"devices\":[2],\"groups\":[]}");
            JsonObject change = JsonParser.parseString(lines.readUtf8Line()).getAsJsonObject();
            assertEquals("{\"type\":0,\"object_id\":2,\"zcl_id\":6,\"attr_key\":0,\"num_attr_value\":1,\"str_attr_value\":\"1\"}", change.toString());
        }
        JsonObject onOff = call("GET", "devices?dev_id=2", null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("zcluster").get(0).getAsJsonObject();
        assertEquals("1", onOff.getAsJsonArray("attributes").get(0).getAsJsonObject().get("str_attr_value").getAsString());
        JsonObject event = call("GET", "statistics/event?max_count=1&event_name=User.Device.AddToSmartHome,ZigBee.Device.ChangeAttribute&object_id=2", null)
                .getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("[[\"zcl_id\",{\"val\":6}],[\"attr_key\",{\"val\":0}],[\"str_attr_value\",{\"val\":\"1\"}],[\"num_attr_val\",{\"val\":1}]]",
                event.get("payload").toString());
    }

    private JsonElement call(String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        try (Response response = client.newCall(new Request.Builder().url(base + path).method(method, body).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string());
        }
    }
}
