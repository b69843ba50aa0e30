// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.AdError
// (not served by any registry).
package com.google.android.gms.ads;

/**
 * An error of the ads SDK: a code, a message and the domain that raised it.
 */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }
}
