/*
 * Stand-in for the servers the app calls, none of which can be had here: the validation backend
 * (whois.backend.example/api/is_valid), the ad-config URL of the my_url string, the coin-shop API
 * that CoinShop calls (coinshop.backend.example/api/) and the static question pictures
 * (static.game-content.example/{ghalat,math,images}/NAME). One small HTTP server on this machine;
 * the app reaches it as its HTTP proxy (the JVM settings http.proxyHost and http.proxyPort), so no
 * URL in the app changes. Its answers come from stubs/standin/settings.json, which a tester can edit.
 * The payment check always answers unpaid.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    public static final Path SETTINGS = Paths.get("stubs", "standin", "settings.json");
    private static final Path PICTURE = Paths.get("stubs", "standin", "placeholder.png");
    /** The ad-config fields that the app Base64-decodes (SplashActivity.decryptAd). */
    private static final String[] ENCODED_AD_FIELDS = {"id", "packagename", "app_id", "banner_id",
            "inter_id", "rate_id", "native_id", "reward_id", "app_open_id", "privacy_google"};

    private final HttpServer server;
    private final JSONObject settings;
    private final Map<String, Route> routes = new HashMap<>();

    /** Answers one request. */
    public interface Route {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    private StandInServer(JSONObject settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        route("whois.backend.example", "/api/is_valid",
                exchange -> sendJson(exchange, 200, new JSONObject().put("is_valid", settings.getBoolean("is_valid"))));
        route("config.backend.example", "/api/v4/", this::adConfig);
        route("coinshop.backend.example", "/api/register", exchange -> sendJson(exchange, 200, new JSONObject()
                .put("user_id", "user-" + UUID.randomUUID()).put("token", UUID.randomUUID().toString())));
        route("coinshop.backend.example", "/api/products",
                exchange -> sendJson(exchange, 200, new JSONObject().put("products", settings.getJSONArray("products"))));
        route("coinshop.backend.example", "/api/payment", this::payment);
        route("coinshop.backend.example", "/api/check_payment",
                exchange -> sendJson(exchange, 200, new JSONObject().put("Status", 0)));
        route("static.game-content.example", "/", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(PICTURE)));
    }

    /** Starts the server with the settings of stubs/standin/settings.json on a free local port. */
    public static StandInServer start() throws IOException, JSONException {
        return start(new JSONObject(new String(Files.readAllBytes(SETTINGS), StandardCharsets.UTF_8)));
    }

    /** Starts the server with the given settings (the shape of settings.json). */
    public static StandInServer start(JSONObject settings) throws IOException {
        StandInServer standIn = new StandInServer(settings);
        standIn.server.start();
        return standIn;
    }

    /** Points this JVM's plain-HTTP traffic at the server. */
    public StandInServer useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    /** The settings it answers from; changes take effect on the next request. */
    public JSONObject settings() {
        return settings;
    }

    /** Answers requests for host whose path starts with pathPrefix with handler. */
    public void route(String host, String pathPrefix, Route handler) {
        routes.put(host + pathPrefix, handler);
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Route handler = null;
        int longest = -1;
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            String key = route.getKey();
            if ((host + path).startsWith(key) && key.length() > longest) {
                handler = route.getValue();
                longest = key.length();
            }
        }
        try {
            if (handler == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else handler.handle(exchange);
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void adConfig(HttpExchange exchange) throws IOException, JSONException {
        int status = settings.getInt("ad_config_status");
        if (status != 200) {
            sendJson(exchange, status, new JSONObject().put("error", "ad config refused"));
            return;
        }
        JSONObject ad = new JSONObject(settings.getJSONObject("ad").toString());
        for (String field : ENCODED_AD_FIELDS)
            if (ad.has(field))
                ad.put(field, Base64.getEncoder().encodeToString(ad.getString(field).getBytes(StandardCharsets.UTF_8)));
        sendJson(exchange, 200, ad);
    }

    private void payment(HttpExchange exchange) throws IOException, JSONException {
        String productId = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getString("product_id");
        String transactionId = UUID.randomUUID().toString();
        sendJson(exchange, 200, new JSONObject()
                .put("payment_url", "http://coinshop.backend.example/pay/" + productId + "/" + transactionId)
                .put("transaction_id", transactionId));
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException, JSONException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
