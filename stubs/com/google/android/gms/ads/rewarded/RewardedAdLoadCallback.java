// Stand-in for the Google Mobile Ads SDK (AdMob) class
// com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (not served by any registry).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Receives the outcome of RewardedAd.load.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
