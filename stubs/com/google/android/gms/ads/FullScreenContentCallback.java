// Stand-in for the Google Mobile Ads SDK (AdMob) class
// com.google.android.gms.ads.FullScreenContentCallback (not served by any registry).
package com.google.android.gms.ads;

/**
 * Receives the events of a full-screen ad being shown; override the events of interest.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
