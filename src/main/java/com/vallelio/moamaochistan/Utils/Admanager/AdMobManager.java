/*
 * Keeps one process-wide holder that loads and shows an interstitial ad and a rewarded ad through
 * the Google Mobile Ads SDK. Construction starts both loads, and each loaded ad is kept in a field
 * until it is shown. The full-screen callbacks report to the caller's listener and, after
 * dismissal, start the next load. The interstitial loader skips while its loading flag is set, and
 * checkRewardAd does the same for rewarded ads, so the check methods reload only when no ad is
 * held and none is loading. Loads and shows use the context last passed to getInstance, and
 * showing casts it to an Activity.
 */
package com.vallelio.moamaochistan.Utils.Admanager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vallelio.moamaochistan.Network.ConnectionUtils;
import com.vallelio.moamaochistan.Utils.Utils;

public class AdMobManager {

    private static final String TAG = "AdMobManager";
    /**
     * Single shared instance; empty_instance clears it so the next getInstance builds a new one
     * with the ids it is given.
     */
    private static AdMobManager mInstance;
    /**
     * Used by every load and show; each later getInstance call replaces it, so it must be an
     * Activity whenever a show method runs.
     */
    private Context mContext;
    private IInterstitialListener mInterstitialListener;
    private InterstitialAd mInterstitialAd;
    String mInterstitialId;
    private IRewardVideoAdListener mRewardVideoAdListener;
    private RewardedAd mRewardedAd;
    String rewardId;
    /**
     * True from the start of an interstitial load until either load callback runs;
     * loadInterstitialAd and checkInterstitial skip while it is set.
     */
    private boolean isLoading;
    Utils mUtils = new Utils();
    /**
     * isLoadingReward is the rewarded counterpart of isLoading, read only by checkRewardAd;
     * isRewarded is reset on each showRewardVideoAd and set by the earned-reward callback, and it
     * decides which listener method runs on dismissal.
     */
    boolean isLoadingReward, isRewarded;

    /**
     * The ids are used only on the first call (or the first after empty_instance); later calls
     * return the existing instance, which from then on shows its ads on the given screen.
     */
    public static AdMobManager getInstance(Context context, String interstitialID, String rewardID) {
        if (mInstance == null) {
            mInstance = new AdMobManager(context, interstitialID, rewardID);

            Log.e(TAG, "getInstance: was null" );
        } else mInstance.mContext = context;

        return mInstance;
    }

    /**
     * The interstitial setup must run first because it is what stores mContext;
     * loadRewardedVideoAd checks mContext for null, so swapping these calls would skip the first
     * rewarded load.
     */
    private AdMobManager(Context context, String interstitialID, String rewardID) {
        initializeInterstitialAd(context, interstitialID);
        initializeRewardVideoAd(rewardID);
    }

    //= = = = = = = = = = = = = = = = = = = = InterstitialAd Area = = = = = = = = = = = = = = = = = =
    private void initializeInterstitialAd(Context context, String id) {
        mInterstitialId = id;
        mContext = context;
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {

        // With a null or empty id nothing loads, so showInterstitialAd keeps reporting
        // onAdNotLoaded.
        if (mInterstitialId != null && !mInterstitialId.isEmpty()) {
            if (!isLoading) {

                // The previous ad is dropped before loading, so showInterstitialAd sees null until
                // the new ad arrives.
                mInterstitialAd = null;
                isLoading = true;

                InterstitialAd.load(mContext, mInterstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        isLoading = false;
                        mInterstitialAd = interstitialAd;
                        Log.e(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, loadAdError.getMessage());
                        isLoading = false;
                        mInterstitialAd = null;
                    }
                });
            }
        }
    }


    /**
     * Shows the held interstitial on mContext, or calls onAdNotLoaded at once when none is held.
     * The listener is stored in a field so the callbacks report to the latest caller; both
     * dismissal and a failed show call onAdClosed and then start the next load.
     */
    public void showInterstitialAd(final IInterstitialListener listener) {

        mInterstitialListener = listener;
        if (mInterstitialAd != null) {

            mInterstitialAd.show((Activity) mContext);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onAdClosed();
                    }
                    // Reloading here keeps an ad ready for the next show; the isLoading guard in
                    // loadInterstitialAd stops this from overlapping a load that is already
                    // running.
                    loadInterstitialAd();

                    Log.e(TAG, "onAdDismissedFullScreenContent...");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onAdClosed();
                    }
                    loadInterstitialAd();

                    Log.e(TAG, "onAdFailedToShowFullScreenContent...");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing the field once the ad is on screen stops the same ad object from
                    // being shown again before the reload replaces it.
                    mInterstitialAd = null;
                    Log.e(TAG, "onAdShowedFullScreenContent...");
                }
            });
        }else {
            if (listener != null) {
                listener.onAdNotLoaded();

            }
        }


    }

    /**
     * Loads only when the network is reachable, nothing is loading and no ad is held. For example,
     * with isLoading false and mInterstitialAd null a load starts; with an ad held, or while a
     * load is running, nothing happens.
     */
    public void checkInterstitial(){

        if(ConnectionUtils.isInternetAvailable(mContext))
            if(!isLoading)
                if(mInterstitialAd==null)
                    loadInterstitialAd();
    }

    /**
     * Only the static reference is cleared; this object keeps its ads and listener, and the next
     * getInstance call builds a new manager that starts its own loads.
     */
    public void empty_instance(){
        try{
            mInstance = null;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    //= = = = = = = = = = = = = = = = = = = = RewardAd Area = = = = = = = = = = = = = = = = = = = =

    private void initializeRewardVideoAd(String id) {
        // A null or empty id leaves rewardId unset, so no rewarded ad ever loads and every show
        // reports onRewardAdNotLoaded.
        if (id != null && !id.isEmpty()) {
            rewardId = id;
            loadRewardedVideoAd();
        }
    }

    /**
     * Sets isLoadingReward for the length of the load; the flag is read by checkRewardAd, not
     * here.
     */
    private void loadRewardedVideoAd() {

        if (mContext != null) {
            if (rewardId != null && !rewardId.isEmpty()) {
                isLoadingReward = true;
                mRewardedAd = null;

                RewardedAd.load(mContext, rewardId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        mRewardedAd = rewardedAd;
                        isLoadingReward = false;


                        Log.e(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        super.onAdFailedToLoad(loadError);

                        Log.e(TAG, loadError.getMessage());
                        isLoadingReward = false;
                        mRewardedAd = null;


                    }
                });
            }
        }
    }


    /**
     * Resets isRewarded, installs the full-screen callback and then shows the held rewarded ad;
     * with no ad held it calls onRewardAdNotLoaded at once. On dismissal, onRewardAdCompleted
     * fires if the earned-reward callback ran and onRewardAdNotCompleted fires otherwise; in both
     * cases the next ad then starts loading.
     */
    public void showRewardVideoAd(IRewardVideoAdListener listener) {


        isRewarded = false;
        mRewardVideoAdListener = listener;

        if (mRewardedAd != null) {

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.e(TAG, "Ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show.");
                    // A failed show drops the ad without reloading here; checkRewardAd loads again
                    // once mRewardedAd is null and no load is running.
                    mRewardedAd = null;

                    if (mRewardVideoAdListener != null) {
                        mRewardVideoAdListener.onRewardAdNotLoaded();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.e(TAG, "Ad was dismissed.");

                    if (isRewarded) {
                        if (mRewardVideoAdListener != null) {
                            mRewardVideoAdListener.onRewardAdCompleted();
                        }

                    } else {
                        if (mRewardVideoAdListener != null) {
                            mRewardVideoAdListener.onRewardAdNotCompleted();
                        }
                    }

                    loadRewardedVideoAd();

                }
            });
        }


        if (mRewardedAd != null) {
            mRewardedAd.show((Activity) mContext, rewardItem -> {
                // Handle the reward.
                Log.e(TAG, "The user earned the reward.");
                // The reward callback runs before dismissal when the user earns the reward, so the
                // dismissal callback then sees isRewarded as true.
                isRewarded = true;
            });
        } else {
            Log.e(TAG, "The rewarded ad wasn't ready yet.");

            if (mRewardVideoAdListener != null) {
                mRewardVideoAdListener.onRewardAdNotLoaded();
            }

        }

    }

    public void checkRewardAd(){



        // For example, after a failed show mRewardedAd is null and isLoadingReward is false, so a
        // load starts; while a load is in flight or an ad is held, nothing happens.
        if(!isLoadingReward)
            if(mRewardedAd==null)
                loadRewardedVideoAd();


    }

    public interface IRewardVideoAdListener {

        void onRewardAdCompleted();

        void onRewardAdNotCompleted();

        void onRewardAdNotLoaded();
    }
}
