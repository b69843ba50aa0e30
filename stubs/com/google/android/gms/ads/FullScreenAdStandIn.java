// Part of the stand-in for the Google Mobile Ads SDK (AdMob), not served by any registry: what its
// full-screen ads (interstitial, rewarded, app open) share in the stand-in.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * A full-screen ad that loads for any non-empty ad unit id; once shown it reports shown, then what
 * the kind adds (a reward), then dismissed, and it can be shown only once. Every event arrives
 * later on the main looper and goes to the callback set at that time.
 */
public abstract class FullScreenAdStandIn {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, Supplier<T> ad) {
        final boolean canFill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (canFill) {
                loadCallback.onAdLoaded(ad.get());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: no ad unit ID.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the ad; afterShown runs between shown and dismissed. */
    protected void present(Runnable afterShown) {
        handler.post(() -> {
            if (shown) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            shown = true;
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                afterShown.run();
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
