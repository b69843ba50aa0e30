/*
 * Loads one portrait app-open ad for the given activity and shows it on request, reporting through
 * AppOpenListener. The ad unit id comes from the stored Ad object when one exists, and from a
 * string resource otherwise, and it is kept in a static field shared by all instances. fetchAd
 * does nothing while an ad is held. Each show path clears the held ad once it is dismissed or
 * fails, so the next fetchAd loads a fresh one. A static flag, set when an ad reaches the screen
 * and cleared on dismissal, blocks a second show across instances.
 */
package com.vallelio.moamaochistan.Utils.Admanager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;

import java.util.Date;

public class AppOpenManager  {

    private static String AD_UNIT_ID;

    private static final String LOG_TAG = "AppOpenManager";
    private final Activity activity;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch when the last ad loaded; each load sets it, but this class
     * never reads it.
     */
    public long loadTime = 0;

    /**
     * Set only in onAdShowedFullScreenContent, so a show that fails before reaching the screen
     * never sets it.
     */
    private static boolean isShowingAd = false;


    public AppOpenManager(Activity activity) {

        this.activity = activity;
        Ad adObj = new Utils().getAdObj(activity);
        if (adObj != null){

            AD_UNIT_ID = adObj.getApp_open_id();
        }else {
            AD_UNIT_ID = activity.getString(R.string.aoa);
        }



        // With no id nothing is fetched, so showAdIfAvailable reports false until a fetch
        // succeeds.
        if(AD_UNIT_ID!=null && !AD_UNIT_ID.isEmpty())
            fetchAd(activity);


    }


    public void fetchAd(Activity mActivity) {

        // A held ad is kept whatever its age; only the dismissal or failed-show callbacks or
        // empty_instance clear it.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.e(LOG_TAG, "onAdLoaded...!");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(LOG_TAG, "onAdFailedToLoad...! "+loadAdError.getMessage());
            }
        };


        AdRequest request = new AdRequest.Builder().build();
        // A failed load only logs and leaves appOpenAd null, so a later fetchAd call tries again.
        AppOpenAd.load(mActivity, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    public boolean isAdAvailable() {

        return appOpenAd != null;
    }


    /**
     * If no ad is held, or one is already showing, the listener gets onShowAdState(false) at once.
     * Otherwise it gets onShowFullScreen when the ad appears and onShowAdState(true) on dismissal,
     * or onShowAdState(false) if the show fails.
     */
    public void showAdIfAvailable(final AppOpenListener listener) {
        Log.e(LOG_TAG, isShowingAd + ", isAdAvailable: " + isAdAvailable());
        if (!isShowingAd && isAdAvailable()) {
            Log.e(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    {
                        if (listener != null) {
                            listener.onShowAdState(true);
                        }
                        appOpenAd = null;
                        isShowingAd = false;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (listener != null) {
                        listener.onShowAdState(false);
                    }
                    // An ad that could not show is dropped, so the next fetchAd loads a new one.
                    appOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {

                    isShowingAd = true;
                    if (listener != null) {
                        listener.onShowFullScreen();
                    }

                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(this.activity);

        } else {
            Log.e(LOG_TAG, "Can not show ad.");

            if (listener != null) {
                listener.onShowAdState(false);
            }


        }
    }


    /**
     * The id is static, so clearing it leaves every instance without an id until a new manager is
     * constructed.
     */
    public void empty_instance(){
        try {
            appOpenAd = null;
            AD_UNIT_ID = null;
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    public interface AppOpenListener {
        void onShowAdState(boolean state);

        void onShowFullScreen();
    }
}
