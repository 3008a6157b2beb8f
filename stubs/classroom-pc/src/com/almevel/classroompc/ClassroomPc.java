// Stands in for the teacher's classroom PC (stubs/classroom-pc), the program that commands the
// student devices in a classroom: it announces itself by UDP as the app's discovery waits for
// ("<pcIP>:<name>:<classId>") and serves the SignalR 2 hub "CommandHub" over server-sent events
// (negotiate, connect, start, send, abort, reconnect) that sends commands to the connected devices.
// Loopback only: it listens on 127.0.0.1 and announces to loopback addresses alone.
package com.almevel.classroompc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ClassroomPc {

    /** One device that negotiated: who it says it is, and what it did on the hub. */
    public static final class Device {
        public final String userId;
        public final String classId;
        /** Event streams opened: the connect, then each reconnect. */
        public volatile int streams;
        public volatile boolean aborted;
        /** The arguments of its hub calls "send" (its answers to commands), in order. */
        public final List<String> sent = new CopyOnWriteArrayList<>();
        private OutputStream stream;
        private CountDownLatch open;

        Device(String userId, String classId) {
            this.userId = userId;
            this.classId = classId;
        }
    }

    private static final String HUB = "CommandHub";

    private final String classId;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final AtomicLong messageId = new AtomicLong();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile Thread announcer;

    private ClassroomPc(String classId) throws IOException {
        this.classId = classId;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/signalr/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "classroom-pc");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** The PC of the class classId, its hub on a free port of 127.0.0.1. */
    public static ClassroomPc start(String classId) throws IOException {
        return new ClassroomPc(classId);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The devices that negotiated with a user id (probes of the PC's port have none). */
    public List<Device> devices() {
        List<Device> list = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.userId != null) {
                list.add(device);
            }
        }
        return list;
    }

    /** Announces the PC twice a second to udpPort of address (a loopback one), until stop. */
    public void announce(String address, int udpPort) throws IOException {
        InetAddress to = InetAddress.getByName(address);
        if (!to.isLoopbackAddress()) {
            throw new IllegalArgumentException("the stand-in announces to loopback addresses only: " + address);
        }
        byte[] data = ("127.0.0.1:classroom-pc:" + classId).getBytes(StandardCharsets.US_ASCII);
        Thread thread = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                while (announcer == Thread.currentThread()) {
                    socket.send(new DatagramPacket(data, data.length, to, udpPort));
                    Thread.sleep(500);
                }
            } catch (IOException | InterruptedException e) {
                // stopped
            }
        }, "classroom-pc-announce");
        thread.setDaemon(true);
        announcer = thread;
        thread.start();
    }

    /** Sends a command ({"cmd":..,"msg":..}) through the hub to every device with an open stream. */
    public void command(String json) throws IOException {
        JsonObject call = new JsonObject();
        call.addProperty("H", HUB);
        call.addProperty("M", "send");
        JsonArray args = new JsonArray();
        args.add(json);
        call.add("A", args);
        JsonArray calls = new JsonArray();
        calls.add(call);
        JsonObject message = new JsonObject();
        // Only devices whose stream is open at this moment get the command. SignalR 2 keeps
        // messages and replays those after the messageId that a reconnecting client sends. This
        // stub does not, so a command sent between a drop and the reconnect is lost.
        message.addProperty("C", "d-" + messageId.incrementAndGet());
        message.add("M", calls);
        for (Device device : devices.values()) {
            synchronized (device) {
                if (device.stream != null) {
                    event(device.stream, message.toString());
                }
            }
        }
    }

    /** Closes every open event stream, as a dropped network would: the devices reconnect. */
    public void dropStreams() {
        for (Device device : devices.values()) {
            close(device);
        }
    }

    public void stop() {
        announcer = null;
        dropStreams();
        http.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/signalr/".length());
            if ("negotiate".equals(path)) {
                negotiate(exchange);
                return;
            }
            Device device = devices.get(String.valueOf(form(exchange.getRequestURI().getRawQuery()).get("connectionToken")));
            if (device == null) {
                reply(exchange, 400, "{\"error\":\"unknown connection token\"}");
                return;
            }
            switch (path) {
                case "connect":
                case "reconnect":
                    stream(exchange, device);
                    break;
                case "start":
                    reply(exchange, 200, "{\"Response\":\"started\"}");
                    break;
                case "send":
                    send(exchange, device);
                    break;
                case "abort":
                    device.aborted = true;
                    close(device);
                    reply(exchange, 200, "");
                    break;
                default:
                    reply(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private void negotiate(HttpExchange exchange) throws IOException {
        // A plain random UUID serves as both token and id. SignalR 2 hands out a protected token
        // bound to the connection id and user name, and rejects a token it cannot unprotect.
        String token = UUID.randomUUID().toString();
        devices.put(token, new Device(exchange.getRequestHeaders().getFirst("userId"),
                exchange.getRequestHeaders().getFirst("classId")));
        JsonObject answer = new JsonObject();
        answer.addProperty("Url", "/signalr");
        answer.addProperty("ConnectionToken", token);
        answer.addProperty("ConnectionId", token);
        // Null here, so no keep-alive is expected and none is sent. SignalR 2 sends keep-alives by
        // default and reports their timeout in this field.
        answer.add("KeepAliveTimeout", null);
        answer.addProperty("DisconnectTimeout", 30.0);
        // Always false, so clients use server-sent events. A SignalR 2 server offers WebSockets
        // where its host supports them.
        answer.addProperty("TryWebSockets", false);
        answer.addProperty("ProtocolVersion", "1.3");
        answer.addProperty("TransportConnectTimeout", 5.0);
        reply(exchange, 200, answer.toString());
    }

    /** Holds the event stream open, after its first event "initialized", until it is closed. */
    private void stream(HttpExchange exchange, Device device) throws IOException {
        CountDownLatch open = new CountDownLatch(1);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        close(device);
        synchronized (device) {
            event(out, "initialized");
            device.stream = out;
            device.open = open;
            device.streams++;
        }
        try {
            open.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A hub call {"H","M","A","I"} in the form field data: CommandHub's "send" is kept. */
    private void send(HttpExchange exchange, Device device) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject call = JsonParser.parseString(String.valueOf(form(body).get("data"))).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.add("I", call.get("I"));
        if (HUB.equalsIgnoreCase(call.get("H").getAsString()) && "send".equalsIgnoreCase(call.get("M").getAsString())) {
            JsonArray args = call.getAsJsonArray("A");
            device.sent.add(args.size() == 0 ? "" : args.get(0).getAsString());
        } else {
            answer.addProperty("E", "no method " + call.get("M") + " on hub " + call.get("H"));
        }
        reply(exchange, 200, answer.toString());
    }

    private static void close(Device device) {
        synchronized (device) {
            if (device.stream != null) {
                try {
                    device.stream.close();
                } catch (IOException e) {
                    // already gone
                }
                device.stream = null;
                device.open.countDown();
            }
        }
    }

    private static void event(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
