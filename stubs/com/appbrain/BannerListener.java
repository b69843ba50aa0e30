// Stand-in for the AppBrain SDK interface com.appbrain.BannerListener (not served by any registry).
package com.appbrain;

/**
 * Told the outcome of an AppBrainBanner's ad request, and of clicks on the banner.
 */
public interface BannerListener {

    void onAdRequestDone(boolean success);

    void onClick();
}
