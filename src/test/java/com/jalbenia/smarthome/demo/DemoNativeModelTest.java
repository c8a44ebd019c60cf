package com.jalbenia.smarthome.demo;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.services.IInterfaceTransferAction;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The demo controller through the app's own Retrofit interface: what the app stores it reads back, a state change is pushed and logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DemoNativeModelTest {

    @Test
    public void demoControllerStoresWhatTheAppSendsAndPushesStates() throws Exception {
        FileHelperDemo.copyDemoFiles(RuntimeEnvironment.getApplication());
        String base = "http://localhost:" + DemoNativeModel.getInstance().getPort() + "/";
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        IInterfaceTransferAction api = new Retrofit.Builder().baseUrl(base).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(IInterfaceTransferAction.class);

        // PUT merges into the stored record, the next read returns it
        Room rename = new Room();
        rename.setRoomName("Guest room");
        api.updateRoom(1, rename).blockingFirst();
        Room room = api.getInformationAboutRoom(1).blockingFirst().body();
        assertEquals("Guest room", room.getRoomName());
        assertEquals("1", room.getRmltRmltId());
        ActionTransfer action = new ActionTransfer();
        action.setScrtScrtId(1);
        action.setZclZclId(6);
        action.setOppyKey(1);
        action.setDevices(Collections.singletonList(3));
        action.setGroups(Collections.emptyList());
        api.setActionForScripts(action).blockingFirst();
        assertEquals(2, api.getActionForScripts(1).blockingFirst().body().size());

        // a device switched on goes out on sync_statuses and into the event log
        try (Response stream = client.newCall(new Request.Builder().url(base + "v1.3/smarthome/sync_statuses").build()).execute()) {
            BufferedSource lines = stream.body().source();
            Opportunity on = Opportunity.getInstance();
            on.setZclId(6);
            on.setOppyKey(1);
            on.setParams();
            on.setDevices(2);
            on.setGroups();
            assertEquals(200, api.postOpportunity(on).blockingFirst().code());
            JsonObject change = JsonParser.parseString(lines.readUtf8Line()).getAsJsonObject();
            assertEquals("{\"type\":0,\"object_id\":2,\"zcl_id\":6,\"attr_key\":0,\"num_attr_value\":1,\"str_attr_value\":\"1\"}", change.toString());
        }
        StatisticsEventTransfer event = api.getStatistics((Long) null, null, 1, "ZigBee.Device.ChangeAttribute", null, 2)
                .blockingFirst().body().getStatisticsEventList().get(0);
        assertEquals(Arrays.asList("str_attr_value", Collections.singletonMap("val", "1")), event.getPayload().get(2));
    }
}
