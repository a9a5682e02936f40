// Stand-in for the app's back end, which can't be had here: an HTTP server on this machine that
// answers each endpoint the app calls from an in-memory store, seeded from seed.json beside it.
// What one request sends, later requests see. The app reaches it through the system property
// app.server.url, which points its base URLs here.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One endpoint: answers a request from the store, most often with an envelope from ok(). */
    public interface Endpoint {
        Object answer(Request request, Store store) throws Exception;
    }

    /** What the app sent: path, query and form or JSON fields together, headers and raw body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        public JsonObject json;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json == null || !json.has(name) || json.get(name).isJsonNull()) return null;
            JsonElement value = json.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    /** The in-memory data: named JSON arrays and objects, first read from seed.json. */
    public static final class Store {
        private final JsonObject data;

        Store(JsonObject data) {
            this.data = data;
        }

        public synchronized JsonArray list(String name) {
            if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
            return shared(data.getAsJsonArray(name));
        }

        public synchronized JsonObject object(String name) {
            if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
            return data.getAsJsonObject(name);
        }

        /** Gives the list elements that a test may iterate while a request adds to them (see SharedElements). */
        @SuppressWarnings("unchecked")
        private static JsonArray shared(JsonArray list) {
            try {
                Object elements = ELEMENTS.get(list);
                if (!(elements instanceof SharedElements)) {
                    ELEMENTS.set(list, new SharedElements((java.util.List<JsonElement>) elements));
                }
                return list;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static final java.lang.reflect.Field ELEMENTS = elementsField();

        private static java.lang.reflect.Field elementsField() {
            try {
                java.lang.reflect.Field field = JsonArray.class.getDeclaredField("elements");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }

        private synchronized void replaceWith(JsonObject fresh) {
            for (String key : new java.util.ArrayList<>(data.keySet())) data.remove(key);
            for (String key : fresh.keySet()) data.add(key, fresh.get(key));
        }
    }

    /**
     * A store list's elements: changes are synchronized and an iterator walks a copy (its remove takes
     * the element it gave out from the list), so a test reading a list while the server thread answers
     * a request never meets a ConcurrentModificationException.
     */
    private static final class SharedElements extends java.util.ArrayList<JsonElement> {
        SharedElements(java.util.List<JsonElement> elements) {
            super(elements);
        }

        @Override public synchronized boolean add(JsonElement e) { return super.add(e); }
        @Override public synchronized void add(int i, JsonElement e) { super.add(i, e); }
        @Override public synchronized JsonElement set(int i, JsonElement e) { return super.set(i, e); }
        @Override public synchronized JsonElement remove(int i) { return super.remove(i); }
        @Override public synchronized boolean remove(Object o) { return super.remove(o); }
        @Override public synchronized void clear() { super.clear(); }

        @Override
        public synchronized java.util.Iterator<JsonElement> iterator() {
            java.util.Iterator<JsonElement> copy = new java.util.ArrayList<>(this).iterator();
            return new java.util.Iterator<JsonElement>() {
                private JsonElement last;

                @Override public boolean hasNext() { return copy.hasNext(); }
                @Override public JsonElement next() { return last = copy.next(); }
                @Override public void remove() { removeSame(last); }
            };
        }

        private synchronized void removeSame(JsonElement element) {
            for (int i = 0; i < size(); i++) {
                if (get(i) == element) {
                    super.remove(i);
                    return;
                }
            }
        }
    }

    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static Store store;
    private static JsonObject seed;
    /** Requests being answered (their bodies read), and when the last one was answered (System.nanoTime). */
    private static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswered = System.nanoTime() - 3_600_000_000_000L;

    private StubServer() {
    }

    /** Adds an endpoint for a path, answered for any method. */
    public static void add(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
    }

    /** The usual envelope: code 0 with its data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("errcode", 0);
        out.addProperty("message", "success");
        out.addProperty("msg", "success");
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        return out;
    }

    /** A refusal in the same envelope, with the app's error code and message. */
    public static JsonObject fail(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("errcode", code);
        out.addProperty("message", message);
        out.addProperty("msg", message);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    /** Starts the server once on a free local port, points app.server.url at it and returns it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                seed = JsonParser.parseString(read(StubServer.class.getResourceAsStream("seed.json"))).getAsJsonObject();
                store = new Store(seed.deepCopy());
                Endpoints.registerAll();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", StubServer::handle);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server.url", url);
        LiveChatSocket.start();
        return url;
    }

    public static Store store() {
        return store;
    }

    /** Puts the store back to what seed.json holds (a new run of the back end), once started. */
    public static void reset() {
        synchronized (ENDPOINTS) {
            if (store != null) store.replaceWith(seed.deepCopy());
        }
    }

    /**
     * Waits (at most maxMillis) until no request is being answered and none has been for
     * quietMillis, so that what an earlier caller still awaited has come back to it.
     */
    public static void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        long end = System.nanoTime() + maxMillis * 1_000_000L;
        while (System.nanoTime() < end
                && (busy.get() > 0 || System.nanoTime() - lastAnswered < quietMillis * 1_000_000L)) {
            Thread.sleep(10);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = read(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.contains("json") || request.body.startsWith("{")) {
            try {
                request.json = JsonParser.parseString(request.body).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: the raw body stays in request.body
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        }
        Endpoint endpoint = find(path);
        int status = 200;
        String answer;
        busy.incrementAndGet();
        try {
            synchronized (ENDPOINTS) {
                answer = endpoint == null ? fail(404, "no stand-in for " + path).toString()
                        : String.valueOf(endpoint.answer(request, store));
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e)).toString();
        }
        try {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastAnswered = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    /**
     * The endpoint for the path, or for its longest registered suffix (base paths differ by host);
     * a key ending in "/*" stands for the files of that folder.
     */
    private static Endpoint find(String path) {
        Endpoint exact = ENDPOINTS.get(path);
        if (exact != null) return exact;
        String best = null;
        for (String key : ENDPOINTS.keySet()) {
            boolean matches = key.endsWith("/*") ? path.contains(key.substring(0, key.length() - 1)) : path.endsWith(key);
            if (matches && (best == null || key.length() > best.length())) best = key;
        }
        return best == null ? null : ENDPOINTS.get(best);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "{}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }
}
