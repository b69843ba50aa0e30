/*
 * Runs the game's main menu screen. In Persian ("fa") it shows a two-column grid of games and a
 * shop button; in other languages it shows one play button that opens the first English game. It
 * also runs a timed daily coin reward paid out after an ad, update checks, a server-configured
 * dialog, a rate dialog on back press, background music and banner ads. onCreate calls
 * initial_views before setupValues because later steps read the language, mUtils and the databases
 * that initial_views sets. The isAddedBanner flag is cleared whenever another activity is started,
 * so onResume or the banner-loaded callback puts the banner back on this screen.
 */
package com.vallelio.moamaochistan.Activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.vallelio.moamaochistan.Adapters.GamesAdapter;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.Entities.AutoUpdate;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Network.ConnectionUtils;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Services.NotificationService;
import com.vallelio.moamaochistan.Utils.Admanager.AdMobManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppBrainManager;
import com.vallelio.moamaochistan.Utils.AppExecutors;
import com.vallelio.moamaochistan.Utils.DateDifferent;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.MyCountDownTimer;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.Views.RtlGridLayoutManager;
import com.vallelio.moamaochistan.databinding.LayoutMenuBinding;

import java.io.IOException;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The five tappable menu layouts all use this activity as their click listener, and onClick
 * dispatches on the view id. Ad, banner, music and update helpers referenced without a declaration
 * here come from the parent activity.
 */
public class MenuActivity extends MyActivity implements View.OnClickListener {
    public static final String TAG = "MenuActivity";

    /**
     * View binding inflated in onCreate; every view access goes through it, so no method that
     * touches views may run before setContentView.
     */
    private LayoutMenuBinding binding;

    private GamesAdapter gamesAdapter;
    private GameDatabase db;
    /**
     * Holds the non-Persian game list, which openPlayListActivity reads on the disk executor
     * rather than the main thread.
     */
    EnGameDatabase enDb;

    /**
     * Language captured at creation; onResume compares it with the current language and recreates
     * the screen when they differ.
     */
    private String language;

    /**
     * One builder is shared by the daily coin, coin increase and notification dialogs; each calls
     * setView before create, so the newest view replaces the previous one.
     */
    private AlertDialog.Builder builder;

    /**
     * Set only by checkNewVersion, before the store-page task starts, and read in that task's
     * onPostExecute.
     */
    private int versionCode;

    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to both Play update flows.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 100;
    /**
     * Registered in checkInAppUpdateAvailability and unregistered after a download completes, when
     * a flexible flow fails to start, or in onDestroy.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;

    private Utils mUtils;

    /**
     * Lets the app bar measurement run only on the first emission of the games LiveData; later
     * database changes only resubmit the list.
     */
    private boolean isFirstInitial = true;
    /**
     * True once the loaded banner has been placed in binding.adView. Three places (the stored
     * callback, onLoadedBanner and onResume) test it before adding the banner, so the banner is
     * added once per visit.
     */
    private boolean isAddedBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before super.onCreate so that every resource inflated
        // afterwards uses that locale.
        LanguageUtil.changeLanguage(this,new Utils().loadPreferencesStr(this,"current_language"));
        super.onCreate(savedInstanceState);

        binding = LayoutMenuBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Must run first: it sets mUtils, language and the databases that setupValues and the
        // branch below use.
        initial_views();

        setupValues();
        // Persian shows the game grid and the shop. Other languages show the single English
        // content area and set NO_SCROLL on the top menu so it never collapses.
        if (language.equalsIgnoreCase("fa")) {
            binding.layoutGameRecycler.setVisibility(View.VISIBLE);
            binding.layoutShop.setVisibility(View.VISIBLE);
            binding.layoutContentEn.setVisibility(View.GONE);
            setting_game_recycler();
        } else {
            binding.layoutGameRecycler.setVisibility(View.GONE);
            binding.layoutShop.setVisibility(View.GONE);
            binding.layoutContentEn.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.layoutTopMenu.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }

        // When the back-press counter is already 3, the next back press opens the rate dialog (see
        // setupBack), so initialRateDlgAd is called now, before that dialog exists.
        if (mUtils.loadPreferencesInt(this, "rate_dialog") == 3){
            initialRateDlgAd();
        }

    }

    private void initial_views() {
        db = GameDatabase.getInstance(this);
        enDb = EnGameDatabase.getInstance(this);
        builder = new AlertDialog.Builder(this);

        language = getCurrentLang();
        mUtils = new Utils();

        // isPause starts true; each path below that opens another activity sets it to false just
        // before the launch.
        isPause = true;

        binding.layoutAd.setOnClickListener(this);
        binding.layoutSettings.setOnClickListener(this);
        binding.layoutPlay.setOnClickListener(this);
        binding.layoutDailyCoin.setOnClickListener(this);
        binding.layoutShop.setOnClickListener(this);

        int deviceHeight = Utils.getDeviceHeight(this);

        // Header sizes are fractions of device height, truncated by the int cast. Example: a 2000
        // px device gives an app bar and play block of 600, a top play area of 280 and a bottom
        // play area of 180.
        int appbarHeight = (int) (deviceHeight * 0.30);
        ViewGroup.LayoutParams params = binding.appbar.getLayoutParams();
        // The existing LayoutParams object is changed in place without setLayoutParams; this takes
        // effect because the views have not been laid out yet during onCreate.
        params.height = appbarHeight;

        binding.mainLayoutPlay.getLayoutParams().height = appbarHeight;
        binding.layoutTopPlay.getLayoutParams().height = (int) (deviceHeight * 0.14);
        binding.layoutBottomPlay.getLayoutParams().height = (int) (deviceHeight * 0.09);
    }

    private void setupValues() {
        // Applies status bar styling, ads, the online-only checks and music, in that order, once
        // per creation.
        changeStatusBarTheme(binding.layoutMenu);

        setupBannerAd();

        // INVISIBLE rather than GONE, so the ad button keeps its space in the menu layout.
        if (!Statistics.IS_GOOGLE_APPBRAIN && !Statistics.IS_GOOGLE_ADMOB) {
            binding.layoutAd.setVisibility(View.INVISIBLE);
        }

        // The custom dialog and the version checks run only when a connection is available;
        // offline launches skip both.
        if (ConnectionUtils.isInternetAvailable(MenuActivity.this)) {
            checkCustomDialogPermitted();
            checkForNewVersion();
        }

        // Music starts only when the user's music preference is on; stop_music undoes it on
        // destroy or a language change.
        if (mUtils.loadPreferencesBool(MenuActivity.this, "state_play_music")) {
            play_music();
        }
    }

    /**
     * While no banner exists or it has not loaded, stores a callback that attaches the AdMob
     * banner once it loads; the isAddedBanner test inside it stops a second attachment. The
     * AppBrain banner, when enabled, is set at once.
     */
    private void setupBannerAd() {
        try {
            if (mAdViewBanner == null || !isBannerLoaded) {
                callback = () -> {
                    if (isBannerLoaded && !isAddedBanner) {
                        isAddedBanner = true;
                        setAdMobBanner(binding.adView);
                    }
                };
                if (Statistics.IS_GOOGLE_APPBRAIN) {
                    setAppBrainBanner(binding.adView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setting_game_recycler() {
        try {
            // A tap on a game opens LevelsActivity with that game, sometimes behind an
            // interstitial.
            gamesAdapter = new GamesAdapter(MenuActivity.this, game -> {

                isPause = false;
                // When the flag is false, an interstitial runs and its callback's state becomes
                // the new flag, so if it comes back true the next game tap skips the ad and resets
                // the flag to false. The levels screen opens either way.
                if (!mUtils.loadPreferencesBool(MenuActivity.this, "stateShowInterBefore") && !mUtils.loadPreferencesBool(MenuActivity.this, "stateShowInterBefore")) {
                    showInterstitialAd(MenuActivity.this, state -> {
                        mUtils.savePreferencesBool(MenuActivity.this, "stateShowInterBefore", state);
                        startActivity(new Intent(MenuActivity.this, LevelsActivity.class).putExtra("game_object", game));
                        isAddedBanner = false;
                    });
                } else {
                    mUtils.savePreferencesBool(MenuActivity.this, "stateShowInterBefore", false);
                    mUtils.savePreferencesBool(MenuActivity.this, "stateShowInterBefore", false);
                    startActivity(new Intent(MenuActivity.this, LevelsActivity.class).putExtra("game_object", game));
                    isAddedBanner = false;
                }
            });
            // Two columns, laid out by the app's right-to-left grid manager.
            binding.gamesRecycler.setLayoutManager(new RtlGridLayoutManager(this, 2));
            binding.gamesRecycler.setAdapter(gamesAdapter);

            // Observed with the activity's lifecycle, so updates stop when the screen is
            // destroyed. The first list is what makes the scroll content tall enough to measure,
            // so sizing waits for it.
            db.gameDao().getAllGames().observe(this, games -> {
                gamesAdapter.submitList(games);

                if (isFirstInitial) {
                    isFirstInitial = false;
                    cal_appbar_size();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for the next layout pass, reads the app bar's measured height and passes it to
     * cal_nestedScroll_size.
     */
    private void cal_appbar_size() {
        binding.appbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it one-shot; otherwise it would run on every
                // later layout pass.
                binding.appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = binding.appbar.getMeasuredWidth();
                int height = binding.appbar.getMeasuredHeight();
                Log.e(TAG, "width: " + width + ",height: " + height + " :appbarLayout");

                cal_nestedScroll_size(height);
            }
        });
    }

    // Stops the top menu from scrolling when the content fits below the app bar
    private void cal_nestedScroll_size(int sizeAppBarHeight) {
        int screenHeight = getScreenHeight(MenuActivity.this);
        Log.e(TAG, "screenHeight: " + screenHeight);
        binding.nestedScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.nestedScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = binding.nestedScroll.getMeasuredWidth();
                int height = binding.nestedScroll.getMeasuredHeight();
                Log.e(TAG, "width: " + width + ",height: " + height + " :nestedScroll");
                // The top menu is frozen only when the content leaves more than 100 px spare under
                // the app bar. Example: screen 2000 and app bar 600 give a limit of 1300; content
                // 1100 tall freezes the menu, while content 1500 tall still lets it scroll.
                if (height < (screenHeight - sizeAppBarHeight - 100)) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.layoutTopMenu.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                }
            }
        });
    }

    /**
     * Height of the default display as reported by WindowManager, in pixels.
     */
    private int getScreenHeight(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * The button is lit only when checkTime returns 1; both -1 (no start time stored) and 0 show
     * it off.
     */
    private void setupDailyCoin() {
        if (checkTime() == 1) {
            setDailyOn();
        } else {
            setDailyOff();
        }
    }

    /**
     * Returns -1 when no reward start time is stored. Returns 1 once 15 or more minutes have
     * passed; the stored time stays, so a tap on the lit button offers the reward. Otherwise it
     * returns 0.
     */
    private int checkTime() {
        // Both times are strings from Utils, and DateDifferent turns the pair into whole minutes.
        String time_current = Utils.get_current_time();
        String last_time_reward = mUtils.getLastTimeRewarded(MenuActivity.this);
        if (last_time_reward.equals("")) return -1;

        DateDifferent dateDifferent = new DateDifferent(last_time_reward, time_current);
        // Example: stored 10:00 and now 10:16 give 16 minutes, so the result is 1; at 10:14 it is
        // 0.
        if (dateDifferent.getDifferent_Min() >= 15) {
            return 1;
        } else return 0;
    }

    /**
     * Asks whether to watch an ad for coins. OK goes to the ad flow; cancel or back skips the
     * reward and goes on to the one-time notification dialog check.
     */
    private void showDailyCoinDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_daily_coin, findViewById(R.id.mLayout_root));
        LinearLayout ok_layout = dialogView.findViewById(R.id.mLayout_ok);
        LinearLayout cancel_layout = dialogView.findViewById(R.id.mLayout_cancel);
        TextView desc_text = dialogView.findViewById(R.id.desc_text);
        // Outside Persian the text is prefixed with "10 ", the number of coins updateCoin adds;
        // the Persian string is used as it is.
        if (getCurrentLang().equalsIgnoreCase("fa")) {
            desc_text.setText(getString(R.string.dialog_daily_coin));
        } else {
            desc_text.setText("10 " + getString(R.string.dialog_daily_coin));
        }
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
        // Returning true consumes every key. Back dismisses the dialog and runs the same follow-up
        // as cancel, because setCancelable(false) blocks the default back handling.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss();

                detect_show_about_notification_dialog();
            }
            return true;
        });

        cancel_layout.setOnClickListener(v -> {
            alertDialog.dismiss();

            detect_show_about_notification_dialog();
        });

        ok_layout.setOnClickListener(v -> {
            alertDialog.dismiss();

            showAdToGetDailyCoin();
        });
    }

    /**
     * Shows a progress bar for 1.5 s, then tries sources in order: AdMob rewarded ad, AdMob
     * interstitial, AppBrain ad, and finally an error snackbar. With neither network enabled, the
     * coins are granted with no ad.
     */
    public void showAdToGetDailyCoin() {
        Utils.showProgressBar(this);
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // the call comes from a dialog click.
        new Handler().postDelayed(() -> {
            Utils.dismissProgress();
            if (Statistics.IS_GOOGLE_ADMOB) {
                adMobManager.showRewardVideoAd(new AdMobManager.IRewardVideoAdListener() {
                    @Override
                    public void onRewardAdNotLoaded() {
                        adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                // When only an interstitial is available, closing it counts as
                                // earning the reward.
                                updateCoinAfterAd();
                            }

                            @Override
                            public void onAdNotLoaded() {
                                if (Statistics.IS_GOOGLE_APPBRAIN){
                                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            updateCoinAfterAd();
                                        }

                                        @Override
                                        public void onAdNotLoaded() {
                                            mUtils.showSnackBar(binding.coordinator, getString(R.string.error_to_get_info), MenuActivity.this);
                                        }
                                    });
                                } else mUtils.showSnackBar(binding.coordinator, getString(R.string.error_to_get_info), MenuActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onRewardAdCompleted() {
                        updateCoinAfterAd();
                        Log.e(TAG, "onRewardAdCompleted: ");
                    }

                    @Override
                    public void onRewardAdNotCompleted() {
                        // An abandoned rewarded video grants nothing; only the snackbar is shown.
                        mUtils.showSnackBar(binding.coordinator, getString(R.string.error_to_get_info), MenuActivity.this);
                    }
                });
            } else if (Statistics.IS_GOOGLE_APPBRAIN){
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        updateCoinAfterAd();
                    }

                    @Override
                    public void onAdNotLoaded() {
                        mUtils.showSnackBar(binding.coordinator, getString(R.string.error_to_get_info), MenuActivity.this);
                    }
                });
            } else updateCoinAfterAd();
        }, 1500);
    }

    /**
     * Adds the coins, dims the button, stamps the reward time and starts the notification service.
     */
    private void updateCoinAfterAd() {
        updateCoin();

        setDailyOff();

        // Read before the writes below, which fill "time_stamp"; reading it afterwards would
        // always find it set.
        boolean empty = TextUtils.isEmpty(mUtils.loadPreferencesStr(MenuActivity.this, "time_stamp"));

        String last_time = Utils.get_current_time();
        mUtils.savePreferencesStr(MenuActivity.this, "last_time", last_time);
        mUtils.savePreferencesStr(MenuActivity.this, "time_stamp", last_time);

        // The first grant ever starts the service with no action; later grants send the
        // "For_Next_Alarm" action instead.
        if (empty) {
            startService(new Intent(MenuActivity.this, NotificationService.class));
        } else {
            startService(new Intent(MenuActivity.this, NotificationService.class).setAction("For_Next_Alarm"));
        }
    }

    /**
     * The image's tag holds the drawable id last loaded. getIdentifier looks up that same id by
     * name, so a button that is already lit is not reloaded through Glide. A tag that is not an
     * Integer throws inside the try, and the image is reloaded.
     */
    private void setDailyOn() {
        try {
            int id = 0;
            if (binding.dailyCoinImage.getTag() != null) id = (int) binding.dailyCoinImage.getTag();
            if (id == getResources().getIdentifier("btn_daily_on", "drawable", getPackageName())) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(this).load(R.drawable.btn_daily_on).into(binding.dailyCoinImage);
        binding.dailyCoinImage.setTag(R.drawable.btn_daily_on);
    }

    /**
     * Mirror of setDailyOn for the dimmed drawable.
     */
    private void setDailyOff() {
        try {
            int id = 0;
            if (binding.dailyCoinImage.getTag() != null) id = (int) binding.dailyCoinImage.getTag();
            if (id == getResources().getIdentifier("btn_daily_off", "drawable", getPackageName())) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(this).load(R.drawable.btn_daily_off).into(binding.dailyCoinImage);
        binding.dailyCoinImage.setTag(R.drawable.btn_daily_off);
    }

    /**
     * Adds 10 coins to the stored balance and shows a dialog whose number counts up. Example: 40
     * becomes 50, and the text counts from 40 to 50.
     */
    private void updateCoin() {
        int old_user_coin = mUtils.loadPreferencesInt(MenuActivity.this, "user_coin");
        int new_user_coin = old_user_coin + 10;
        // Saved before the dialog appears, so the coins stay however the dialog is closed.
        mUtils.savePreferencesInt(MenuActivity.this, "user_coin", new_user_coin);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_increase_coins, findViewById(R.id.mLayout_root));
        LinearLayout submit_layout = dialogView.findViewById(R.id.mLayout_submit);
        TextView tv_desc_increase_coins_dlg = dialogView.findViewById(R.id.txt_desc_increase_coins_dlg);
        TextView txt_count_of_coins = dialogView.findViewById(R.id.txt_count_of_coins);
        startCountAnimation(txt_count_of_coins, old_user_coin, new_user_coin);
        tv_desc_increase_coins_dlg.setText(getString(R.string.get_free_coin));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss();

                detect_show_about_notification_dialog();
            }
            return true;
        });
        submit_layout.setOnClickListener(v -> {
            alertDialog.dismiss();

            detect_show_about_notification_dialog();
        });
    }

    /**
     * ofInt interpolates whole numbers over 500 ms, and each frame writes the current value into
     * the text view.
     */
    private void startCountAnimation(TextView textView, int old_value, int new_value) {
        ValueAnimator animator = ValueAnimator.ofInt(old_value, new_value);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> textView.setText(animation.getAnimatedValue().toString()));

        animator.start();

    }

    /**
     * Shows the notification-info dialog at most once: only when the launch intent carries the
     * extra and the preference is still false. The preference is set before showing.
     */
    private void detect_show_about_notification_dialog() {
        if (getIntent().hasExtra("show_warning_notification")
                && !mUtils.loadPreferencesBool(MenuActivity.this, "show_warning_notification")) {
            mUtils.savePreferencesBool(MenuActivity.this, "show_warning_notification", true);
            showAboutNotificationDialog();
        }
    }

    /**
     * Cancel and back only dismiss. The settings button opens SettingsActivity and clears
     * isAddedBanner so the banner is re-added on return.
     */
    private void showAboutNotificationDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_about_notification_dlg, findViewById(R.id.mLayout_root));

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss();
            }
            return true;
        });
        dialogView.findViewById(R.id.mLayout_cancel).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.mLayout_settings).setOnClickListener(v -> {
            alertDialog.dismiss();
            isPause = false;
            startActivity(new Intent(MenuActivity.this, SettingsActivity.class));
            isAddedBanner = false;
        });
    }

    /**
     * Resumes a countdown from the remaining milliseconds stored in "countdown_time". Each tick
     * rewrites that value, so a later onResume continues where the timer stopped. The stored
     * string must be a number; onResume calls this only when it is non-empty.
     */
    private void setupTimer() {
        long remainingMillis = Long.parseLong(mUtils.loadPreferencesStr(MenuActivity.this, "countdown_time"));
        // Ticks once per second (SECOND_IN_MILLIS).
        myCountDownTimer = new MyCountDownTimer(remainingMillis, DateUtils.SECOND_IN_MILLIS);
        myCountDownTimer.setICountDownTimerListener(new MyCountDownTimer.ICountDownTimerListener() {
            @Override
            public void onFinished() {
                mUtils.clearValueFromShared(MenuActivity.this, "countdown_time");
                // On finish the key is cleared, so onResume stops restarting the timer, and the
                // display shows formatElapsedTime(0).
                updateTimer(DateUtils.formatElapsedTime(0));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mUtils.savePreferencesStr(MenuActivity.this, "countdown_time", String.valueOf(millisUntilFinished));
                updateTimer(DateUtils.formatElapsedTime(myCountDownTimer.getCurrentSec()));
            }
        });
        myCountDownTimer.start();

    }

    /**
     * Update prompt. The positive button opens the app's store page through openAppRating. The
     * negative button closes the activity only when the server config marks the update as forced;
     * otherwise the dialog just dismisses. setCancelable(false) blocks back and outside taps.
     */
    private void forceUpdateDialog(String title, String msg_new_version, String btn_update, String btn_cancel) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this)
                .setTitle(title)
                .setMessage(msg_new_version)
                .setPositiveButton(btn_update, (dialog, which) -> mUtils.openAppRating(MenuActivity.this))
                .setNegativeButton(btn_cancel, (dialog, which) -> {
                    if (adObj != null && adObj.getAutoUpdate().isForce()) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false).show();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/bold.ttf");
        Typeface typeface_normal = Typeface.createFromAsset(getAssets(), "font/regular.ttf");
        // The message, title and button views exist only after show(), which is why styling
        // follows the builder chain.
        TextView messageTextView = alertDialog.findViewById(android.R.id.message);
        // The title view is looked up with an id from the AppBrain SDK's resources and is styled
        // only if the lookup finds it.
        TextView alertTitle = alertDialog.findViewById(com.appbrain.sdk.R.id.alertTitle);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorTextFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (messageTextView != null) {
            messageTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageTextView.setTypeface(typeface);
        }
        if (alertTitle != null) {
            alertTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
            alertTitle.setTypeface(typeface);
        }
        positiveButton.setTypeface(typeface);
        negativeButton.setTypeface(typeface_normal);
        // Both buttons share one full-width, centered LayoutParams with weight 8.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8f;
        layoutParams.gravity = Gravity.CENTER;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }

    /**
     * Server-configured dialog. On the positive button, type "1" opens the configured URI and type
     * "2" starts an SMS with the configured body; other types only dismiss. A forced dialog's
     * negative button closes the activity.
     */
    private void customDialog(String title, String message, String okText, String cancelText) {
        AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> {
                    // The positive handler reads adObj without a null test; the only caller,
                    // checkForCustomDialog, shows the dialog only when adObj is non-null.
                    if (adObj.getDialog().getType().equals("1")) {
                        mUtils.openSpecificUrl(this, adObj.getDialog().getIntent_uri());
                    }
                    if (adObj.getDialog().getType().equals("2")) {
                        mUtils.sendSMS(this, adObj.getDialog().getIntent_body());
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (adObj != null && adObj.getDialog().isForce()) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false).show();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/bold.ttf");
        Typeface typeface_normal = Typeface.createFromAsset(getAssets(), "font/regular.ttf");
        TextView messageTextView = alertDialog.findViewById(android.R.id.message);
        TextView alertTitle = alertDialog.findViewById(com.appbrain.sdk.R.id.alertTitle);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorTextFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (messageTextView != null) {
            messageTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageTextView.setTypeface(typeface);
        }
        if (alertTitle != null) {
            alertTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
            alertTitle.setTypeface(typeface);
        }
        positiveButton.setTypeface(typeface);
        negativeButton.setTypeface(typeface_normal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8f;
        layoutParams.gravity = Gravity.CENTER;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when the package lookup fails, so any positive configured version then counts as
     * newer.
     */
    private int appVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * versionCode must be set before the task starts, because onPostExecute compares the store
     * version against it.
     */
    private void checkNewVersion() throws PackageManager.NameNotFoundException {
        versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

        new FetchAppVersionFromGooglePlayStore().execute();
    }

    /**
     * With server config, type "1" uses Play in-app updates and type "2" compares the installed
     * version with the configured one. Without config, the app falls back to reading the version
     * from the store page.
     */
    private void checkForNewVersion() {
        if (adObj != null) {
            if (adObj.getAutoUpdate().getType().equals("1")) {
                checkInAppUpdateAvailability();
            }
            if (adObj.getAutoUpdate().getType().equals("2")) {
                // Example: installed 41 and configured "42" show the update dialog; installed 42
                // shows nothing.
                if (appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                    forceUpdateDialog(adObj.getAutoUpdate().getDialog_title(),
                            adObj.getAutoUpdate().getDialog_description(),
                            adObj.getAutoUpdate().getButton_ok_text(),
                            adObj.getAutoUpdate().getButton_cancel_text());
                }
            }
        } else {
            try {
                checkNewVersion();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a fresh Ad from Utils into a local that shadows the inherited adObj, which
     * checkForCustomDialog still uses. When the configured store version equals the installed one,
     * the dialog is offered only if isDllast is set. An empty or different version always goes on
     * to checkForCustomDialog.
     */
    public void checkCustomDialogPermitted() {
        Ad adObj = mUtils.getAdObj(this);
        if (adObj != null) {
            AutoUpdate autoUpdateModel = adObj.getAutoUpdate();
            try {
                // Example: configured "42" with installed 42 requires isDllast; with installed 41
                // the check goes straight on.
                if (!"".equalsIgnoreCase(autoUpdateModel.getLast_playstore_version())
                        && Integer.parseInt(autoUpdateModel.getLast_playstore_version()) == getVersionCode()) {
                    if (adObj.getDialog() != null && adObj.getDialog().isDllast()) {
                        checkForCustomDialog();
                    }
                } else {
                    checkForCustomDialog();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup is for this app's own package; a failure is rethrown unchecked rather
                // than handled.
                throw new RuntimeException(e);
            }
        }
    }

    private int getVersionCode() throws PackageManager.NameNotFoundException {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }

    /**
     * Type "0" or a missing type disables the dialog. Otherwise each call raises a stored counter,
     * and the dialog appears once the count passes skip_count, after which the count restarts at
     * 0. Example: skip_count 2 skips the first two calls and shows the dialog on the third.
     */
    private void checkForCustomDialog() {
        if (adObj != null && adObj.getDialog() != null && adObj.getDialog().getType() != null && !adObj.getDialog().getType().equals("0")) {
            int count_skip = mUtils.loadPreferencesInt(MenuActivity.this, "custom_dialog_skip_count");
            mUtils.savePreferencesInt(MenuActivity.this, "custom_dialog_skip_count", (count_skip + 1));
            if (mUtils.loadPreferencesInt(MenuActivity.this, "custom_dialog_skip_count") > adObj.getDialog().getSkip_count()) {
                mUtils.savePreferencesInt(MenuActivity.this, "custom_dialog_skip_count", 0);
                customDialog(adObj.getDialog().getTitle(),
                        adObj.getDialog().getDescription(),
                        adObj.getDialog().getButton_text_ok(),
                        adObj.getDialog().getButton_text_cancel());
            }
        }
    }

    /**
     * The listener is registered before the info request resolves, so a flexible download
     * finishing later is still seen. Flexible updates are preferred, and immediate is used only
     * when flexible is not allowed.
     */
    private void checkInAppUpdateAvailability() {
        appUpdateManager = AppUpdateManagerFactory.create(MenuActivity.this);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull InstallState installState) {
                // Once the flexible download is complete, the user is asked to install it.
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdateAndUnregister();
                }
            }
        };
        appUpdateManager.registerListener(installStateUpdatedListener);

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    startAppUpdateFlexible(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> Log.e(TAG, "checkInAppUpdateAvailability: " + e.getMessage()));
    }

    /**
     * Full-screen update flow with the shared request code.
     */
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MenuActivity.this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the flexible flow cannot start, no download follows, so the listener is dropped at once.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MenuActivity.this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * An indefinite snackbar whose action calls completeUpdate to install the downloaded update.
     * The listener is unregistered so a download produces only one prompt.
     */
    private void popupSnackBarForCompleteUpdateAndUnregister() {
        Snackbar snackbar = Snackbar.make(binding.layoutMenu, getString(R.string.update_done), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), view -> appUpdateManager.completeUpdate());

        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
        unregisterInstallStateUpdListener();
    }

    /**
     * Runs on every resume, but only after the in-app path has created the manager. It prompts for
     * a download that finished while the user was away and restarts an immediate update already in
     * progress.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdateAndUnregister();
                }
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            });
        }
    }

    /**
     * Both are checked because the manager and listener exist only after the type "1" update path
     * has run.
     */
    private void unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    /**
     * Back goes through the rate-dialog counter instead of the default handling.
     */
    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        setupBack();
    }

    /**
     * "rate_dialog" is -1 once the user has rated, and then back simply exits. Otherwise values 0
     * to 2 are increased and the activity exits; at 3 the counter restarts at 0 and the rate
     * dialog opens instead of exiting. Starting from 0, this happens on every fourth back press.
     */
    private void setupBack() {
        int counter = mUtils.loadPreferencesInt(MenuActivity.this, "rate_dialog");

        if (counter != -1) {
            if (counter == 3) {
                mUtils.savePreferencesInt(this, "rate_dialog", 0);
                showRateDialog();
            } else {
                counter++;
                mUtils.savePreferencesInt(this, "rate_dialog", counter);
                finish();
            }
        } else finish();
    }

    /**
     * Any rating change sets the counter to -1, so the dialog never returns. A full 5 stars opens
     * the store page; a lower rating shows a snackbar. The key listener consumes every key and
     * dismisses on back.
     */
    private void showRateDialog() {

        @SuppressLint("InflateParams") View dialog_view = getLayoutInflater().inflate(R.layout.layout_dialog_exit, null);

        RatingBar mRating = dialog_view.findViewById(R.id.mRating);
        TextView mText_desc = dialog_view.findViewById(R.id.mText_desc);

        @SuppressLint("InflateParams") AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.rate_title))
                .setOnKeyListener(((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }))
                .setView(dialog_view).show();

        mRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mUtils.savePreferencesInt(MenuActivity.this, "rate_dialog", -1);
            alertDialog.dismiss();
            // Compares the widget's rating exactly with 5.0.
            if (mRating.getRating() == 5.0f) {
                mUtils.openAppRating(MenuActivity.this);
            } else {
                mUtils.showSnackBar(binding.coordinator, getString(R.string.rating_bar), MenuActivity.this);
            }
        });

        Typeface titleTypeFace = Typeface.createFromAsset(this.getAssets(), "font/bold.ttf");

        mText_desc.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/regular.ttf"));

        RelativeLayout adView_rate = dialog_view.findViewById(R.id.adView_rate);
        ProgressBar adProgress = dialog_view.findViewById(R.id.mProgress);
        setupRateBannerAd(adView_rate, adProgress);

        // Title styling needs the view that the shown dialog created; the lookup may return null,
        // so each use is guarded.
        TextView alertTitle = alertDialog.findViewById(com.appbrain.sdk.R.id.alertTitle);
        if (alertTitle != null) {
            alertTitle.setTypeface(titleTypeFace);
        }
        if (alertTitle != null) {
            alertTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    /**
     * The rate dialog gets a banner only when AdMob is enabled; otherwise the layout keeps its
     * progress bar.
     */
    private void setupRateBannerAd(RelativeLayout rateBannerLayout, final ProgressBar progressBar) {
        if (Statistics.IS_GOOGLE_ADMOB) {
            setAdMobRate(rateBannerLayout, progressBar);
        }

    }

    /**
     * With no preloaded rate banner, a medium-rectangle AdMob ad is created and loaded, and its
     * progress bar is hidden on load or failure. Otherwise the preloaded view is reused and the
     * progress bar is removed from layout.
     */
    private void setAdMobRate(RelativeLayout rateBannerLayout, final ProgressBar progressBar) {
        AdView adView = new AdView(this);
        if (rateBannerAdView == null) {
            adView.setAdUnitId(adMobRateId);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            adView = rateBannerAdView;
            progressBar.setVisibility(View.GONE);
            // A View can have only one parent; adding it while still attached elsewhere would
            // throw, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        // Clears the container so each dialog holds exactly one ad view.
        rateBannerLayout.removeAllViews();
        rateBannerLayout.addView(adView);
    }

    /**
     * Loads the English games on the disk executor, then on the UI thread opens LevelsActivity
     * with the first game, using the same alternation of interstitial ads as the game grid. The
     * list must hold at least one game. The try covers only handing the task to the executor;
     * exceptions inside the task or the UI runnable are not caught by it.
     */
    private void openPlayListActivity() {
        try {
            AppExecutors.getInstance().getDiskIO().execute(() -> {
                List<Game> enGameList = enDb.gameDao().getAllEnGames();
                isPause = false;
                runOnUiThread(() -> {
                    if (mUtils.loadPreferencesBool(MenuActivity.this, "stateShowInterBefore")) {
                        mUtils.savePreferencesBool(MenuActivity.this, "stateShowInterBefore", false);
                        startActivity(new Intent(MenuActivity.this, LevelsActivity.class).putExtra("game_object", enGameList.get(0)));
                        isAddedBanner = false;
                    } else {
                        showInterstitialAd(MenuActivity.this, state -> {
                            mUtils.savePreferencesBool(MenuActivity.this, "stateShowInterBefore", state);
                            startActivity(new Intent(MenuActivity.this, LevelsActivity.class).putExtra("game_object", enGameList.get(0)));
                            isAddedBanner = false;
                        });
                    }

                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pairs with the registration in onResume, so the receiver is registered only while the screen
     * is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        // Switch on the tapped view's id; each branch that opens another activity clears
        // isAddedBanner so the banner is re-added on return.
        switch (v.getId()) {
            case R.id.layout_ad:
                // Shows an interstitial. Afterwards the ad button is hidden when the stored AdMob
                // flag is set and AppBrain is off.
                showInterstitialAd(MenuActivity.this, state -> {
                    if (mUtils.loadPreferencesBool(MenuActivity.this, "stateShowInterAdMon") && !Statistics.IS_GOOGLE_APPBRAIN) {
                        if (binding.layoutAd.getVisibility() != View.INVISIBLE)
                            binding.layoutAd.setVisibility(View.INVISIBLE);
                    }
                    Log.e("state", state + "");
                });
                break;
            case R.id.layout_settings:
                isPause = false;
                startActivity(new Intent(MenuActivity.this, SettingsActivity.class));
                isAddedBanner = false;
                break;
            case R.id.layout_play:
                openPlayListActivity();
                break;
            case R.id.layout_daily_coin:
                // Minutes since the stored reward start time, or -1 when none is stored.
                int minutesSinceReward = checkTimeForReward();
                // With no start time, or within its first minute, the wait starts again from now
                // and the user is told 10 minutes. From 10 minutes on, the reward dialog opens;
                // from 1 to 9 minutes, the remaining time is shown. Example: 7 minutes shows 3.
                if (minutesSinceReward == -1 || minutesSinceReward == 0) {
                    mUtils.showSnackBar(binding.coordinator, getString(R.string.receive_later_1) + " 10 " + getString(R.string.receive_later_2), MenuActivity.this);
                    mUtils.setLastTimeRewarded(this, Utils.get_current_time());
                } else {
                    if (minutesSinceReward >= 10) {
                        showDailyCoinDialog();
                    } else {
                        mUtils.showSnackBar(binding.coordinator, getString(R.string.receive_later_1) + " " + (10 - minutesSinceReward) + " " + getString(R.string.receive_later_2), MenuActivity.this);
                    }
                }
                break;
            case R.id.layout_shop:
                // The shop opens only with a connection; offline, a snackbar explains why.
                if (ConnectionUtils.isInternetAvailable(MenuActivity.this)) {
                    isPause = false;
                    startActivity(new Intent(MenuActivity.this, ShopActivity.class));
                    isAddedBanner = false;
                } else
                    mUtils.showSnackBar(binding.coordinator, getString(R.string.required_network_connection_for_shop), MenuActivity.this);
                break;
        }
    }

    /**
     * Returns -1 when no reward time is stored; otherwise the whole minutes DateDifferent computes
     * between the stored time and now.
     */
    private int checkTimeForReward() {
        String last_time = mUtils.getLastTimeRewarded(this);
        String current_time = Utils.get_current_time();
        int difference = -1;
        if (!last_time.isEmpty()) {
            DateDifferent dateDifferent = new DateDifferent(last_time, current_time);
            difference = dateDifferent.getDifferent_Min();
        }
        return difference;
    }

    /**
     * Releases the update listener and music service before the parent's teardown.
     */
    @Override
    protected void onDestroy() {
        unregisterInstallStateUpdListener();
        stop_music();
        super.onDestroy();

        try {
            // onPause has already unregistered the receiver, and unregistering again throws
            // IllegalArgumentException, which is caught here.
            if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the banner finishes loading; it attaches the banner only if this screen has not
     * already done so.
     */
    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setAdMobBanner(binding.adView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onResume() {
        super.onResume();

        // Registers for the "showDailyBtn" action, with the exported flag on API 26 and above; the
        // receiver lights the daily button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(broadcastReceiver, new IntentFilter("showDailyBtn"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("showDailyBtn"));
        }

        // If the language changed while the user was away, the music stops and the activity
        // recreates after 500 ms. The rest of the resume work is skipped because the new instance
        // repeats it.
        if (!getCurrentLang().equalsIgnoreCase(language)) {
            stop_music();
            new Handler().postDelayed(this::recreate, 500);
        } else {
            setupDailyCoin();
            // The countdown resumes only when a remaining value was saved; an empty value would
            // fail to parse in setupTimer.
            if (!mUtils.loadPreferencesStr(MenuActivity.this, "countdown_time").isEmpty()) {
                setupTimer();
            }

            checkNewAppVersionState();

            // && binds tighter than ||: hide the ad button when both networks are off, or when the
            // stored AdMob flag is set and AppBrain is off.
            if (!Statistics.IS_GOOGLE_ADMOB && !Statistics.IS_GOOGLE_APPBRAIN || mUtils.loadPreferencesBool(MenuActivity.this, "stateShowInterAdMon") && !Statistics.IS_GOOGLE_APPBRAIN) {
                if (binding.layoutAd.getVisibility() != View.INVISIBLE) {
                    binding.layoutAd.setVisibility(View.INVISIBLE);
                }
            }

            checkInterstitial();
            checkRewardVideo();

            // With no banner object yet, the flag is reset and the banner is created; with one
            // already loaded but not attached here, it is attached now.
            if (mAdViewBanner == null) {
                isAddedBanner = false;
                initialMainActivityBanner();
            } else {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setAdMobBanner(binding.adView);
                }
            }

        }
    }

    /**
     * Lights the daily coin button when a "showDailyBtn" broadcast arrives while the screen is
     * resumed.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("showDailyBtn")) {
                setDailyOn();
                Log.e("onShowDailyBox", "*****");
            }
        }
    };

    /**
     * Keeps the AppBrain ad-type label in step with the parent's ad button.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.VISIBLE);
    }

    /**
     * serviceBound is cleared first, so repeated calls do nothing. The service is stopped, the
     * reference dropped and the connection unbound; any exception is only logged.
     */
    private void stop_music() {
        try {
            if (serviceBound) {
                serviceBound = false;
                player.stopSelf();
                player = null;
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the app's store page in the background and compares the version found there with the
     * installed code.
     */
    @SuppressLint("StaticFieldLeak")
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // "0" is returned whenever the fetch fails or no version is found; it is never above a
            // positive installed version code, so no dialog follows.
            String storeVersion = "0";
            String packageName = getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                Log.e(TAG, "PackageName: " + packageName);
            }

            // Jsoup fetches and parses the page with a 5-second timeout; a timeout surfaces as an
            // IOException.
            try {
                Document document = Jsoup
                        .connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("https://www.google.com")
                        .get();
                if (document != null) {
                    // Finds elements whose own text contains "Current Version"; the value is
                    // expected in a sibling element.
                    Elements elements = document.getElementsContainingOwnText("Current Version");
                    for (Element element : elements) {
                        if (element.siblingElements() != null) {
                            Elements siblings = element.siblingElements();
                            // Each pass overwrites storeVersion, so the last sibling of the last
                            // match wins.
                            for (Element sibling : siblings) {
                                storeVersion = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage() + "");
            }
            return storeVersion;
        }

        @Override
        protected void onPostExecute(String storeVersion) {
            try {
                // The text must parse as a whole number; something like "1.2.3" throws inside the
                // try, is logged, and no dialog appears.
                if (!TextUtils.isEmpty(storeVersion)) {
                    int versionCodePlayStore = Integer.parseInt(storeVersion);
                    // Example: installed 41 and a store value of 42 show the update dialog.
                    if ((versionCode < versionCodePlayStore)) {
                        forceUpdateDialog(getString(R.string.update_title),
                                getString(R.string.force_update),
                                getString(R.string.update_now),
                                getString(R.string.later));

                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage() + "");
            }
        }
    }

}
