// Stand-in for the app's news servers, which are unreachable here; see README.
package newsserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's news servers, which are unreachable from here: a small HTTP server on
 * this machine serving every endpoint of app.network.AppApiService and CommentApiService from the
 * data of a NewsStore, seeded from stubs/newsserver/seed.json (or the file named by the System
 * property "grid.seed").
 *
 * Usage: String base = NewsServer.start(0); System.setProperty("grid.api.base", base); ...
 * NewsServer.stop(). What the app stored is read through NewsServer.store().
 */
public final class NewsServer {
    public static final String SEED_PROPERTY = "grid.seed";
    public static final String DEFAULT_SEED = "stubs/newsserver/seed.json";

    private static HttpServer server;
    private static ExecutorService executor;
    private static NewsStore store;
    private static String baseUrl;
    private static final Map<String, Integer> failures = new java.util.concurrent.ConcurrentHashMap<>();

    private NewsServer() {
    }

    /** Starts the server on port (0 = any free port) with fresh seed data; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        failures.clear();
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        store = NewsStore.fromSeed(System.getProperty(SEED_PROPERTY, DEFAULT_SEED), base);
        created.createContext("/", NewsServer::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "news-server");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.start();
        server = created;
        baseUrl = base;
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The base URL of the running server, e.g. "http://127.0.0.1:43125/". */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The data the server keeps: users, follows, comments, reports, push tokens, visitor ids. */
    public static synchronized NewsStore store() {
        return store;
    }

    public static NewsStore.User user(String email) {
        return store().userByEmail(email);
    }

    public static List<String> followedCategories(String userId) {
        return store().followedCategories(userId);
    }

    public static List<String> followedSources(String userId) {
        return store().followedSources(userId);
    }

    public static List<NewsStore.Comment> comments(String articleUrl) {
        return store().comments(articleUrl);
    }

    /** Until the next start, answers every request to endpoint (e.g. "push/unsubscribe") with status. */
    public static void fail(String endpoint, int status) {
        failures.put(endpoint, status);
    }

    public static Map<String, String> pushTokens() {
        return store().pushTokens();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                params.putAll(parseForm(readBody(exchange.getRequestBody())));
            }
            // Every path under /img/ gets a 32x20 one-colour PNG drawn on the spot, whatever
            // picture the path names, so the app always receives an image that loads but never the
            // actual photo a news server would send.
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            // Any /embed/ path gets the same fixed page holding only the word "Video", with no
            // player and no video in it, unlike a real video embed.
            if (path.startsWith("/embed/")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><p>Video</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Integer failure = failures.get(path.substring(1));
            if (failure != null) {
                send(exchange, failure, "application/json; charset=utf-8",
                        "{\"message\":\"Gagal\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement body = route(exchange.getRequestMethod().toUpperCase(), path, params);
            if (body == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        "{\"message\":\"Tidak ditemukan\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    ("{\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers a request, or null when no endpoint or no item matches. */
    private static JsonElement route(String method, String path, Map<String, String> p) {
        NewsStore data = store();
        String endpoint = path.startsWith("/") ? path.substring(1) : path;
        if (method.equals("GET")) {
            switch (endpoint) {
                case "categories": return data.categories();
                case "sources": return data.sources();
                case "home": return data.home(p.get("id"), p.get("page"));
                case "discovery": return data.discovery();
                case "videos": return data.videos(p.get("category"), p.get("page"));
                case "detail": return data.detail(p.get("url"));
                case "comments": return data.commentPage(p.get("url"), p.get("pst"), p.get("limit"));
                case "activity": return data.newVisitor();
                case "app/version": return data.appVersion();
                default: return data.articleList(endpoint, p);
            }
        }
        if (method.equals("POST")) {
            switch (endpoint) {
                case "user/categories": return data.followCategories(p.get("id"), p.get("category"));
                case "user/sources": return data.followSources(p.get("id"), p.get("source"));
                case "auth/login": return data.login(p.get("email"), p.get("password"));
                case "auth/social": return data.socialAuth(p.get("provider"), p.get("data"));
                case "push/subscribe": return data.subscribe(p.get("token"), p.get("device_id"));
                case "push/unsubscribe": return data.unsubscribe(p.get("token"));
                case "comments/insert": return data.insertComment(p.get("email"), p.get("url"), p.get("comment"));
                case "comments/report": return data.reportComment(p.get("email"), p.get("comment_id"), p.get("user_id"));
                case "register/step1": return data.validateStep1(p.get("fullname"), p.get("gender"), p.get("birthdate"), p.get("phone"));
                case "register/step2": return data.validateStep2(p.get("email"), p.get("default_short_url"));
                case "register": return data.signUp(p.get("fullname"), p.get("gender"), p.get("birthdate"), p.get("phone"),
                        p.get("email"), p.get("default_short_url"), p.get("password"), p.get("password_confirmation"), p.get("agree"));
                case "register/activate": return data.verifyOtp(p.get("otp"), p.get("activation_code"));
                default: return null;
            }
        }
        return null;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /** A small one-colour picture; the colour follows the file name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage picture = new BufferedImage(32, 20, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
