// Stand-in for the Google Mobile Ads SDK (AdMob) class com.google.android.gms.ads.AdListener
// (not served by any registry).
package com.google.android.gms.ads;

/**
 * Receives the outcome of an AdView's load; override the events of interest.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
