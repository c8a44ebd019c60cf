// Stand-in for the controller that the native library smh-demo-native-lib runs on the phone in demo mode: an HTTP
// controller on a free loopback port answering the /v1.x/smarthome endpoints of services.IInterfaceTransferAction over
// in-memory state seeded from $HOME/Documents/SMH.PBEDB (res/raw/smh: JSON keyed by endpoint, copied by FileHelperDemo).
// A collection keyed by endpoint stores what POST/PUT/DELETE send and GET returns it; device, group, script and mode
// state changes are pushed on sync_statuses as ChangeObject lines.
package com.jalbenia.smarthome.demo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Supplier;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class DemoController {
    /** the record id of each collection; the query parameter that names a record has the same name */
    private static final Map<String, String> IDS = Map.ofEntries(
            Map.entry("rooms", "room_id"), Map.entry("groupdev", "group_id"), Map.entry("devices", "dev_id"),
            Map.entry("unknown_devices", "undev_id"), Map.entry("update_devices", "dev_id"),
            Map.entry("configure_button", "dev_id"), Map.entry("phone_numbers", "phone_id"),
            Map.entry("mobile_registration", "mobile_id"), Map.entry("mode", "mode_id"), Map.entry("scripts", "scrt_id"),
            Map.entry("scripts/scheduler", "cond_id"), Map.entry("scripts/condition_sensor", "cnsn_id"),
            Map.entry("scripts/actions", "act_id"), Map.entry("statistics/electricity_tariff", "et_id"),
            Map.entry("alice/voice_assistant", "va_pair_id"), Map.entry("statistics/event", "event_id"));
    private static final String END = "";
    private static final long UPDATE_STEP_MS = 1000;
    private static final int VA_PHRASE_SECONDS = 300;
    private static final Random PHRASES = new Random();
    private static final Map<JsonObject, Long> PHRASE_ISSUED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final ScheduledExecutorService UPDATE_CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "smh-demo-updates");
        thread.setDaemon(true);
        return thread;
    });

    private static final List<BlockingQueue<String>> listeners = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static JsonObject seed;
    private static JsonObject data;

    private DemoController() {
    }

    public static synchronized int start() {
        if (server == null) {
            try {
                seed = readDataFile();
                data = seed.deepCopy();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", DemoController::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "smh-demo-controller");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                LanController.start(seed, DemoController::handle); // with -Dstandin.controller=local
            } catch (IOException e) {
                throw new IllegalStateException("demo controller: " + e, e);
            }
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            listeners.forEach(queue -> queue.offer(END));
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject readDataFile() throws IOException {
        // the HOME that FileHelperDemo gives the library (Robolectric keeps no environment: its Os.setenv does nothing)
        String home = RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/" + Locale.getDefault().getDisplayLanguage();
        File file = new File(home, "Documents/SMH.PBEDB");
        String text = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/v1\\.\\d+/smarthome/", "").replaceAll("/$", "");
        if (path.equals("sync_statuses")) {
            stream(exchange);
            return;
        }
        Map<String, List<String>> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8").trim(), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8").trim() : "");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        JsonElement answer;
        synchronized (DemoController.class) {
            answer = answerOn(exchange, () -> answer(exchange.getRequestMethod(), path, query, body));
        }
        byte[] bytes = answer == null || answer.isJsonNull() ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** the answer on the state of the controller whose server the request came to: this one's, or LanController's */
    private static JsonElement answerOn(HttpExchange exchange, Supplier<JsonElement> answer) {
        if (!LanController.serves(exchange)) {
            return answer.get();
        }
        JsonObject ownSeed = seed;
        JsonObject ownData = data;
        seed = LanController.seed;
        data = LanController.data;
        try {
            return answer.get();
        } finally {
            LanController.data = data;
            seed = ownSeed;
            data = ownData;
        }
    }

    /** sync_statuses: one ChangeObject JSON a line, as long as the client reads */
    private static void stream(HttpExchange exchange) throws IOException {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        listeners.add(queue);
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (String line = queue.take(); !END.equals(line); line = queue.take()) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException | IOException e) {
            // the client went away or the controller stopped
        } finally {
            listeners.remove(queue);
        }
    }

    private static void push(int type, JsonElement objectId, Integer zclId, int attrKey, String value) {
        JsonObject change = new JsonObject();
        change.addProperty("type", type);
        change.add("object_id", objectId);
        change.addProperty("zcl_id", zclId);
        change.addProperty("attr_key", attrKey);
        change.addProperty("num_attr_value", 1);
        change.addProperty("str_attr_value", value);
        listeners.forEach(queue -> queue.offer(change.toString()));
        if (type == 0) { // the event log of statistics/event
            JsonObject event = new JsonObject();
            JsonArray records = list("statistics/event");
            event.addProperty("event_id", nextId(records, "event_id"));
            event.addProperty("event_name", "ZigBee.Device.ChangeAttribute");
            event.add("event_date_utc", timestamp(0));
            int offset = data.has("receiver-info") ? data.getAsJsonObject("receiver-info").get("offset").getAsInt() : 0;
            event.add("event_date", timestamp(offset * 3600000L)); // receiver-info offset: hours, as the app reads it
            event.addProperty("timezone_offset", offset);
            event.addProperty("object_type", type);
            event.add("object_id", objectId);
            JsonArray payload = new JsonArray();
            for (String name : new String[]{"zcl_id", "attr_key", "str_attr_value", "num_attr_val"}) {
                JsonArray pair = new JsonArray();
                pair.add(name);
                JsonObject val = new JsonObject();
                val.add("val", change.get(name.equals("num_attr_val") ? "num_attr_value" : name));
                pair.add(val);
                payload.add(pair);
            }
            event.add("payload", payload);
            records.add(event);
        }
    }

    private static JsonObject timestamp(long shift) {
        JsonObject date = new JsonObject();
        date.addProperty("timestamp", System.currentTimeMillis() + shift);
        return date;
    }

    /** the answer to one request: JSON, JsonNull for an empty 200, null for 404 */
    private static JsonElement answer(String method, String path, Map<String, List<String>> query, JsonElement body) {
        boolean get = method.equals("GET");
        switch (path) {
            case "opportunity":
                return opportunity(body.getAsJsonObject());
            case "reset":
                data = seed.deepCopy();
                return JsonNull.INSTANCE;
            case "get_configuration":
                JsonObject configuration = new JsonObject();
                JsonArray groups = withChildren(list("groupdev"), "group_id", "devices", versionClusters(list("devices"), false), "group_group_id");
                configuration.add("rooms", withChildren(list("rooms"), "room_id", "groups", groups, "room_room_id"));
                return configuration;
            case "run_mode/1":
            case "run_mode/0":
                return runMode(path.endsWith("1"), query.get("mode_id").get(0));
            case "scripts/get_scripts":
                JsonArray scripts = withChildren(list("scripts"), "scrt_id", "schedulers", list("scripts/scheduler"), "scrt_scrt_id");
                scripts = withChildren(scripts, "scrt_id", "condition_sensors", list("scripts/condition_sensor"), "scrt_scrt_id");
                JsonObject item = new JsonObject();
                item.add("scr", withChildren(scripts, "scrt_id", "actions", list("scripts/actions"), "scrt_scrt_id"));
                return item;
            case "scripts/get_scripts/used_devices":
            case "scripts/get_scripts/used_recipients":
                return used(query);
            case "alice/voice_assistants":
                return voiceAssistants();
            case "timezone":
                return timezone(method, query, body);
            default:
        }
        if (get && path.equals("mode")) {
            JsonObject modes = new JsonObject();
            modes.add("modes", list("mode"));
            modes.add("current_mode", list("current_mode"));
            return modes;
        }
        if (get && path.equals("statistics/event")) { // the newest max_count events of the names and objects asked
            JsonArray events = crud(method, path, query, body).getAsJsonArray();
            int max = query.containsKey("max_count") ? Integer.parseInt(query.get("max_count").get(0)) : events.size();
            JsonArray newest = new JsonArray();
            for (int i = events.size() - 1; i >= 0 && newest.size() < max; i--) {
                newest.add(events.get(i));
            }
            JsonObject root = new JsonObject();
            root.add("events", newest);
            return root;
        }
        if (get && path.equals("devices")) { // output_clstr=1: the version clusters alone; else the device without them
            return versionClusters(crud(method, path, query, body).getAsJsonArray(), query.containsKey("output_clstr"));
        }
        if (get && path.equals("groupdev")) {
            return withChildren(crud(method, path, query, body).getAsJsonArray(), "group_id", "devices", list("devices"), "group_group_id");
        }
        if (get && path.equals("unknown_devices/1")) { // the app opens the network: the devices waiting to join are found
            join();
        }
        if (method.equals("PUT") && path.equals("devices") && !select(list("unknown_devices"), query, "dev_id").isEmpty()) {
            return adopt(select(list("unknown_devices"), query, "dev_id").get(0), body.getAsJsonObject());
        }
        if (path.matches("unknown_devices/\\d+")) { // GET: the devices found while pairing; DELETE: one of them
            return get ? list("unknown_devices") : crud(method, "unknown_devices", Map.of("undev_id", List.of(path.substring(16))), body);
        }
        if (method.equals("POST") && path.equals("alice/voice_assistant")) {
            return voiceAssistantPhrase(body.getAsJsonObject());
        }
        if (!get && path.equals("update_devices")) { // the app starts (PUT) or cancels (DELETE) a device's update
            return updateDevice(method.equals("PUT"), query.get("dev_id").get(0));
        }
        if (path.matches("rooms/\\d+")) {
            JsonArray rooms = crud(method, "rooms", Map.of("room_id", List.of(path.substring(6))), body).getAsJsonArray();
            return rooms.size() == 0 ? null : rooms.get(0);
        }
        JsonElement answer = crud(method, path, query, body);
        if (path.equals("scripts") && method.equals("PUT") && answer != null && body.getAsJsonObject().has("script_activate")) {
            push(3, answer.getAsJsonObject().get("scrt_id"), null, 0, body.getAsJsonObject().get("script_activate").getAsString());
        }
        return answer;
    }

    /** the devices waiting to join (the data's "joining") join: found, each with a device id and an unknown-device id */
    private static void join() {
        JsonArray found = list("unknown_devices");
        for (JsonElement waiting : list("joining")) {
            JsonArray all = list("devices").deepCopy();
            all.addAll(found);
            JsonObject device = waiting.getAsJsonObject().deepCopy();
            device.addProperty("dev_id", nextId(all, "dev_id"));
            device.addProperty("undev_id", nextId(found, "undev_id"));
            device.addProperty("undev", 1);
            found.add(device);
        }
        data.add("joining", new JsonArray());
    }

    /** a found device that the app adds is one of the devices, with what the app set (its clusters stay its own) */
    private static JsonObject adopt(JsonObject device, JsonObject body) {
        list("unknown_devices").remove(device);
        body.entrySet().stream().filter(e -> !e.getKey().equals("dev_id") && !e.getKey().equals("zcluster"))
                .forEach(e -> device.add(e.getKey(), e.getValue()));
        device.remove("undev_id");
        list("devices").add(device);
        return device;
    }

    /** the zone set (POST timezone {"timezone": hours}) is the one receiver-info reports as its offset */
    private static JsonElement timezone(String method, Map<String, List<String>> query, JsonElement body) {
        if (method.equals("POST") && body.isJsonObject() && body.getAsJsonObject().has("timezone")) {
            JsonObject info = new JsonObject();
            info.add("offset", body.getAsJsonObject().get("timezone"));
            crud("PUT", "receiver-info", Map.of(), info);
        }
        return crud(method, "timezone", query, body);
    }

    /**
     * alice/voice_assistant POST: the pairing of an assistant (by its va_name, a new one gets its ids) gets a new secret
     * phrase, to be said to the assistant within VA_PHRASE_SECONDS (va_status 2, va_token, va_expire_time).
     */
    private static JsonElement voiceAssistantPhrase(JsonObject request) {
        JsonArray records = list("alice/voice_assistant");
        JsonObject assistant = null;
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("va_name").equals(request.get("va_name"))) {
                assistant = record.getAsJsonObject();
            }
        }
        if (assistant == null) {
            assistant = request;
            assistant.addProperty("va_id", nextId(records, "va_id"));
            assistant.addProperty("va_pair_id", String.valueOf(nextId(records, "va_pair_id")));
            records.add(assistant);
        }
        assistant.addProperty("va_status", 2);
        assistant.addProperty("va_token", String.format(Locale.ROOT, "%06d", PHRASES.nextInt(1000000)));
        assistant.addProperty("va_expire_time", VA_PHRASE_SECONDS);
        PHRASE_ISSUED.put(assistant, System.currentTimeMillis());
        return assistant;
    }

    /** alice/voice_assistants: the assistants, with the seconds left of a phrase they wait for */
    private static JsonArray voiceAssistants() {
        JsonArray records = list("alice/voice_assistant");
        records.forEach(record -> countDown(record.getAsJsonObject()));
        return records;
    }

    /** a phrase's seconds left; not said in time, the pairing failed (1) */
    private static void countDown(JsonObject assistant) {
        Long issued = PHRASE_ISSUED.get(assistant);
        if (issued != null && assistant.get("va_status").getAsInt() == 2) {
            long left = VA_PHRASE_SECONDS - (System.currentTimeMillis() - issued) / 1000;
            assistant.addProperty("va_expire_time", Math.max(0, left));
            assistant.addProperty("va_status", left > 0 ? 2 : 1);
        }
    }

    /**
     * The voice assistant's side of the pairing (its cloud tells the controller): a phrase said to the assistant pairs
     * the assistant waiting for it (va_status 3). Called by whoever plays the user speaking to the assistant.
     */
    public static synchronized boolean assistantHeard(String phrase) {
        synchronized (PHRASE_ISSUED) {
            for (JsonObject assistant : PHRASE_ISSUED.keySet()) {
                countDown(assistant);
                if (assistant.get("va_status").getAsInt() == 2 && phrase.equals(assistant.get("va_token").getAsString())) {
                    assistant.addProperty("va_status", 3);
                    assistant.addProperty("va_expire_time", 0);
                    PHRASE_ISSUED.remove(assistant);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * update_devices: a started update downloads the image (status 2), then goes to the device (7, with
     * dev_StatusProgress), then leaves the list, done; a cancel while it downloads makes it available again (1).
     */
    private static JsonElement updateDevice(boolean start, String devId) {
        List<JsonObject> selected = select(list("update_devices"), Map.of("dev_id", List.of(devId)), "dev_id");
        if (selected.isEmpty()) {
            return null;
        }
        JsonObject update = selected.get(0);
        int status = update.get("dev_StatusUpdate").getAsInt();
        if (start && status != 2 && status != 6 && status != 7) {
            update.addProperty("dev_StatusUpdate", 2);
            update.addProperty("dev_StatusProgress", 0);
            JsonArray updates = list("update_devices");
            UPDATE_CLOCK.schedule(() -> advanceUpdate(updates, update), UPDATE_STEP_MS, TimeUnit.MILLISECONDS);
        } else if (!start && status == 2) {
            update.addProperty("dev_StatusUpdate", 1);
        }
        return JsonNull.INSTANCE;
    }

    private static synchronized void advanceUpdate(JsonArray updates, JsonObject update) {
        int status = update.get("dev_StatusUpdate").getAsInt();
        int progress = update.get("dev_StatusProgress").getAsInt();
        if (status == 7 && progress >= 100) {
            updates.remove(update);
            return;
        } else if (status == 7) {
            update.addProperty("dev_StatusProgress", progress + 25);
        } else if (status == 2) {
            update.addProperty("dev_StatusUpdate", 7);
        } else {
            return; // cancelled
        }
        UPDATE_CLOCK.schedule(() -> advanceUpdate(updates, update), UPDATE_STEP_MS, TimeUnit.MILLISECONDS);
    }

    /** what a request stores, the next read returns: a list of records keyed by id, or one object */
    private static JsonElement crud(String method, String key, Map<String, List<String>> query, JsonElement body) {
        JsonElement stored = data.get(key);
        String id = IDS.get(key);
        if (stored == null && id == null || stored != null && stored.isJsonObject()) {
            switch (method) {
                case "GET":
                    return stored == null ? JsonNull.INSTANCE : stored;
                case "DELETE":
                    data.remove(key);
                    return JsonNull.INSTANCE;
                default:
                    JsonObject object = stored == null ? new JsonObject() : stored.getAsJsonObject();
                    if (body.isJsonObject()) {
                        body.getAsJsonObject().entrySet().forEach(e -> object.add(e.getKey(), e.getValue()));
                    }
                    data.add(key, object);
                    return object;
            }
        }
        JsonArray records = list(key);
        List<JsonObject> selected = select(records, query, id);
        switch (method) {
            case "GET":
                JsonArray result = new JsonArray();
                selected.forEach(result::add);
                return result;
            case "POST":
                JsonObject record = body.getAsJsonObject();
                if (id != null && (!record.has(id) || record.get(id).isJsonNull())) {
                    record.addProperty(id, nextId(records, id));
                } else if (id != null) {
                    select(records, Map.of(id, List.of(record.get(id).getAsString())), id).forEach(records::remove);
                }
                records.add(record);
                return record;
            case "PUT":
                if (selected.isEmpty()) {
                    return null;
                }
                for (JsonObject old : selected) {
                    if (body.isJsonObject()) {
                        body.getAsJsonObject().entrySet().stream().filter(e -> !e.getKey().equals(id) && !e.getKey().endsWith("zcluster"))
                                .forEach(e -> old.add(e.getKey(), e.getValue()));
                    }
                }
                return selected.get(0);
            default:
                selected.forEach(records::remove);
                return selected.isEmpty() ? null : JsonNull.INSTANCE;
        }
    }

    private static JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    private static int nextId(JsonArray records, String id) {
        int max = 0;
        for (JsonElement record : records) {
            JsonElement value = record.getAsJsonObject().get(id);
            if (value != null && value.getAsString().matches("\\d+")) {
                max = Math.max(max, value.getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * The records that every query parameter naming one of their fields matches, one of its values or of their comma
     * list (scrt_id also names scrt_scrt_id, dev_id dev_dev_id); parameters that name no field (zcl_attr_const...) are
     * ignored.
     */
    private static List<JsonObject> select(JsonArray records, Map<String, List<String>> query, String id) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, List<String>> param : query.entrySet()) {
                String field = field(records, param.getKey(), id);
                match &= field == null || record.has(field) && String.join(",", param.getValue()).matches(
                        "(.*,)?" + Pattern.quote(record.get(field).getAsString()) + "(,.*)?");
            }
            if (match && inDates(record, query)) {
                selected.add(record);
            }
        }
        return selected;
    }

    private static String field(JsonArray records, String param, String id) {
        String alias = param.replaceFirst("^([a-z]+)_id$", "$1_$1_id");
        for (String field : new String[]{param, alias}) {
            if (field.equals(id)) {
                return field;
            }
            for (JsonElement record : records) {
                if (record.getAsJsonObject().has(field)) {
                    return field;
                }
            }
        }
        return null;
    }

    /** statistics/stat_days: the days between date_begin and date_end */
    private static boolean inDates(JsonObject record, Map<String, List<String>> query) {
        if (!record.has("stat_date")) {
            return true;
        }
        String date = record.get("stat_date").getAsString();
        List<String> begin = query.get("date_begin");
        List<String> end = query.get("date_end");
        return (begin == null || date.compareTo(begin.get(0)) >= 0) && (end == null || date.compareTo(end.get(0)) <= 0);
    }

    /** copies of parents, each with the children whose link field holds its id */
    private static JsonArray withChildren(JsonArray parents, String id, String name, JsonArray children, String link) {
        JsonArray result = new JsonArray();
        for (JsonElement element : parents) {
            JsonObject parent = element.getAsJsonObject().deepCopy();
            JsonArray own = new JsonArray();
            for (JsonElement child : children) {
                if (parent.get(id).equals(child.getAsJsonObject().get(link))) {
                    own.add(child);
                }
            }
            parent.add(name, own);
            result.add(parent);
        }
        return result;
    }

    /**
     * copies of devices with only their version cluster (OTA 25), or with all but that. Basic (0) stays in the device's
     * own list, ahead of its power configuration (1): the app reads the power source before the battery (FrDeviceInfo,
     * IDeviceUpdateModel.checkDeviceState), in the order of the clusters, and adds the version clusters last.
     */
    private static JsonArray versionClusters(JsonArray devices, boolean version) {
        JsonArray result = new JsonArray();
        for (JsonElement element : devices) {
            JsonObject device = element.getAsJsonObject().deepCopy();
            JsonArray clusters = new JsonArray();
            for (JsonElement cluster : device.has("zcluster") ? device.getAsJsonArray("zcluster") : new JsonArray()) {
                int zclId = cluster.getAsJsonObject().get("zcl_id").getAsInt();
                if ((zclId == 25) == version) {
                    clusters.add(cluster);
                }
            }
            device.add("zcluster", clusters);
            result.add(device);
        }
        return result;
    }

    private static JsonElement runMode(boolean on, String modeId) {
        if (select(list("mode"), Map.of("mode_id", List.of(modeId)), "mode_id").isEmpty()) {
            return null;
        }
        JsonArray current = list("current_mode");
        current.remove(new JsonPrimitive(Integer.valueOf(modeId)));
        if (on) {
            current.add(Integer.valueOf(modeId));
        }
        push(4, new JsonPrimitive(Integer.valueOf(modeId)), null, 0, on ? "1" : "0");
        return JsonNull.INSTANCE;
    }

    /** whether a script uses a device or group (actions, sensor conditions) or a phone number (its actions' params) */
    private static JsonElement used(Map<String, List<String>> query) {
        boolean used = false;
        for (Map.Entry<String, List<String>> param : query.entrySet()) {
            String ids = param.getKey().equals("dev_id") ? "devices" : param.getKey().equals("group_id") ? "groups" : "params";
            JsonElement id = JsonParser.parseString(param.getValue().get(0));
            for (JsonElement action : list("scripts/actions")) {
                JsonArray named = action.getAsJsonObject().getAsJsonArray(ids);
                used |= named != null && named.contains(id);
            }
            if (param.getKey().equals("dev_id")) {
                used |= !select(list("scripts/condition_sensor"), query, null).isEmpty();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", used);
        return result;
    }

    /**
     * A ZCL command on devices and groups: the attributes it sets change and go out on sync_statuses.
     * On/Off (6): off, on, toggle; Level (8): move to level (with on/off); Colour (768): move to hue, saturation,
     * hue and saturation, colour temperature (with the colour mode); Identify (3): identify time.
     */
    private static JsonElement opportunity(JsonObject opportunity) {
        int zclId = opportunity.get("zcl_id").getAsInt();
        int key = opportunity.get("oppy_key").getAsInt();
        JsonArray params = opportunity.has("params") ? opportunity.getAsJsonArray("params") : new JsonArray();
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement groupId : opportunity.has("groups") ? opportunity.getAsJsonArray("groups") : new JsonArray()) {
            targets.addAll(select(list("groupdev"), Map.of("group_id", List.of(groupId.getAsString())), "group_id"));
            targets.addAll(select(list("devices"), Map.of("group_group_id", List.of(groupId.getAsString())), "dev_id"));
        }
        for (JsonElement devId : opportunity.has("devices") ? opportunity.getAsJsonArray("devices") : new JsonArray()) {
            targets.addAll(select(list("devices"), Map.of("dev_id", List.of(devId.getAsString())), "dev_id"));
        }
        for (JsonObject target : targets) {
            boolean group = !target.has("dev_id");
            for (JsonElement cluster : target.has(group ? "group_zcluster" : "zcluster")
                    ? target.getAsJsonArray(group ? "group_zcluster" : "zcluster") : new JsonArray()) {
                if (cluster.getAsJsonObject().get("zcl_id").getAsInt() == zclId) {
                    Map<Integer, String> changes = changes(zclId, key, params, cluster.getAsJsonObject());
                    for (Map.Entry<Integer, String> change : changes.entrySet()) {
                        setAttribute(cluster.getAsJsonObject(), change.getKey(), change.getValue());
                        push(group ? 1 : 0, target.get(group ? "group_id" : "dev_id"), zclId, change.getKey(), change.getValue());
                    }
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    private static Map<Integer, String> changes(int zclId, int key, JsonArray params, JsonObject cluster) {
        Map<Integer, String> changes = new HashMap<>();
        String p0 = params.size() > 0 ? params.get(0).getAsString() : null;
        if (zclId == 6 && key <= 2) {
            changes.put(0, key == 2 ? ("1".equals(attribute(cluster, 0)) ? "0" : "1") : String.valueOf(key));
        } else if (zclId == 8 && (key == 0 || key == 4) || zclId == 3 && key == 0) {
            changes.put(0, p0);
        } else if (zclId == 768 && (key == 0 || key == 3 || key == 6)) {
            changes.put(key == 3 ? 1 : 0, p0);
            if (key == 6) {
                changes.put(1, params.get(1).getAsString());
            }
            changes.put(8, "0");
        } else if (zclId == 768 && key == 10) {
            changes.put(7, p0);
            changes.put(8, "2");
        }
        return changes;
    }

    private static String attribute(JsonObject cluster, int attrKey) {
        for (JsonElement attribute : cluster.getAsJsonArray("attributes")) {
            if (attribute.getAsJsonObject().get("attr_key").getAsInt() == attrKey) {
                return attribute.getAsJsonObject().get("str_attr_value").getAsString();
            }
        }
        return null;
    }

    private static void setAttribute(JsonObject cluster, int attrKey, String value) {
        if (!cluster.has("attributes")) {
            cluster.add("attributes", new JsonArray());
        }
        for (JsonElement attribute : cluster.getAsJsonArray("attributes")) {
            if (attribute.getAsJsonObject().get("attr_key").getAsInt() == attrKey) {
                attribute.getAsJsonObject().addProperty("str_attr_value", value);
                attribute.getAsJsonObject().addProperty("num_attr_value", 1);
                return;
            }
        }
        JsonObject attribute = new JsonObject();
        attribute.addProperty("attr_key", attrKey);
        attribute.addProperty("str_attr_value", value);
        attribute.addProperty("num_attr_value", 1);
        cluster.getAsJsonArray("attributes").add(attribute);
    }
}
