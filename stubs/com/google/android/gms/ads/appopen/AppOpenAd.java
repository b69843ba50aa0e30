// Stand-in for the Google Mobile Ads SDK (AdMob) class
// com.google.android.gms.ads.appopen.AppOpenAd (not served by any registry).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/**
 * A full-screen ad shown at app start: it reports shown and then dismissed (see
 * FullScreenAdStandIn).
 */
public class AppOpenAd extends FullScreenAdStandIn {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, AppOpenAd::new);
    }

    public void show(Activity activity) {
        present(() -> {
        });
    }

    /**
     * Receives the outcome of AppOpenAd.load.
     */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
