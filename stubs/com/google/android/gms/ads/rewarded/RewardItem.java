// Stand-in for the Google Mobile Ads SDK (AdMob) interface
// com.google.android.gms.ads.rewarded.RewardItem (not served by any registry).
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad grants: an amount of some type.
 */
public interface RewardItem {

    int getAmount();

    String getType();
}
