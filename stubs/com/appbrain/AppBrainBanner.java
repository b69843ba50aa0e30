// Stand-in for the AppBrain SDK class com.appbrain.AppBrainBanner (not served by any registry).
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. Its ad request starts when it is made and always succeeds; the outcome reaches
 * the listener set by then, later on the main looper.
 */
public class AppBrainBanner extends FrameLayout {

    private BannerListener bannerListener;

    public AppBrainBanner(Context context) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) bannerListener.onAdRequestDone(true);
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
