/*
 * Each public call builds a request, through post for bodies or withHeaders for the plain GET, and
 * hands it to send together with a Parser. The Parser turns the response text into the listener
 * call. send runs the call on OkHttp's threads and parses there. It then posts either that call or
 * an error message to mainHandler, so listeners only ever run on the main thread. The token and
 * user id are read from the preferences each time a request is built, so values stored after one
 * call take effect on the next. Results such as the registered user id are handed to the listener
 * and are not stored here.
 */
package com.vallelio.moamaochistan.coinShop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallelio.moamaochistan.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the coin-shop server. Requests run on OkHttp's threads and every result is delivered
 * on the main looper. Bodies are JSON; the stored token and user id go in the "token" and
 * "user_id" headers. Endpoints (relative to BASE_URL):
 * <ul>
 * <li>POST register {"device_id", "package_name"} -> {"user_id", "token"}</li>
 * <li>GET products -> {"products": [{"id", "fa_name", "price" (int), "fa_unit"}]}</li>
 * <li>POST payment {"product_id"} -> {"payment_url", "transaction_id"}</li>
 * <li>POST check_payment {"transaction_id"} -> {"Status": 1 paid, otherwise not}</li>
 * </ul>
 * Network failures, non-2xx answers and unreadable JSON all reach onErrorListener.
 */
public class CoinShop {
    /**
     * Endpoint names are appended directly, so this base must end with '/'.
     */
    public static final String BASE_URL = "http://coinshop.backend.example/api/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created on the first getInstance call; the context passed to any later call is ignored.
     */
    private static CoinShop instance;

    private final Context context;
    /**
     * One client shared by every request, so all calls use the same connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CoinShop(Context context) {
        // The application context is kept so the singleton holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized CoinShop getInstance(Context context) {
        if (instance == null) instance = new CoinShop(context);
        return instance;
    }

    /**
     * The device id comes from the preferences and is sent as "" when none was stored. A reply
     * missing "user_id" or "token" makes getString throw, which turns into onErrorListener.
     */
    public void registerDevice(RegisterDeviceListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_id", text(Utils.getDeviceId(context)));
            body.put("package_name", context.getPackageName());
        } catch (JSONException e) {
            listener.onErrorListener(e.toString());
            return;
        }
        send(post("register", body), json -> {
            JSONObject obj = new JSONObject(json);
            String userId = obj.getString("user_id");
            String token = obj.getString("token");
            return () -> listener.onRegistered(userId, token);
        }, listener::onErrorListener);
    }

    /**
     * Any product missing a field, or whose price is not an int, fails the whole list with an
     * error. An empty "products" array gives an empty list.
     */
    public void getProducts(GetProductsListener listener) {
        Request request = withHeaders(new Request.Builder().url(BASE_URL + "products").get());
        send(request, json -> {
            JSONArray array = new JSONObject(json).getJSONArray("products");
            ArrayList<Product> products = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                products.add(new Product(p.getString("id"), p.getString("fa_name"),
                        p.getInt("price"), p.getString("fa_unit")));
            }
            return () -> listener.onGetProducts(products);
        }, listener::onErrorListener);
    }

    public void requestPayment(String productId, RequestPaymentListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("product_id", productId);
        } catch (JSONException e) {
            listener.onErrorListener(e.toString());
            return;
        }
        send(post("payment", body), json -> {
            JSONObject obj = new JSONObject(json);
            // Both fields become null when they are absent or JSON null, so the listener must
            // handle a Payment with null values.
            Payment payment = new Payment(nullableString(obj, "payment_url"),
                    nullableString(obj, "transaction_id"));
            return () -> listener.onRequestPayment(payment);
        }, listener::onErrorListener);
    }

    public void requestCheckPayment(String transactionId, CheckPaymentListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("transaction_id", transactionId);
        } catch (JSONException e) {
            listener.onErrorListener(e.toString());
            return;
        }
        send(post("check_payment", body), json -> {
            // Only checked to be a JSON object; the shop reads "Status" from the text itself.
            new JSONObject(json);
            return () -> listener.onSuccessCheckPayment(json);
        }, listener::onErrorListener);
    }

    /** Turns a successful response body into the listener call to run on the main looper. */
    private interface Parser {
        Runnable parse(String body) throws JSONException;
    }

    /**
     * Matches every listener's onErrorListener, so send can take a method reference from any of
     * them.
     */
    private interface ErrorListener {
        void onErrorListener(String errorMessage);
    }

    /**
     * Sends the JSON object's text with the application/json media type, plus the same two headers
     * as the GET request.
     */
    private Request post(String endpoint, JSONObject body) {
        return withHeaders(new Request.Builder()
                .url(BASE_URL + endpoint)
                .post(RequestBody.create(JSON, body.toString())));
    }

    private Request withHeaders(Request.Builder builder) {
        return builder
                .header("token", text(Utils.getToken(context)))
                .header("user_id", text(Utils.getUserId(context)))
                .build();
    }

    /**
     * Exactly one Runnable is posted to the main looper for each call, whether it fails, gets a
     * non-2xx answer, or succeeds.
     */
    private void send(Request request, Parser parser, ErrorListener onError) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers failures with no HTTP response, such as no network or a timeout.
                mainHandler.post(() -> onError.onErrorListener(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable result;
                // try-with-resources closes the response on every path, including the error
                // answers whose body is never read.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        int code = r.code();
                        // A 404, for example, reaches the listener as "HTTP 404" and the body is
                        // ignored.
                        result = () -> onError.onErrorListener("HTTP " + code);
                    } else {
                        // Reads the whole body as a string and parses it on the OkHttp thread; an
                        // IOException while reading is reported as an error.
                        result = parser.parse(r.body().string());
                    }
                } catch (IOException | JSONException e) {
                    result = () -> onError.onErrorListener(e.toString());
                }
                mainHandler.post(result);
            }
        });
    }

    private static String nullableString(JSONObject obj, String key) {
        // For {"payment_url": 5} this returns "5", because optString converts values that are not
        // strings.
        return obj.isNull(key) ? null : obj.optString(key);
    }

    private static String text(Object value) {
        // Turns null into "" so that headers and JSON fields are never given null.
        return value == null ? "" : value.toString();
    }
}
