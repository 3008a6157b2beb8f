// Stands in for the school's server (the local replacement in stubs/server): the HTTP core.
package com.almevel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Serves the app's API on 127.0.0.1 only. Every service base address (PropertiesUtil) points at
 * baseUrl(); an endpoint is found by its path below it ("api/login"; a leading "/" is the same).
 * Answers are the envelope the app reads: {"code":2000,"msg":"成功","message":"成功","result":T,"data":T},
 * or the ApiError's code and message with null payload. Requests are handled one at a time.
 * Files that endpoints keep (Store.putFile) are served as they are under their "files/..." path, and
 * an endpoint that returns a file (a Call.Part) answers with the file itself.
 */
public class SchoolServer {

    public static final int CODE_OK = 2000;
    /** Where the seed files are, relative to the project folder (the tests' working folder). */
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    public SchoolServer() {
        this(Paths.get(System.getProperty("school.server.data", DEFAULT_DATA_DIR)));
    }

    public SchoolServer(Path dataDir) {
        store = new Store(dataDir);
        for (Supplier<Api> api : Apis.ALL) {
            api.get().register(this);
        }
    }

    /** Starts on a free port and returns this. */
    public static SchoolServer startNew() throws IOException {
        return new SchoolServer().start(0);
    }

    /** port 0 = any free port. */
    public synchronized SchoolServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "school-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint; path without host, with or without the leading "/". */
    public void handle(String path, Handler handler) {
        handlers.put(strip(path), handler);
    }

    private static String strip(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = strip(exchange.getRequestURI().getPath());
            Call.Part file = store.file(path);
            if (file != null) {
                sendFile(exchange, file);
                return;
            }
            Handler handler = handlers.get(path);
            // A page whose address carries its parameters (".../T1/C1") is registered as ".../*".
            for (String p = path; handler == null && p.lastIndexOf('/') > 0; ) {
                p = p.substring(0, p.lastIndexOf('/'));
                handler = handlers.get(p + "/*");
            }
            if (handler == null) {
                System.err.println("school server: no endpoint " + exchange.getRequestMethod() + " /" + path);
                send(exchange, 404, envelope(404, "没有这个接口: " + path, null));
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey(), header.getValue().isEmpty() ? "" : header.getValue().get(0));
            }
            byte[] body = Call.readAll(exchange.getRequestBody());
            JsonObject answer;
            try {
                Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body);
                Object payload;
                synchronized (this) {
                    payload = handler.handle(call);
                }
                if (payload instanceof Call.Part) {
                    sendFile(exchange, (Call.Part) payload);
                    return;
                }
                answer = envelope(CODE_OK, "成功", payload);
            } catch (ApiError e) {
                answer = envelope(e.getCode(), e.getMessage(), null);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, "服务器内部错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private static void sendFile(HttpExchange exchange, Call.Part file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", file.contentType == null ? "application/octet-stream" : file.contentType);
        exchange.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    private static JsonObject envelope(int code, String msg, Object payload) {
        JsonElement data = payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("message", msg);
        answer.add("result", data);
        answer.add("data", data);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
