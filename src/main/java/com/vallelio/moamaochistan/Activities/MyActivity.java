/*
 * A base activity that app screens extend, sharing music playback through a bound PlayerService
 * and ad state held in static fields, so every screen sees the same banner views, unit ids and ad
 * managers. For music, play_music starts and binds the service on first use and afterwards
 * broadcasts and resumes, while onPause and onResume pause and resume playback as the isPause and
 * isResume flags allow. For ads, initialAdObj and then initialAdUnitIds pick unit ids, the setup
 * methods create the managers, and the banner methods build views and attach them to layouts.
 * showInterstitialAd tries AdMob, then AppBrain, and reports through ShowInterListener. Several
 * methods have empty bodies here and do nothing unless a subclass overrides them.
 */
package com.vallelio.moamaochistan.Activities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.Interfaces.ShowInterListener;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Services.PlayerService;
import com.vallelio.moamaochistan.Utils.Admanager.AdMobManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppBrainManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppOpenManager;
import com.vallelio.moamaochistan.Utils.MyCountDownTimer;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;

public class MyActivity extends AppCompatActivity {

    public static final String TAG = "MyActivity";
    public static final String Broadcast_PLAY_NEW_AUDIO = "com.pooyeshgaran.music.PlayNewAudio";
    /**
     * Set by serviceConnection once binding completes and null before that, so each use below
     * checks it for null.
     */
    public static PlayerService player;
    /**
     * Static and so shared by every screen; play_music uses it to choose between starting and
     * binding the service or reusing the bound one.
     */
    public static boolean serviceBound = false;
    public AppOpenManager appOpenManager;
    /**
     * Loaded once by initialAdObj; while it is null, initialAdUnitIds and getPrivacyUrl fall back
     * to string resources.
     */
    public static Ad adObj;
    public static AdView mAdViewBanner;
    public static AdView rateBannerAdView;
    public static String adMobBannerId;
    public static String adMobRateId;
    public static String rewardId;
    /**
     * True after the main banner loads, false after a failed load or empty_objects.
     */
    public static boolean isBannerLoaded;
    public static String interstitialId;
    public static AdMobManager adMobManager;
    public static AppBrainManager appBrainManager;
    /**
     * Gates pause_music; onResume sets it back to true, so setting it false skips only the next
     * pause.
     */
    public static boolean isPause = true;
    /**
     * Gates resume_music and is never reset in this class.
     */
    public static boolean isResume = true;
    /**
     * Same object as this, set in onCreate and used as the Context for preferences and managers.
     */
    private MyActivity myActivity;
    /**
     * Static listener told about the first successful main banner load, before this screen's own
     * onLoadedBanner.
     */
    public static BannerCallback callback;

    /**
     * Keeps the banner-loaded notifications to the first successful load until empty_objects
     * clears it.
     */
    public static boolean isFirstLoadBanner;
    public Utils mUtils;
    public static MyCountDownTimer myCountDownTimer;
    /**
     * Filled in by showGetCoinDialog; mTimer_txt stays null until that dialog has been shown.
     */
    public TextView mText_button, mTimer_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myActivity = this;
        mUtils = new Utils();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under "ServiceState", the key that onRestoreInstanceState reads back.
        savedInstanceState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        serviceBound = savedInstanceState.getBoolean("ServiceState");
    }

    /**
     * One static connection shared by all screens; it casts the binder to
     * PlayerService.LocalBinder, so the service must return that type from binding.
     */
    public static ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            player = binder.getService();
            serviceBound = true;
            Log.e(TAG, "Service Bound!");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
            Log.e(TAG, "Service Disconnected!");
        }
    };

    /**
     * On the first call it starts the service, so the service keeps running even when no screen is
     * bound to it, then binds; player is only filled in later by the connection callback. Once
     * bound, it broadcasts Broadcast_PLAY_NEW_AUDIO and resumes playback if it is stopped.
     */
    public void play_music() {
        try {
            if (!serviceBound) {
                Intent intent = new Intent(this, PlayerService.class);
                startService(intent);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                sendBroadcast(new Intent(Broadcast_PLAY_NEW_AUDIO));
                if (player != null && !player.isPlaying()) player.resume_media();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses only when isPause allows it and the player exists and is playing.
     */
    public void pause_music() {
        if (isPause && player != null && player.isPlaying()) player.pause_media();
    }

    /**
     * Resumes only when isResume allows it and the player exists and is not playing.
     */
    public void resume_music() {
        if (isResume && player != null && !player.isPlaying()) player.resume_media();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Wrapped so that a failure in the player cannot break the activity's lifecycle.
            pause_music();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("detect", "onPause..." + isPause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-arms pausing, so a screen that cleared isPause to keep music playing through one
            // transition gets normal pausing back.
            isPause = true;
            resume_music();
            // The shared ad manager shows its ads on the screen in front, not on a finished one.
            if (adMobManager != null) setupAdMob();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("detect", "onResume...");
    }

    public String getCurrentLang() {
        // Reads the "current_language" preference through Utils.
        return mUtils.loadPreferencesStr(myActivity, "current_language");
    }

    public void initialAdObj() {
        // Loads only once; later calls keep the cached object until empty_objects sets it to null.
        if (adObj == null) adObj = mUtils.getAdObj(myActivity);
    }

    public void initialAdUnitIds() {
        // Each id comes from adObj when adObj exists and the value is non-null and non-empty, else
        // from a string resource. For example, with adObj null all four come from resources, and
        // with an inter id of "" only interstitialId falls back. Run initialAdObj first, or
        // resource ids are always used.
        interstitialId = adObj != null && adObj.getInter_id() != null && !adObj.getInter_id().isEmpty() ? adObj.getInter_id() : getString(R.string.ain);
        rewardId = adObj != null && adObj.getReward_id() != null && !adObj.getReward_id().isEmpty() ? adObj.getReward_id() : getString(R.string.art);
        adMobBannerId = adObj != null && adObj.getBanner_id() != null && !adObj.getBanner_id().isEmpty() ? adObj.getBanner_id() : getString(R.string.abnt);
        adMobRateId = adObj != null && adObj.getRate_id() != null && !adObj.getRate_id().isEmpty() ? adObj.getRate_id() : getString(R.string.arbnt);
    }

    public void setupAppOpen() {
        // Held per screen, not statically, so each screen instance creates its own manager once.
        if (appOpenManager == null) appOpenManager = new AppOpenManager(MyActivity.this);
    }

    public void setupAdMob() {
        // The manager captures interstitialId and rewardId when it is created, so
        // initialAdUnitIds() must run first. A manager already made is handed this screen to show
        // its ads on.
        adMobManager = AdMobManager.getInstance(myActivity, interstitialId, rewardId);
    }

    public void setupAppBrain() {
        // Created once and shared; after empty_objects clears it, the next call creates it again.
        if (appBrainManager == null) appBrainManager = AppBrainManager.getInstance(myActivity);
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density; for example 1080 px at
     * density 3.0 gives 360 dp, which sizes the adaptive banner anchored to the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public String getPrivacyUrl() {
        // Falls back to the resource only when adObj or its value is null; an empty value is
        // returned as it is.
        return adObj != null && adObj.getPrivacy_google() != null ? adObj.getPrivacy_google() : getString(R.string.ppg);
    }

    public void showGetCoinDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.layout_dialog_get_coin, findViewById(R.id.mLayout_root));
        final LinearLayout mLayout = dialogView.findViewById(R.id.mLayout_get_coin);
        mText_button = dialogView.findViewById(R.id.mText_button);
        mTimer_txt = dialogView.findViewById(R.id.mTimer_txt);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Non-cancelable blocks outside taps; the key listener below handles back itself.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // An empty "countdown_time" means no countdown is running, so the claim button shows;
        // otherwise the timer text shows.
        String time = mUtils.loadPreferencesStr(myActivity, "countdown_time");
        if (time.isEmpty()) {
            mText_button.setVisibility(View.VISIBLE);
            mTimer_txt.setVisibility(View.GONE);
        } else {
            mText_button.setVisibility(View.GONE);
            mTimer_txt.setVisibility(View.VISIBLE);
        }

        // Returns true for every key, so all keys are consumed and only back acts, by dismissing.
        alertDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss();
            }
            return true;
        });

        mLayout.setOnClickListener(view -> {
            // Re-reads the preference at click time because a countdown may have started or ended
            // while the dialog was open; clicks during a countdown do nothing.
            if (mUtils.loadPreferencesStr(myActivity, "countdown_time").isEmpty()) {
                alertDialog.dismiss();

                getRewardCoin();
            }
        });
    }

    /**
     * Called when the get-coin dialog is claimed; empty here.
     */
    public void getRewardCoin() {

    }

    /**
     * Does nothing before showGetCoinDialog has set mTimer_txt.
     */
    public void updateTimer(String time) {
        if (mTimer_txt != null) mTimer_txt.setText(time);
    }

    /**
     * Builds the rate-dialog medium-rectangle ad only when AdMob is enabled and no view is cached;
     * a failed load clears the field, so the next call builds a new one.
     */
    public void initialRateDlgAd() {
        if (Statistics.IS_GOOGLE_ADMOB) {
            if (rateBannerAdView == null) {
                rateBannerAdView = new AdView(this);
                rateBannerAdView.setAdUnitId(adMobRateId);
                rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdRequest rateBannerAdRequest = new AdRequest.Builder().build();
                rateBannerAdView.loadAd(rateBannerAdRequest);

                rateBannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("RateBanner", "Ad Loaded...");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("RateBanner", "Ad Failed To Load...");
                        rateBannerAdView = null;
                    }
                });
            }
        }
    }

    /**
     * Needs a non-empty adMobBannerId, so initialAdUnitIds must run first. Each call replaces
     * mAdViewBanner with a new view and request; there is no check for an existing one.
     */
    public void initialMainActivityBanner() {
        if (Statistics.IS_GOOGLE_ADMOB) {
            if (adMobBannerId != null && !adMobBannerId.isEmpty()) {
                mAdViewBanner = new AdView(MyActivity.this);
                mAdViewBanner.setAdUnitId(adMobBannerId);
                mAdViewBanner.setAdSize(getAdSize());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdViewBanner.loadAd(adRequest);

                mAdViewBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mAdViewBanner = null;
                        isBannerLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        isBannerLoaded = true;
                        // The first success notifies callback and then this screen; later loads
                        // only set isBannerLoaded.
                        if (!isFirstLoadBanner) {
                            isFirstLoadBanner = true;
                            if (callback != null) callback.onLoadedBanner();
                            onLoadedBanner();
                        }
                    }
                });
            }
        }
    }

    public void hideAppBrainAdButton() {

    }

    public void showAppBrainAdButton() {

    }

    /**
     * Called once, on the first successful main banner load; empty here.
     */
    public void onLoadedBanner() {

    }

    /**
     * Expects mAdViewBanner to be non-null, which isBannerLoaded indicates. A view can have only
     * one parent and addView throws if it already has one, so the banner is detached from its
     * current layout before it is added.
     */
    public void setAdMobBanner(final RelativeLayout layout) {
        layout.removeAllViews();
        if (mAdViewBanner.getParent() != null)
            ((ViewGroup) mAdViewBanner.getParent()).removeView(mAdViewBanner);
        layout.addView(mAdViewBanner);
        hideAppBrainAdButton();
    }


    /**
     * Creates a new AppBrain banner on each call. A failed request empties the container and hides
     * the AppBrain button; a success shows it.
     */
    public void setAppBrainBanner(final ViewGroup viewGroup) {
        viewGroup.removeAllViews();
        AppBrainBanner appBrainBanner = new AppBrainBanner(myActivity);
        viewGroup.addView(appBrainBanner);
        appBrainBanner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean success) {
                if (!success) {
                    try {
                        viewGroup.removeAllViews();
                        hideAppBrainAdButton();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAppBrainAdButton();
                }
            }

            @Override
            public void onClick() {
            }
        });
    }

    public void changeStatusBarTheme(ViewGroup layout) {
    }

    /**
     * With AdMob enabled, it shows AdMob and falls back to AppBrain when no AdMob ad is loaded;
     * with only AppBrain enabled, it uses AppBrain; otherwise it reports false at once.
     * "stateShowInterBefore" becomes true whenever an ad was closed and false when none was shown.
     * The listener gets true only after an AdMob ad closes; AppBrain results report false even
     * when an ad was shown.
     */
    public void showInterstitialAd(final Context context, final ShowInterListener listener) {
        if (Statistics.IS_GOOGLE_ADMOB) {
            // Makes sure the manager exists before the delayed task uses it.
            setupAdMob();
            Utils.showProgressBar(this);
            // Shows a progress bar for 1500 ms before asking for the ad; the Handler posts on the
            // calling thread's looper.
            new Handler().postDelayed(() -> {
                Utils.dismissProgress();
                adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        mUtils.savePreferencesBool(context, "stateShowInterBefore", true);
                        if (listener != null) listener.onShowInterResult(true);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        if (Statistics.IS_GOOGLE_APPBRAIN) {
                            setupAppBrain();
                            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    mUtils.savePreferencesBool(context, "stateShowInterBefore", true);
                                    if (listener != null) listener.onShowInterResult(false);
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    mUtils.savePreferencesBool(context, "stateShowInterBefore", false);
                                    if (listener != null) listener.onShowInterResult(false);
                                }
                            });
                        } else {
                            // In this branch the preference is written only when a listener was
                            // given.
                            if (listener != null) {
                                mUtils.savePreferencesBool(context, "stateShowInterBefore", false);
                                listener.onShowInterResult(false);
                            }
                        }
                    }
                });
            }, 1500);
        } else if (Statistics.IS_GOOGLE_APPBRAIN) {
            setupAppBrain();
            Utils.showProgressBar(this);
            new Handler().postDelayed(() -> {
                Utils.dismissProgress();
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        mUtils.savePreferencesBool(context, "stateShowInterBefore", true);
                        if (listener != null) listener.onShowInterResult(false);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        mUtils.savePreferencesBool(context, "stateShowInterBefore", false);
                        if (listener != null) listener.onShowInterResult(false);
                    }
                });
            }, 1500);
        } else {
            // Same as above: with no network enabled, nothing is saved unless a listener is given.
            if (listener != null) {
                mUtils.savePreferencesBool(context, "stateShowInterBefore", false);
                listener.onShowInterResult(false);
            }
        }
    }

    /**
     * Resets all shared ad state so the next setup calls create fresh managers. Ids become ""
     * rather than null, so initialMainActivityBanner() creates nothing until initialAdUnitIds()
     * runs again.
     */
    public void empty_objects() {
        try {
            adObj = null;
            rateBannerAdView = null;
            mAdViewBanner = null;
            adMobRateId = "";
            interstitialId = "";
            adMobBannerId = "";
            rewardId = "";
            isBannerLoaded = false;
            isFirstLoadBanner = false;
            mUtils.savePreferencesBool(this, "stateShowInterBefore", false);
            mUtils.savePreferencesBool(this, "stateShowInterAdMon", false);
            if (appOpenManager != null) {
                appOpenManager.empty_instance();
                appOpenManager = null;
            }
            if (adMobManager != null) {
                adMobManager.empty_instance();
                adMobManager = null;
            }
            if (appBrainManager != null) {
                appBrainManager.empty_instance();
                appBrainManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only under the AdMob flag; if no manager exists yet, it only creates one and does not
     * check.
     */
    public void checkInterstitial() {
        if (Statistics.IS_GOOGLE_ADMOB) {
            if (adMobManager != null) adMobManager.checkInterstitial();
            else setupAdMob();
        }
    }

    /**
     * Unlike checkInterstitial, this does not check the AdMob flag; a missing manager is only
     * created.
     */
    public void checkRewardVideo() {
        if (adMobManager != null) adMobManager.checkRewardAd();
        else setupAdMob();
    }


    /**
     * Implemented by whatever is stored in the static callback field and called once, on the first
     * main banner load.
     */
    public interface BannerCallback {
        void onLoadedBanner();
    }
}
