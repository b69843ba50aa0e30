/*
 * Runs app startup up to the menu screen. onCreate seeds first-run defaults, records the device id
 * and moves saved question progress into the Room databases, then picks a language path. With a
 * stored language it goes straight to registerDevice; otherwise checkValidation or checkDeviceLang
 * store one first. registerDevice leads to sendRequest, which fetches and Base64-decodes ad
 * settings, and setupAd then either runs the consent flow or goes straight to showAppOpenAd. That
 * method opens MenuActivity after a delay and finishes this screen, so each path except a non-2xx
 * ad response ends there.
 */
package com.vallelio.moamaochistan.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.vallelio.moamaochistan.Cache.DBAdapter;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.Entities.Question;
import com.vallelio.moamaochistan.Network.APIClient;
import com.vallelio.moamaochistan.Network.APIInterface;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Admanager.AppOpenManager;
import com.vallelio.moamaochistan.Utils.CryptoHandler;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.coinShop.CoinShop;
import com.vallelio.moamaochistan.coinShop.RegisterDeviceListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends MyActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Root view of the splash layout: it gets the splash background once a language is applied and
     * anchors the error snackbar in sendRequest.
     */
    private RelativeLayout mLayout_splash_act;
    /**
     * Set to this in initView and used as the Context inside the network and dialog callbacks.
     */
    private SplashActivity splashActivity;
    /**
     * Retrofit service built in initView, shared by the validation call and the ad-info call.
     */
    APIInterface apiInterface;
    private Utils mUtils;
    private CryptoHandler cryptoHandler;

    /**
     * Kept as a field so the canRequestAds check and the consent update in requestAdMobUMP work on
     * the same instance.
     */
    private ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash);

        empty_objects();

        // Must come before the steps below, since each of them uses mUtils, splashActivity,
        // cryptoHandler or apiInterface set here.
        initView();

        setDeviceId();

        // Runs before checkFirstInstall, so on a fresh install first_install is still false, no
        // migration happens and only firstRoomDb is marked; the migration runs only when
        // first_install was already true and firstRoomDb was never set.
        preserveDatabase();

        checkFirstInstall();

        // A stored language means the language step is already done, so it is applied here and
        // startup continues; with none stored, checkValidation chooses one.
        String current_language = mUtils.loadPreferencesStr(splashActivity, "current_language");
        if (current_language != null && !current_language.isEmpty()) {
            LanguageUtil.changeLanguage(this, current_language);
            mLayout_splash_act.setBackgroundResource(R.drawable.splash);
            registerDevice();
        } else {
            checkValidation();
        }

    }

    private void initView() {
        mUtils = new Utils();
        splashActivity = this;
        cryptoHandler = CryptoHandler.getInstance();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        mLayout_splash_act = findViewById(R.id.layout_splash_act);
    }

    /**
     * Reads ANDROID_ID once and stores it through mUtils; if the lookup throws, the trace is
     * printed and startup goes on without a stored id.
     */
    private void setDeviceId() throws SecurityException {
        if (!mUtils.isDeviceIdFetched(this)) {
            try {
                String id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                mUtils.setDeviceId(this, id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies locked and solved flags from the legacy database file into the matching Room
     * database, for English if that file exists and otherwise for Persian, never both. Because
     * firstRoomDb is set inside the try, an exception skips it and the migration is tried again on
     * the next launch.
     */
    public void preserveDatabase() {
        try {
            boolean firstInstall = mUtils.loadPreferencesBool(splashActivity, "first_install");
            boolean firstRoomDb = mUtils.loadPreferencesBool(splashActivity, "firstRoomDb");

            if (firstInstall && !firstRoomDb) {
                String databaseDirectory = "/data/data/" +
                        getPackageName() + "/databases/";
                String dbPath_En = databaseDirectory + getString(R.string.db_name_en);
                String dbPath_Fa = databaseDirectory + getString(R.string.db_name);
                ArrayList<Question> questions;

                String lang_current = mUtils.loadPreferencesStr(this, "current_language");

                // The English file's presence alone picks the branch; current_language is set to
                // match before DBAdapter is used.
                boolean englishDbExists = new File(dbPath_En).exists();
                if (englishDbExists) {
                    mUtils.savePreferencesStr(splashActivity, "current_language", "en");
                    File fileDb_En = new File(dbPath_En);
                    if (fileDb_En.exists()) {
                        // The questions are read into memory before the file is deleted, so the
                        // background task below still has the data after the file is gone.
                        questions = DBAdapter.getInstance(splashActivity).getQuestions();
                        fileDb_En.delete();
                        EnGameDatabase database = EnGameDatabase.getInstance(splashActivity);
                        UpdateEnChistanAsyncTask updateDatabaseAsyncTask = new UpdateEnChistanAsyncTask(database, questions);
                        updateDatabaseAsyncTask.execute();
                    }
                } else {
                    mUtils.savePreferencesStr(splashActivity, "current_language", "fa");
                    File fileDb_Fa = new File(dbPath_Fa);
                    if (fileDb_Fa.exists()) {
                        questions = DBAdapter.getInstance(splashActivity).getQuestions();
                        fileDb_Fa.delete();
                        GameDatabase database = GameDatabase.getInstance(splashActivity);
                        UpdateChistanAsyncTask updateDatabaseAsyncTask = new UpdateChistanAsyncTask(database, questions);
                        updateDatabaseAsyncTask.execute();
                    }
                }

                // Puts back the language value read before the migration, undoing the temporary
                // "en" or "fa" set above.
                mUtils.savePreferencesStr(splashActivity, "current_language", lang_current);
            }

            mUtils.savePreferencesBool(splashActivity, "firstRoomDb", true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On the first run stores 50 coins and turns on music and notifications, then compares the
     * installed versionCode with the stored one. Example: stored 12, installed 13, so rate_dialog
     * is reset to 3 and 13 is saved; on the next launch they match and nothing changes. If the
     * package lookup fails, versionCode stays 0 and is compared as such.
     */
    private void checkFirstInstall() {
        if (!mUtils.loadPreferencesBool(splashActivity, "first_install")) {
            mUtils.savePreferencesInt(splashActivity, "user_coin", 50);
            mUtils.savePreferencesBool(splashActivity, "first_install", true);
            mUtils.savePreferencesBool(splashActivity, "state_play_music", true);
            mUtils.savePreferencesBool(splashActivity, "showNotification", true);
        }

        int versionCode = 0;
        try {
            versionCode = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int old_version = mUtils.loadPreferencesInt(splashActivity, "version_code");
        if (old_version != versionCode) {
            mUtils.savePreferencesInt(splashActivity, "rate_dialog", 3);
            mUtils.savePreferencesInt(splashActivity, "version_code", versionCode);
        }
    }

    /**
     * Both listener outcomes call sendRequest, so a registration error is only logged and never
     * blocks startup; once isApiInitialized is true the registration is skipped.
     */
    private void registerDevice() {
        /*Installing & registering application and device*/
        if (!mUtils.isApiInitialized(this)) {
            CoinShop coinShop = CoinShop.getInstance(SplashActivity.this);
            coinShop.registerDevice(new RegisterDeviceListener() {
                @Override
                public void onRegistered(String userId, String token) {
                    Log.e(TAG, "onRegistered..., userId: " + userId);
                    mUtils.setToken(SplashActivity.this, token);
                    mUtils.setUserId(SplashActivity.this, userId);
                    sendRequest();
                }

                @Override
                public void onErrorListener(String errorMessage) {
                    Log.e(TAG, "onErrorListener..." + errorMessage);
                    sendRequest();
                }
            });
        } else sendRequest();
    }

    /**
     * A true is_valid forces Persian; false, a non-2xx reply, a network failure, an unreadable
     * body or JSON without a boolean is_valid all fall through to checkDeviceLang.
     */
    private void checkValidation() {
        apiInterface.checkValidation("http://whois.backend.example/api/is_valid")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Log.d(TAG, "check validation isSuccessful...!");
                            try {
                                String response_str = response.body().string();
                                JSONObject jsonObject = new JSONObject(response_str);
                                boolean is_valid = jsonObject.getBoolean("is_valid");
                                if (is_valid) {
                                    mUtils.savePreferencesStr(splashActivity, "current_language", "fa");
                                    changeLanguage();
                                    registerDevice();
                                } else {
                                    checkDeviceLang();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                checkDeviceLang();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                checkDeviceLang();
                            }
                        } else {
                            Log.d(TAG, "check validation Failed...!");
                            checkDeviceLang();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        Log.d(TAG, "check validation Failed...!");
                        checkDeviceLang();
                    }
                });
    }

    /**
     * Chooses English only when the system locale's language is "en" and isFromKnownLocation is
     * false. Example: a device set to German gets "fa". Resources.getSystem reads the device
     * configuration rather than this app's possibly changed one.
     */
    private void checkDeviceLang() {
        if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("en") &&
                !Utils.isFromKnownLocation(this)) {
            mUtils.savePreferencesStr(splashActivity, "current_language", "en");
        } else {
            mUtils.savePreferencesStr(splashActivity, "current_language", "fa");
        }
        changeLanguage();
        registerDevice();
    }

    /**
     * Non-cancelable language picker whose radios start unchecked. Tapping a row checks its radio,
     * and each radio's listener unchecks the other, which keeps the choice exclusive without a
     * RadioGroup.
     */
    private void showLanguageDialog() {
        @SuppressLint("InflateParams") final View dialog_change_language_view = getLayoutInflater().inflate(R.layout.layout_select_language_dialog, null);
        final AlertDialog change_language_dialog = new AlertDialog.Builder(this)
                .setView(dialog_change_language_view).show();
        change_language_dialog.setCancelable(false);

        LinearLayout mLayout_en = dialog_change_language_view.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = dialog_change_language_view.findViewById(R.id.mLayout_fa);


        final Button save_button = dialog_change_language_view.
                findViewById(R.id.save_button);

        final RadioButton mRadio_fa = dialog_change_language_view
                .findViewById(R.id.mRadio_fa);
        final RadioButton mRadio_en = dialog_change_language_view
                .findViewById(R.id.mRadio_en);


        mRadio_fa.setChecked(false);
        mRadio_en.setChecked(false);

        save_button.setTypeface(Typeface.createFromAsset(getAssets(), "font/regular.ttf"));

        mLayout_en.setOnClickListener(v -> {
            if (!mRadio_en.isChecked()) mRadio_en.setChecked(true);
        });
        mLayout_fa.setOnClickListener(v -> {
            if (!mRadio_fa.isChecked()) mRadio_fa.setChecked(true);
        });
        mRadio_en.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_fa.setChecked(false);
            }
        });
        mRadio_fa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadio_en.setChecked(false);
            }
        });
        save_button.setOnClickListener(v -> {
            // With neither radio checked, only a toast is shown and the dialog stays open.
            if (!mRadio_fa.isChecked() && !mRadio_en.isChecked()) {
                showToast();
                return;
            }
            if (mRadio_fa.isChecked()) {
                LanguageUtil.changeLanguage(this, "fa");
                mUtils.savePreferencesStr(SplashActivity.this, "current_language", "fa");
            } else {
                if (mRadio_en.isChecked()) {
                    LanguageUtil.changeLanguage(this, "en");
                    mUtils.savePreferencesStr(SplashActivity.this, "current_language", "en");
                }
            }
            // changeLanguage then rereads the value just saved, so the layout background and
            // resources follow the choice before registration continues.
            change_language_dialog.dismiss();
            changeLanguage();
            registerDevice();
        });
    }

    /**
     * The custom font, color and background are applied only below Android 11, because from that
     * version a text toast has no custom view and getView would return null.
     */
    private void showToast() {
        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.error_choose_language),
                Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            TextView v = toast.getView().findViewById(android.R.id.message);
            v.setTypeface(ResourcesCompat.getFont(splashActivity, R.font.bold));
            v.setTextColor(Color.WHITE);
            toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        toast.show();
    }

    /**
     * Applies the stored language and splash background; a null or empty value leaves both
     * unchanged.
     */
    private void changeLanguage() {
        String current_language = mUtils.loadPreferencesStr(splashActivity, "current_language");
        if (current_language != null && !current_language.isEmpty()) {
            LanguageUtil.changeLanguage(this, current_language);
            mLayout_splash_act.setBackgroundResource(R.drawable.splash);
        }
    }

    /**
     * Builds the ad-info request. tn is the package name and the certificate SHA-1 fingerprint
     * joined by "_", encrypted by cryptoHandler, and pc1 carries the plain fingerprint. The
     * endpoint is decrypted from a string resource and "/v3/" in it becomes "/v4/".
     */
    private void sendRequest() {
        String dataTemp = getPackageName() + "_" + mUtils.getCertificateSHA1Fingerprint(splashActivity);
        dataTemp = cryptoHandler.encryptRequest(dataTemp, splashActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("pc1", mUtils.getCertificateSHA1Fingerprint(splashActivity));
        map.put("tn", dataTemp);
        map.put("avc", String.valueOf(Utils.getVersionCode(splashActivity)));
        map.put("avn", Utils.getVersionName(splashActivity));
        map.put("s", "g");

        String str_url = cryptoHandler.decryptRequest(getString(R.string.my_url), splashActivity);
        str_url = str_url.replace("/v3/", "/v4/");
        apiInterface.getAdInfo(str_url, map, getPackageName())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        // On a 2xx reply the Ad is stored only if parsing succeeds, but setupAd
                        // runs even when parsing yields null or reading throws.
                        if (response.isSuccessful()) {
                            try {
                                String response_str = response.body().string();
                                Ad ad = Utils.parse_ad_json(response_str);
                                if (ad != null) {
                                    ad = decryptAd(ad);
                                    mUtils.setAdObj(splashActivity, ad);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e(TAG, "onResponse: successful");
                            setupAd();
                        } else {
                            // A non-2xx reply shows a snackbar and calls nothing further, so the
                            // app stays on the splash screen.
                            Log.e(TAG, "onResponse: must stay at splash");
                            Log.e(TAG, "onResponse: " + response.code());
                            Log.e(TAG, "onResponse: " + response.errorBody().toString());
                            mUtils.showSnackBar(mLayout_splash_act, getString(R.string.error), splashActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call,
                                          Throwable t) {
                        // A network failure, unlike a non-2xx reply, still continues to setupAd.
                        Log.e(TAG, "onResponse: failure: " + t.getMessage());
                        setupAd();
                    }
                });
    }

    /**
     * Base64-decodes each id and the privacy field in place and returns the same object; other
     * fields such as timeOut and the network flags stay as parsed, and a null Ad passes through
     * unchanged.
     */
    private Ad decryptAd(Ad ad) {
        if (ad != null) {
            ad.setId(mUtils.decodeBase64(ad.getId()));
            ad.setPackagename(mUtils.decodeBase64(ad.getPackagename()));
            ad.setApp_id(mUtils.decodeBase64(ad.getApp_id()));
            ad.setBanner_id(mUtils.decodeBase64(ad.getBanner_id()));
            ad.setInter_id(mUtils.decodeBase64(ad.getInter_id()));
            ad.setRate_id(mUtils.decodeBase64(ad.getRate_id()));
            ad.setNative_id(mUtils.decodeBase64(ad.getNative_id()));
            ad.setReward_id(mUtils.decodeBase64(ad.getReward_id()));
            ad.setApp_open_id(mUtils.decodeBase64(ad.getApp_open_id()));
            ad.setPrivacy_google(mUtils.decodeBase64(ad.getPrivacy_google()));
        }
        return ad;
    }

    /**
     * The two flags are checked independently, so the appbrain setup and the AdMob path can both
     * run. A null adObj counts as AdMob: it sets IS_GOOGLE_ADMOB and starts the consent flow,
     * while an adObj with AdMob off goes straight to showAppOpenAd.
     */
    private void setupAd() {
        initialAdObj();
        initialAdUnitIds();

        if (adObj != null && adObj.isGoogle_apbrain()) {
            Statistics.IS_GOOGLE_APPBRAIN = true;
            setupAppBrain();
        }

        if (adObj == null || adObj.isGoogle_admob()) {
            Statistics.IS_GOOGLE_ADMOB = true;
            requestAdMobUMP();
        } else {
            showAppOpenAd();
        }
    }

    //  <--------------------------------------      ADMOB SETUP      -------------------------------------->
    private void requestAdMobUMP() {
        // If consent already allows ad requests, the update is skipped. Otherwise setAdMob is
        // called after the form closes, after a form error and after an update failure, so each
        // consent outcome moves startup on.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.canRequestAds()) {
            setAdMob();
        } else {
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> {
                        Log.e(TAG, "requestAdMobUMP: hello");
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                this,
                                formError -> {
                                    if (formError != null)
                                        Log.w("TAGG",
                                                String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));

                                    // Consent has been gathered.
                                    setAdMob();
                                    Log.e("TAGG", "requestAdMobUMP: gathered admob");

                                }
                        );
                    },
                    formError -> {
                        Log.w("TAGG", String.format(
                                "%so: %s",
                                formError.getErrorCode(),
                                formError.getMessage()
                        ));
                        setAdMob();
                    }
            );
        }
    }

    /**
     * MobileAds.initialize runs first, before the ad units are set up; showAppOpenAd comes last
     * and waits on its own delay.
     */
    private void setAdMob() {
        MobileAds.initialize(getApplicationContext());
        setupAppOpen();
        initialMainActivityBanner();
        setupAdMob();
        showAppOpenAd();
    }

    /**
     * The delay in milliseconds comes from the Ad's timeOut string, or the timeOut resource when
     * that is missing or empty. Example: "3000" gives a three-second wait. After it, the app-open
     * manager decides whether an ad is shown and reports back through onShowAdState, and
     * onShowFullScreen hides the progress view while the ad covers the screen.
     */
    private void showAppOpenAd() {
        String time = (adObj != null && adObj.getTimeOut() != null && !adObj.getTimeOut().isEmpty()) ?
                adObj.getTimeOut() :
                getString(R.string.timeOut);
        new Handler().postDelayed(() -> {
            if (Statistics.IS_GOOGLE_ADMOB && appOpenManager != null) {
                appOpenManager
                        .showAdIfAvailable(new AppOpenManager.AppOpenListener() {
                            @Override
                            public void onShowAdState(boolean stateShowInter) {
                                startHomeActivity(stateShowInter);
                            }

                            @Override
                            public void onShowFullScreen() {
                                findViewById(R.id.progress).setVisibility(View.GONE);
                            }
                        });
            } else {
                startHomeActivity(false);
            }
        }, Long.parseLong(time));
    }

    /**
     * Saves whether the interstitial state was shown for MenuActivity, forwards the two
     * notification extras as true flags only when this screen received them, then finishes so back
     * does not return to the splash.
     */
    private void startHomeActivity(boolean stateShowInter) {
        mUtils.savePreferencesBool(this, "stateShowInterBefore", stateShowInter);
        Intent intent = new Intent(splashActivity, MenuActivity.class);
        if (getIntent().hasExtra("show_warning_notification"))
            intent.putExtra("show_warning_notification", true);
        if (getIntent().hasExtra("from_notification"))
            intent.putExtra("from_notification", true);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    /**
     * Back presses are ignored so the startup chain cannot be left halfway.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Writes each migrated question's locked and solved flags by id through chistanDao off the
     * main thread. The class is static, so it holds no reference to the activity; an exception on
     * one row stops the remaining updates.
     */
    public static class UpdateChistanAsyncTask extends AsyncTask<Void, Void, Void> {
        private final GameDatabase database;
        private final ArrayList<Question> questions;

        private UpdateChistanAsyncTask(GameDatabase database, ArrayList<Question> questions) {
            this.database = database;
            this.questions = questions;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for (Question question : questions) {
                    database.chistanDao().update(question.getId(), question.getIsLocked(), question.getIsSolved());
                    Log.e("chistan", question.getIsSolved() + ", " + question.getId());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    /**
     * English counterpart of UpdateChistanAsyncTask, writing through questionEnDao with the same
     * per-row update and stop-on-exception behavior.
     */
    public static class UpdateEnChistanAsyncTask extends AsyncTask<Void, Void, Void> {
        private final EnGameDatabase database;
        private final ArrayList<Question> questions;

        private UpdateEnChistanAsyncTask(EnGameDatabase database, ArrayList<Question> questions) {
            this.database = database;
            this.questions = questions;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for (Question question : questions) {
                    database.questionEnDao().update(question.getId(), question.getIsLocked(), question.getIsSolved());
                    Log.e("chistan", question.getIsSolved() + ", " + question.getId());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }
}
