package com.vallelio.moamaochistan.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Shared Retrofit instance. Every call passes its full URL with @Url, so the base URL only
 * satisfies Retrofit's requirement for one. Callbacks run on the main thread, where the screens
 * that enqueue the calls touch their views.
 */
public class APIClient {
    private static final String BASE_URL = "http://whois.backend.example/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
