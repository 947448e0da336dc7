package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend (api/AppApi), which can't be had here: a small HTTP server on
 * 127.0.0.1 that keeps its data in memory, seeded from seed.json beside this class, and answers
 * each endpoint with the envelope app.network.BaseResponse reads: {"code", "message", "data"},
 * code 200 meaning success. Routes are registered per area (AppRoutes, ...).
 *
 * The app finds it through the system property "api.base.url" (app/network/BaseRepository), which
 * start() sets to this server's address.
 */
public class StubServer {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** One request: its path, the query and form fields, a JSON body, and the headers. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        /** Every form or query field in order, repeated names included (e.g. "img[]"). */
        public final List<String[]> fields = new ArrayList<>();
        public JsonElement json;
        /** The raw body (e.g. a multipart upload). */
        public byte[] body = new byte[0];
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** All values of a repeated form field. */
        public List<String> params(String name) {
            List<String> values = new ArrayList<>();
            for (String[] f : fields) {
                if (f[0].equals(name)) {
                    values.add(f[1]);
                }
            }
            return values;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** What a route answers: data for code 200, or an error code and message; or a raw body. */
    public static class Reply {
        final int code;
        final String message;
        final Object data;
        /** Answered as data alone, without the envelope (services other than the app's own). */
        boolean raw;
        int status = 200;
        String contentType;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    public interface Route {
        Reply handle(Request request);
    }

    public static Reply ok(Object data) {
        return new Reply(200, "success", data);
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    /** A body of the route's own shape, sent as it is. */
    public static Reply raw(Object body) {
        Reply reply = new Reply(200, null, body);
        reply.raw = true;
        return reply;
    }

    /** A file's bytes with their content type (a picture drawn or uploaded). */
    public static Reply file(String contentType, byte[] body) {
        Reply reply = new Reply(200, null, body);
        reply.contentType = contentType;
        return reply;
    }

    /** A body of its own instead of the envelope (e.g. a storage service's XML answer). */
    public static Reply raw(int status, String contentType, String body) {
        Reply reply = new Reply(status, null, body);
        reply.status = status;
        reply.contentType = contentType;
        return reply;
    }

    private static StubServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The server's data: a copy of seed.json that the routes read and change. */
    public JsonObject data;
    /** The path of every request answered, in order (what the app asked for). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** How long each answer takes, as over a real network; 0 after reset(). */
    public volatile int latencyMillis;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> seeds = new ArrayList<>(Collections.singletonList("seed.json"));
    private HttpServer http;
    private final AtomicInteger inFlight = new AtomicInteger();

    /**
     * Starts the server once per process on a free port of 127.0.0.1 and points the app at it.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            instance = new StubServer();
            instance.listen();
        }
        System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
        System.setProperty("lbs.base.url", instance.baseUrl());
        return instance;
    }

    /**
     * Puts the data back to the seed files (seed.json and those the route classes name), so each
     * test starts from the same state.
     */
    public synchronized void reset() {
        calls.clear();
        latencyMillis = 0;
        data = new JsonObject();
        for (String seed : seeds) {
            try (InputStream in = StubServer.class.getResourceAsStream(seed)) {
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                part.entrySet().forEach(e -> merge(e.getKey(), e.getValue()));
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException(seed, e);
            }
        }
    }

    /** A key that several seed files name holds what each adds: an object's members, an array's items. */
    private void merge(String key, JsonElement value) {
        JsonElement held = data.get(key);
        if (held != null && held.isJsonObject() && value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> held.getAsJsonObject().add(e.getKey(), e.getValue()));
        } else if (held != null && held.isJsonArray() && value.isJsonArray()) {
            held.getAsJsonArray().addAll(value.getAsJsonArray());
        } else {
            data.add(key, value);
        }
    }

    /** Adds a data file (beside this class) to the server's seed. */
    public void seed(String resource) {
        seeds.add(resource);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void listen() {
        AppRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        ShopRoutes.register(this);
        ShopDetailRoutes.register(this);
        MineRoutes.register(this);
        UploadRoutes.register(this);
        LbsRoutes.register(this);
        AdRoutes.register(this);
        CouponRoutes.register(this);
        AddressRoutes.register(this);
        ProductRoutes.register(this);
        LevelRoutes.register(this);
        SelfTestRoutes.register(this);
        HealthRoutes.register(this);
        BookingRoutes.register(this);
        ServiceOrderRoutes.register(this);
        OrderRoutes.register(this);
        reset();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server", e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /**
     * Waits until no request is being answered, so one that an earlier run sent lands before the
     * data is reset, not among the next run's calls.
     */
    public void awaitIdle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (inFlight.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseFields(exchange.getRequestURI().getRawQuery(), request);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        request.body = readAll(exchange.getRequestBody());
        String body = new String(request.body, StandardCharsets.UTF_8);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(body, request);
        } else if (type.startsWith("application/json") && !body.isEmpty()) {
            request.json = JsonParser.parseString(body);
        }
        calls.add(request.path);
        Route route = routes.get(request.path);
        if (route == null && request.path.startsWith("/files/")) {
            serveFile(exchange, request.path.substring(1));
            return;
        }
        if (route == null) {
            // a path under a folder route ("/oss/") goes to that route
            route = routes.get(request.path.substring(0, request.path.indexOf('/', 1) + 1));
        }
        int status = 200;
        String text;
        byte[] out = null;
        String contentType = "application/json; charset=utf-8";
        if (route == null) {
            status = 404;
            text = "{\"code\":404,\"message\":\"no such endpoint\",\"data\":null}";
        } else {
            Reply reply;
            try {
                Thread.sleep(latencyMillis);
                synchronized (this) {
                    reply = route.handle(request);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (RuntimeException e) {
                // data the route can't work with: answer as a failing server does
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            if (reply.contentType != null) {
                status = reply.status;
                contentType = reply.contentType;
                out = reply.data instanceof byte[] ? (byte[]) reply.data : null;
                text = out != null ? null : (String) reply.data;
            } else {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", reply.code);
                envelope.addProperty("message", reply.message);
                envelope.add("data", gson.toJsonTree(reply.data));
                text = gson.toJson(reply.raw ? reply.data : envelope);
            }
        }
        out = out != null ? out : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Files the data names by a path "/files/NAME" (images, a video): served from files/ beside this class. */
    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            byte[] out = in == null ? null : readAll(in);
            exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) {
                exchange.getResponseBody().write(out);
            }
        }
        exchange.close();
    }

    private static void parseFields(String text, Request into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated field (cart_ids[]=3&cart_ids[]=7) keeps all its values, comma separated
            String k = URLDecoder.decode(key, StandardCharsets.UTF_8), v = URLDecoder.decode(value, StandardCharsets.UTF_8);
            into.params.merge(k, v, (a, b) -> a + "," + b);
            into.fields.add(new String[]{k, v});
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
