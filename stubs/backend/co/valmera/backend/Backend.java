/*
 * Stand-in for the app's backend (https://api.tutor-app.example/): a small working replacement that
 * serves ApiService's routes on this machine's loopback address. It keeps what the app sends in
 * memory and answers in the shapes the app's model classes read, computed from what it holds.
 * Point the app at it with the system property valmera.api.url (see url()).
 */
package co.valmera.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** A route's work: what it returns is sent as JSON with status 200. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An error answer: status and {"message": ...}. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route's answer sent as it is (a file), not as JSON. */
    public static class FileAnswer {
        final String contentType;
        final byte[] bytes;

        public FileAnswer(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request as a route sees it. */
    public static class Call {
        public final String method;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public JsonElement body;
        /** The body as sent, and its type; a multipart body is left to the route to read. */
        public byte[] raw = new byte[0];
        public String contentType;
        public Store.User user;
        public String token;
        /** The x-cms-access-token header of the online-test (CMS) routes. */
        public String cmsToken;

        Call(String method) {
            this.method = method;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public String queryOr(String name, String fallback) {
            String value = query.get(name);
            return value == null ? fallback : value;
        }

        public int queryInt(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public final Store store = new Store();
    /** The Pusher replacement beside it, which ChatRoutes starts and triggers. */
    public PusherServer pusher;
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    private Backend(HttpServer server) {
        this.server = server;
        AuthRoutes.register(this);
        OnboardingRoutes.register(this);
        ChatRoutes.register(this);
        ResourceRoutes.register(this);
        BatchRoutes.register(this);
        ContentRoutes.register(this);
        PeopleRoutes.register(this);
        FeeRoutes.register(this);
        StudentRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at a free port (or the given one, when not 0). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        if (pusher != null) {
            pusher.close();
        }
    }

    /** Adds a route; template is the path without its leading '/', with {name} parts. */
    public void route(String method, String template, boolean auth, Handler handler) {
        routes.add(new Route(method, template, auth, handler));
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer = null;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes = null;
        try {
            Object result = dispatch(exchange);
            // A route that returns a stored file (bytes, or a FileAnswer with its type) sends it as it is.
            if (result instanceof byte[]) {
                contentType = "application/octet-stream";
                bytes = (byte[]) result;
            } else if (result instanceof FileAnswer) {
                contentType = ((FileAnswer) result).contentType;
                bytes = ((FileAnswer) result).bytes;
            } else {
                answer = gson.toJson(result);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            answer = error.toString();
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            answer = error.toString();
            e.printStackTrace();
        }
        if (bytes == null) {
            bytes = answer.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Call call = new Call(method);
            for (int i = 0; i < route.names.size(); i++) {
                call.path.put(route.names.get(i), decode(m.group(i + 1)));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                call.raw = in.readAllBytes();
                call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                String text = new String(call.raw, StandardCharsets.UTF_8);
                String type = call.contentType;
                if (!text.isEmpty() && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    // A form (Pusher's authorizer posts one) is read as an object of its fields.
                    JsonObject form = new JsonObject();
                    for (String pair : text.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            form.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                        }
                    }
                    call.body = form;
                } else if (!text.isEmpty() && (type == null || !type.startsWith("multipart/"))) {
                    call.body = gson.fromJson(text, JsonElement.class);
                }
            }
            call.token = exchange.getRequestHeaders().getFirst("x-access-token");
            call.cmsToken = exchange.getRequestHeaders().getFirst("x-cms-access-token");
            if (route.auth) {
                call.user = store.userForAccessToken(call.token);
                if (call.user == null) {
                    throw new ApiError(401, "Access token is missing or expired");
                }
            }
            return route.handler.handle(call);
        }
        throw new ApiError(404, "No route for " + method + " /" + path);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** {"status": 200, "message": message}, the shape of BaseResponseModel. */
    public static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", message);
        return answer;
    }

    /** {"status": 200, "data": data}. */
    public JsonObject data(Object data) {
        JsonObject answer = ok("OK");
        answer.add("data", gson.toJsonTree(data));
        return answer;
    }
}
