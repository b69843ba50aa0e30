package com.vallelio.moamaochistan.Utils.Admanager;

import android.content.Context;
import android.util.Log;

import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

/**
 * Lazily created singleton holding one preloaded AppBrain interstitial at a time. The next one is
 * preloaded as soon as the shown one is closed.
 */
public class AppBrainManager {

    private static final String TAG = "AppBrainManager";
    private static AppBrainManager mInstance;
    private Context mContext;
    private IInterstitialListener mInterstitialListener;
    private InterstitialBuilder mInterstitialBuilder;
    private boolean isLoading, isLoaded;

    /**
     * The context is used only on the first call (or the first after empty_instance); later calls
     * return the existing instance unchanged.
     */
    public static AppBrainManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppBrainManager(context);

            Log.e(TAG, "getInstance: was null");
        }

        return mInstance;
    }

    /**
     * AppBrain shows its interstitial in its own screen, so the application context is kept
     * rather than the calling activity, which may finish first (the splash does).
     */
    private AppBrainManager(Context context) {
        mContext = context.getApplicationContext();
        loadInterstitialAd();
    }

    /**
     * The isLoading guard keeps a second preload from starting while one is pending.
     */
    private void loadInterstitialAd() {
        if (isLoading) return;

        isLoading = true;
        isLoaded = false;
        mInterstitialBuilder = InterstitialBuilder.create()
                .setListener(new InterstitialListener() {
                    @Override
                    public void onAdLoaded() {
                        isLoading = false;
                        isLoaded = true;
                        Log.e(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onPresented() {
                        Log.e(TAG, "onPresented...");
                    }

                    @Override
                    public void onDismissed(boolean isAdClicked) {
                        // Reports onAdClosed to the listener of the last showAd, then preloads
                        // the next ad.
                        if (mInterstitialListener != null) {
                            mInterstitialListener.onAdClosed();
                        }
                        loadInterstitialAd();

                        Log.e(TAG, "onDismissed...");
                    }
                })
                .preload(mContext);
    }

    /**
     * With no preloaded ad, the listener gets onAdNotLoaded right away.
     */
    public void showAd(final IInterstitialListener listener) {
        mInterstitialListener = listener;
        if (isLoaded && mInterstitialBuilder.show(mContext)) {
            // The preloaded ad is used up; the next one is preloaded when this one is closed.
            isLoaded = false;
        } else {
            if (listener != null) {
                listener.onAdNotLoaded();
            }
        }
    }

    /**
     * The next getInstance call builds a new manager and preloads a new ad.
     */
    public void empty_instance() {
        try {
            mInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }
}
