// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.LoadAdError
// (not served by any registry).
package com.google.android.gms.ads;

/**
 * The error given to a load callback when no ad could be loaded.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
