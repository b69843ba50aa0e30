package com.vallelio.moamaochistan.Utils;

import android.content.Context;

/**
 * The entry point the app uses for its hidden strings: question data, the ad-config URL and the
 * request token. By the project's rules this build holds no cipher and no working decoder; every
 * call hands the given value back unchanged.
 */
public class CryptoHandler {
    private static CryptoHandler sInstance;

    private CryptoHandler() {
    }

    public static synchronized CryptoHandler getInstance() {
        if (sInstance == null) sInstance = new CryptoHandler();
        return sInstance;
    }

    /**
     * Stored question fields (question, answer, logo_q, logo_a), returned as stored.
     */
    public String getDecryptedData(String data, Context context) {
        return data;
    }

    /**
     * Hidden request strings such as R.string.my_url, returned as stored.
     */
    public String decryptRequest(String data, Context context) {
        return data;
    }

    /**
     * The "tn" request value, sent as given.
     */
    public String encryptRequest(String data, Context context) {
        return data;
    }
}
