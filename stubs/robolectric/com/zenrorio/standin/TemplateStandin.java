// Stand-in for the maker's script-template update server (scripts.utils.TemplateConstants, the preset that
// ScriptTemplateHelper downloads): a local HTTPS server on this machine (JDK HttpsServer with the "localhost" key of
// stubs/robolectric/cloud-standin.p12, which only the test JVM trusts). It holds the preset of each application code
// as its data: the .json template files of stubs/robolectric/com/zenrorio/standin/templates (each a list of templates),
// read at start. With basic authorisation (the maker's login, which the app's interceptor sends from its CUSTOM_AUTHORIZATION_BASIC)
// GET /api/updates/smarthome-preset/{application}/ answers the preset's version and files (the check call) and
// .../download/ the zip archive of its .json files (the get call); a wrong login gets 401, an unknown application 404.
// Started by ShadowTemplateConstants when the setting -Dstandin.templates=local is on.
package com.zenrorio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


public final class TemplateStandin {
    static final String APPLICATION = "smarthome";
    private static final String LOGIN = "smarthome:smarthome";
    private static final Pattern PRESET = Pattern.compile("/api/updates/smarthome-preset/([^/]+)/(download/)?");

    private static HttpsServer server;
    /** application code -> its preset: file name -> content */
    private static final Map<String, Map<String, byte[]>> presets = new TreeMap<>();

    private TemplateStandin() {
    }

    /** https://localhost:port/ of the running stand-in (started on first use). */
    public static synchronized String url() throws Exception {
        if (server == null) {
            start();
        }
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Puts a template file into an application's preset (replacing one of that name). */
    public static synchronized void put(String application, String fileName, String json) {
        presets.computeIfAbsent(application, k -> new TreeMap<>()).put(fileName, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void start() throws Exception {
        File[] files = new File("stubs/robolectric/com/zenrorio/standin/templates").listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            put(APPLICATION, file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        server = CloudStandin.localhostServer("template-standin", TemplateStandin::handle);
    }

    private static void handle(HttpExchange ex) {
        try {
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            String expected = "Basic " + Base64.getEncoder().encodeToString(LOGIN.getBytes(StandardCharsets.UTF_8));
            Matcher m = PRESET.matcher(ex.getRequestURI().getPath());
            if (!ex.getRequestMethod().equals("GET") || !m.matches()) {
                send(ex, 404, "application/json", error("Not found"));
            } else if (!expected.equals(authorization)) {
                send(ex, 401, "application/json", error("Unauthorized"));
            } else {
                Map<String, byte[]> preset;
                synchronized (TemplateStandin.class) {
                    preset = presets.containsKey(m.group(1)) ? new TreeMap<>(presets.get(m.group(1))) : null;
                }
                if (preset == null) {
                    send(ex, 404, "application/json", error("No preset for " + m.group(1)));
                } else if (m.group(2) != null) {
                    send(ex, 200, "application/zip", zip(preset));
                } else {
                    send(ex, 200, "application/json", info(m.group(1), preset));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", error(String.valueOf(e)));
        }
    }

    private static byte[] zip(Map<String, byte[]> preset) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : preset.entrySet()) {
                zip.putNextEntry(new ZipEntry("preset/" + file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** the check call: the preset's version (a digest of its files) and its file names */
    private static byte[] info(String application, Map<String, byte[]> preset) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        JsonArray names = new JsonArray();
        for (Map.Entry<String, byte[]> file : preset.entrySet()) {
            digest.update(file.getKey().getBytes(StandardCharsets.UTF_8));
            digest.update(file.getValue());
            names.add(file.getKey());
        }
        JsonObject info = new JsonObject();
        info.addProperty("application", application);
        info.addProperty("version", String.format("%064x", new java.math.BigInteger(1, digest.digest())));
        info.add("files", names);
        return info.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) {
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            out.write(body);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }
}
