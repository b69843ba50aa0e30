// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.MobileAds
// (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK-wide entry points.
 */
public class MobileAds {

    /** Domain of the errors the SDK reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * The stand-in serves its ads locally and needs no adapters or network, so there is nothing to
     * set up; ads load whether or not this was called, as with the real SDK.
     */
    public static void initialize(Context context) {
    }
}
