package com.vallelio.moamaochistan.Network;

import retrofit2.Retrofit;

/**
 * Shared Retrofit instance. Every call passes its full URL with @Url, so the base URL only
 * satisfies Retrofit's requirement for one.
 */
public class APIClient {
    private static final String BASE_URL = "http://whois.backend.example/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .build();
        }
        return retrofit;
    }
}
