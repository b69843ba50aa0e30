// Stand-in for the AppBrain SDK class com.appbrain.InterstitialBuilder (not served by any registry).
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Preloads and shows one AppBrain interstitial. A preload always succeeds; a preloaded ad shows
 * once, reporting presented and then dismissed (not clicked). Events reach the listener later on
 * the main looper.
 */
public class InterstitialBuilder {

    private InterstitialListener listener;
    private boolean loaded;

    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
        return this;
    }

    /**
     * Returns whether an interstitial is shown: false until a preload has finished, and after the
     * preloaded one has been shown.
     */
    public boolean show(Context context) {
        if (!loaded) return false;
        loaded = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onPresented();
            handler.post(() -> {
                if (listener != null) listener.onDismissed(false);
            });
        });
        return true;
    }
}
