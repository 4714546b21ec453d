/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on localhost
 * (JDK com.sun.net.httpserver + Gson) that serves every route of app.network.ApiService from state
 * held in memory (see State; seed data in stubs/data/seed.json). Start it alone with its main
 * method (README), or in-process with start()/stop().
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /**
     * Route flags: OPEN needs no bearer token, CACHED gets an ETag (section E's cached GETs), PAGE is HTML for a WebView,
     * GUEST answers a logged-out app (no Authorization header), whose first screens call it too, with an empty list (and no messages).
     */
    static final int OPEN = 1, CACHED = 2, PAGE = 4, GUEST = 8;

    interface Handler {
        /** Returns the reply body: a JsonElement, a String (HTML) or null (204). */
        Object handle(Call c);
    }

    /** One request as the handlers see it. */
    static final class Call {
        final State s;
        final String[] params;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final Headers headers;
        State.Account me;

        Call(State s, String[] params, String rawQuery, JsonObject body, Headers headers) {
            this.s = s;
            this.params = params;
            this.body = body;
            this.headers = headers;
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        String p(int i) { return params[i]; }

        int pi(int i) {
            try {
                return Integer.parseInt(params[i]);
            } catch (NumberFormatException e) {
                throw Json.fail(404, "not found", "Unknown id " + params[i] + ".");
            }
        }

        String q(String key) { return query.get(key); }

        int qi(String key) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) return -1;
            if (v.equals("true") || v.equals("false")) return v.equals("true") ? 1 : 0;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw Json.fail(422, key, "The parameter " + key + " must be a number.");
            }
        }
    }

    private record Route(String verb, Pattern path, int flags, Handler handler) {}

    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    static State state;

    static void route(String verb, String path, int flags, Handler handler) {
        ROUTES.add(new Route(verb, Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)")), flags, handler));
    }

    static {
        Accounts.register();
        Catalog.register();
        Announces.register();
        Search.register();
        Bookings.register();
        Trips.register();
    }

    private BackendServer() {}

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in listening on http://localhost:" + port() + "/");
    }

    /** Starts on the port of system property backend.port (default 8787), with fresh state from the seed file. */
    public static void start() throws IOException { start(Integer.getInteger("backend.port", 8787)); }

    public static void start(int port) throws IOException {
        stop();
        synchronized (BackendServer.class) {
            state = new State(seedFile());
            Announces.seed(state);
            Billing.reset();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::serve);
            server.start();
        }
    }

    /** Stops without holding the lock that a request in flight waits for (stop waits for the server's thread). */
    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    public static int port() { return server.getAddress().getPort(); }

    /** System property backend.seed, else stubs/data/seed.json under the working directory or one of its parents. */
    public static Path seedFile() throws IOException {
        String given = System.getProperty("backend.seed");
        if (given != null) return Path.of(given);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/data/seed.json");
            if (Files.isRegularFile(seed)) return seed;
        }
        throw new IOException("stubs/data/seed.json not found; set -Dbackend.seed=<file>");
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        boolean cached = false;
        try {
            synchronized (BackendServer.class) {
                reply = dispatch(ex);
            }
            cached = ex.getAttribute("cached") != null;
            if (reply == null) status = 204;
        } catch (Json.Fail f) {
            status = f.status;
            reply = f.body;
        } catch (RuntimeException e) {
            status = 400;
            reply = Json.fail(400, "bad request", String.valueOf(e.getMessage())).body;
        }
        if (reply instanceof JsonObject o && (o.has("data") || o.has("content"))) {
            JsonObject content = state.seed.getAsJsonObject("content").deepCopy();
            if (o.has("content")) o.getAsJsonObject("content").entrySet().forEach(e -> content.add(e.getKey(), e.getValue()));
            o.add("content", content);
        }
        byte[] bytes = reply == null ? new byte[0] : (reply instanceof String ? (String) reply : Json.GSON.toJson((JsonElement) reply)).getBytes(StandardCharsets.UTF_8);
        Headers out = ex.getResponseHeaders();
        out.set("Content-Type", reply instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (cached && status == 200) {
            String etag = etag(bytes);
            out.set("ETag", etag);
            if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                status = 304;
                bytes = new byte[0];
            }
        }
        ex.sendResponseHeaders(status, status == 204 || status == 304 ? -1 : bytes.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(bytes);
        }
    }

    /** Finds the route, checks the key and the token, runs the handler and returns its reply. */
    private static Object dispatch(HttpExchange ex) throws IOException {
        String[] target = ex.getRequestURI().toString().split("\\?", 2);
        String path = target[0].replaceAll("/{2,}", "/");
        for (Route r : ROUTES) {
            Matcher m = r.path.matcher(path);
            if (!m.matches() || !r.verb.equals(ex.getRequestMethod())) continue;
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = decode(m.group(i + 1));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            Call c = new Call(state, params, target.length > 1 ? target[1] : null, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), ex.getRequestHeaders());
            if ((r.flags & PAGE) == 0 && !Json.s(state.config, "apiKey").equals(c.headers.getFirst("Api-Key"))) {
                throw Json.fail(403, "api key", "Unknown API key.");
            }
            c.me = Accounts.bearer(c);
            if ((r.flags & GUEST) != 0 && c.headers.getFirst("Authorization") == null) {
                ex.getResponseHeaders().set("Vary", "Authorization"); // a logged-in call never reads it from the app's cache
                return Json.o("data", Json.a(List.of()), "messages", Json.a(List.of()));
            }
            if ((r.flags & OPEN) == 0 && c.me == null) throw Json.fail(401, "unauthenticated", "The session has expired. Please log in again.");
            if ((r.flags & CACHED) != 0) ex.setAttribute("cached", true);
            return r.handler.handle(c);
        }
        throw Json.fail(404, "not found", "No route " + ex.getRequestMethod() + " " + path + ".");
    }

    private static String etag(byte[] bytes) {
        try {
            return "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes)) + "\"";
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
