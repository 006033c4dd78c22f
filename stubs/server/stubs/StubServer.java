package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's own backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the API requests the app's request classes send, from in-memory state seeded from
 * stubs/data.json. Replies use the app's envelope: {"DATA": …, "META": …} or {"MESSAGE": …} on
 * an error. Each area registers its endpoints in its own file (one line each in start()).
 */
public final class StubServer {

    /** Answers one request; returns the reply's JSON or throws Failure for an error status. */
    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    /** One incoming request. wild holds the path segments matched by "*". */
    public static final class Call {
        public String method;
        public String path;
        public final List<String> wild = new ArrayList<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public JSONObject body = new JSONObject();
        /** The bearer token of the authorization header, or null. */
        public String token;
    }

    /** An error reply: the status and the text the app shows as the server's message. */
    public static final class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    /** The backend's state, seeded from data.json; endpoints read and change it. */
    public final JSONObject state;
    /** Every request served, as "METHOD /path", for tests that check what the app sent. */
    public final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(JSONObject state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", TimelineEndpoints::image);
    }

    public static StubServer start() {
        try {
            StubServer server = new StubServer(new JSONObject(readData()));
            // one line per area
            LaunchEndpoints.register(server);
            SettingsEndpoints.register(server);
            RegEndpoints.register(server);
            TimelineEndpoints.register(server);
            NavEndpoints.register(server);
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** stubs/data.json: the build passes its path as stubs.data; a run from the project root finds it too. */
    private static String readData() throws IOException {
        String path = System.getProperty("stubs.data", "stubs/data.json");
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A path segment written "*" matches any value; the values reach Call.wild in order. */
    public void register(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** The account whose token or login ID matches, or null. */
    public JSONObject account(String key, String value) throws JSONException {
        JSONArray accounts = state.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (value != null && value.equals(account.optString(key, null))) {
                return account;
            }
        }
        return null;
    }

    /** The account of the request's bearer token; a missing or unknown token is a 401. */
    public JSONObject requireAccount(Call call) throws Failure, JSONException {
        JSONObject account = account("token", call.token);
        if (account == null || account.optBoolean("deleted")) {
            throw new Failure(401, "認証に失敗しました");
        }
        return account;
    }

    public static JSONObject data(Object value) throws JSONException {
        return new JSONObject().put("DATA", value);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            call.token = auth.substring(7);
        }
        int status = 200;
        JSONObject reply;
        try {
            String body = read(exchange.getRequestBody());
            if (!body.isEmpty()) {
                call.body = new JSONObject(body);
            }
            Handler handler = find(call);
            if (handler == null) {
                throw new Failure(404, "not found: " + call.method + " " + call.path);
            }
            synchronized (this) {
                log.add(call.method + " " + call.path);
                reply = handler.handle(call);
            }
        } catch (Failure f) {
            status = f.status;
            reply = message(f.getMessage());
        } catch (Exception e) {
            status = 400;
            reply = message(String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject message(String text) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("MESSAGE", text);
        } catch (JSONException e) {
            // a String value is always accepted
        }
        return reply;
    }

    private Handler find(Call call) {
        String[] parts = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.parts.length != parts.length) {
                continue;
            }
            List<String> wild = new ArrayList<>();
            boolean matches = true;
            for (int i = 0; i < parts.length && matches; i++) {
                if (route.parts[i].equals("*")) {
                    wild.add(parts[i]);
                } else {
                    matches = route.parts[i].equals(parts[i]);
                }
            }
            if (matches) {
                call.wild.addAll(wild);
                return route.handler;
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
