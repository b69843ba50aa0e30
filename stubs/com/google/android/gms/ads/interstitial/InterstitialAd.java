// Stand-in for the Google Mobile Ads SDK (AdMob) class
// com.google.android.gms.ads.interstitial.InterstitialAd (not served by any registry).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/**
 * A full-screen interstitial: it reports shown and then dismissed (see FullScreenAdStandIn).
 */
public class InterstitialAd extends FullScreenAdStandIn {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        present(() -> {
        });
    }
}
