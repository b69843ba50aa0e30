// Stand-in for the AppBrain SDK interface com.appbrain.InterstitialListener
// (not served by any registry).
package com.appbrain;

/**
 * Told the events of an interstitial made by InterstitialBuilder.
 */
public interface InterstitialListener {

    /** The preloaded interstitial is ready to show. */
    void onAdLoaded();

    /** The interstitial is on screen. */
    void onPresented();

    /** The interstitial was closed; isAdClicked tells whether the user clicked it. */
    void onDismissed(boolean isAdClicked);
}
