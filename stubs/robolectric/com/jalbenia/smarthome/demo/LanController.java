// Stand-in for a controller on the local network (an smhc211 hub, not the demo): with the setting
// -Dstandin.controller=local, the program's start (DemoController.start) also starts this controller: the demo
// controller's handler over this controller's own state (a copy of the demo home with its own serial and model, and
// the devices waiting to join), serving on 127.0.0.1:60000 (the port of the app's manual address and of the hotspot
// set-up), announced by DNS-SD as _smarthome-remote._tcp with the TXT records serial and model through JmDNS bound to
// the loopback interface: nothing leaves this machine.
package com.jalbenia.smarthome.demo;

import android.util.Log;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public final class LanController {
    public static final String SERIAL = "21100000000000000000042";
    public static final String MODEL = "smhc211";
    public static final int PORT = 60000;
    /** the address the app's hotspot set-up posts to (ModelControllerWifi): under the setting, this controller */
    public static final String HOTSPOT_ADDRESS = "192.168.200.1";
    // the running controller, kept JVM-wide: each Robolectric sandbox loads this class anew, and the newest start wins
    private static final String RUNNING = "standin.controller.running";

    /** this JVM: the discovery stand-in takes only its own run's controller (other runs on this machine announce too) */
    public static final String PROCESS = String.valueOf(ProcessHandle.current().pid());

    private static HttpServer server;
    static JsonObject seed;
    static JsonObject data;

    private LanController() {
    }

    public static boolean on() {
        return "local".equals(System.getProperty("standin.controller"));
    }

    static synchronized void start(JsonObject demoSeed, HttpHandler handler) {
        if (!on() || server != null) {
            return;
        }
        seed = demoSeed.deepCopy();
        JsonObject info = seed.has("receiver-info") ? seed.getAsJsonObject("receiver-info") : new JsonObject();
        info.addProperty("serialNumber", SERIAL);
        info.addProperty("modelName", MODEL);
        info.addProperty("userFriendlyModelName", "Controller");
        info.addProperty("DREID", SERIAL);
        seed.add("receiver-info", info);
        data = seed.deepCopy();
        try {
            Object earlier = System.getProperties().get(RUNNING);
            if (earlier instanceof AutoCloseable) {
                ((AutoCloseable) earlier).close();
                System.getProperties().remove(RUNNING); // until this one runs: runsInThisProcess() tells the truth
            }
            InetAddress loopback = InetAddress.getLoopbackAddress();
            try (Socket taken = new Socket()) { // another program's controller on this port: this one does not start
                taken.connect(new InetSocketAddress(loopback, PORT), 500);
                throw new IOException("127.0.0.1:" + PORT + " is taken");
            } catch (ConnectException free) {
                // nothing listens there
            }
            server = HttpServer.create(new InetSocketAddress(loopback, PORT), 0);
            server.createContext("/", handler);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "smh-lan-controller");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            HttpServer own = server;
            JmDNS[] jmdns = new JmDNS[1];
            Thread announce = new Thread(() -> {
                try {
                    jmdns[0] = JmDNS.create(loopback, "smh-lan-controller");
                    jmdns[0].registerService(ServiceInfo.create("_smarthome-remote._tcp.local.", SERIAL, PORT, 0, 0,
                            Map.of("serial", SERIAL, "model", MODEL, "standin-process", PROCESS)));
                } catch (IOException e) {
                    Log.w("standin", "LAN controller: DNS-SD: " + e);
                }
            }, "smh-lan-controller-dnssd");
            announce.setDaemon(true);
            announce.start();
            System.getProperties().put(RUNNING, (AutoCloseable) () -> {
                own.stop(0);
                announce.join();
                if (jmdns[0] != null) {
                    jmdns[0].close();
                }
            });
        } catch (Exception e) {
            server = null;
            Log.w("standin", "LAN controller: " + e);
        }
    }

    /** whether a LAN controller of this JVM (of this or an earlier Robolectric sandbox) holds the port */
    public static boolean runsInThisProcess() {
        return System.getProperties().get(RUNNING) != null;
    }

    /** whether this app's LAN controller runs (port 60000 may be taken by another program on this machine) */
    public static boolean running() {
        return server != null;
    }

    /** whether the request came to this controller's server */
    static boolean serves(HttpExchange exchange) {
        return server != null && exchange.getHttpContext().getServer() == server;
    }

    /** this controller's state, as the demo controller's code keeps it */
    public static JsonObject state() {
        synchronized (DemoController.class) {
            return data == null ? null : data.deepCopy();
        }
    }
}
