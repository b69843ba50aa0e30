// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.AdRequest
// (not served by any registry).
package com.google.android.gms.ads;

/**
 * The targeting of one ad request. The stand-in serves every request alike, so a request holds
 * nothing.
 */
public class AdRequest {

    /** Error code of a request that cannot be served, e.g. one with no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
