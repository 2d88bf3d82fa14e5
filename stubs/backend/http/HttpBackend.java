/*
 * Stand-in for the app's backend server, HTTP side: the API that the app's Retrofit interfaces
 * (base.okhttp.api.*) call. It listens on loopback and keeps its own state (accounts, balances,
 * shards, families ...) in memory. Started by the tests that need it, and by the README's start
 * command on the port the app's settings name (res/values/base-http.xml).
 */
package backend.http;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class HttpBackend {
    /** An answer with an error: status 400 (409 for error 409, a phone or account already held) and body {"errorCode", "errorMsg"}. */
    public static class ApiError extends RuntimeException {
        final int errorCode;

        public ApiError(int errorCode, String errorMsg) {
            super(errorMsg);
            this.errorCode = errorCode;
        }
    }

    /** One request: its path, its query and form parameters, and the user who sends it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        /** The files of a multipart request, by the part's name. */
        public final Map<String, java.util.List<byte[]>> files = new HashMap<>();
        public final long uid;
        /** Headers the reply carries besides its body, such as a new session's token. */
        public final Map<String, String> replyHeaders = new HashMap<>();

        Request(String path, Map<String, String> params, long uid) {
            this.path = path;
            this.params = params;
            this.uid = uid;
        }

        public String get(String name) {
            return params.get(name);
        }

        public long getLong(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        }

        public int getInt(String name) {
            return (int) getLong(name);
        }
    }

    public interface Route {
        Object answer(Request request);
    }

    /** The user a request speaks for when it names none: the one signed in on the device. */
    public static final long DEFAULT_UID = 1;

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public final BackendState state = new BackendState();
    /** The socket stand-in run beside this one (StartTest), whose users' coins are the balance; or none. */
    public backend.socket.SocketState coins;
    private HttpServer server;

    public HttpBackend() {
        ApiRoutes.register(this, state);
        FamilyRoutes.register(this, state);
        FamilyRoutes.registerMembers(this, state);
        FamilyRoutes.registerAdmins(this, state);
        AccountRoutes.register(this, state);
        WalletRoutes.register(this, state);
        UserRoutes.register(this, state);
        PayRoutes.register(this, state);
        NoticeRoutes.register(this, state);
        LiveRoutes.register(this, state);
        RoomRoutes.register(this, state);
        FeedRoutes.register(this, state);
        PrivilegeRoutes.register(this, state);
        PrivilegeRoutes.registerNobles(this);
        PrivilegeRoutes.registerMall(this);
        MedalRoutes.register(this, state);
        HouseRoutes.register(this, state);
        ProfileRoutes.register(this, state);
        FeedRoutes.registerNotices(this, state);
        FeedRoutes.registerUserSearch(this, state);
        GiftRoutes.register(this, state);
        BeautyRoutes.register(this, state);
        RechargeRoutes.register(this, state);
        WeChatRoutes.register(this, state);
        BgRoutes.register(this, state);
        VipRoutes.register(this);
        WebSignInRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public HttpBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's settings point at, e.g. http://127.0.0.1:18080. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] requestBody = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, java.util.List<byte[]>> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(requestBody, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else {
            parseForm(new String(requestBody, StandardCharsets.UTF_8), params);
        }
        String uidHeader = exchange.getRequestHeaders().getFirst("uid");
        long uid = uidHeader == null || uidHeader.isEmpty() ? DEFAULT_UID : Long.parseLong(uidHeader);
        Route route = routes.get(path);
        int status;
        Object body;
        Request request = new Request(path, params, uid);
        request.files.putAll(files);
        if (route == null) {
            status = 404;
            body = error(404, "no such api: " + path);
        } else {
            try {
                synchronized (state) {
                    backend.socket.SocketState.User shared = coins == null ? null : coins.user(uid);
                    if (shared != null) {
                        state.user(uid).coin = shared.coins;
                    }
                    body = route.answer(request);
                    if (shared != null) {
                        shared.coins = state.user(uid).coin;
                    }
                }
                status = 200;
            } catch (ApiError e) {
                status = e.errorCode == 409 ? 409 : 400;
                body = error(e.errorCode, e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                body = error(500, String.valueOf(e));
            }
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        request.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> error = new HashMap<>();
        error.put("errorCode", code);
        error.put("errorMsg", msg);
        return error;
    }

    private void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        if (form.startsWith("{")) {
            // a JSON body (the old screens' requests): its top-level values, as text (a list or object as JSON)
            Map<?, ?> json = gson.fromJson(form, Map.class);
            json.forEach((key, value) -> {
                if (value != null) {
                    into.put(String.valueOf(key), value instanceof Double && (Double) value % 1 == 0
                            ? String.valueOf(((Double) value).longValue())
                            : value instanceof Map || value instanceof java.util.List ? gson.toJson(value) : String.valueOf(value));
                }
            });
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A multipart/form-data body: text parts go to the parameters, parts with a file name to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, java.util.List<byte[]>> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.computeIfAbsent(name.group(1), key -> new java.util.ArrayList<>())
                        .add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in until stopped: {@code HttpBackend [port]}, 18080 by default. */
    public static void main(String[] args) throws IOException {
        HttpBackend backend = new HttpBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend http on " + backend.url());
    }
}
