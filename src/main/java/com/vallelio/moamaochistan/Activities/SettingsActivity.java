/*
 * Runs the settings screen: it shows the saved language's flag, the music and notification
 * switches and an ad button, and wires each row to an action. The music and notification toggles
 * flip a stored boolean, swap the switch image, and then either pause or play music or stop or
 * start NotificationService. The language dialog saves the chosen code, updates the layout
 * direction, stops and unbinds the bound music service, then recreates the activity. The banner ad
 * is attached to binding.adView from three places: the setup callback, onLoadedBanner and
 * onResume. The isAddedBanner flag keeps it from being attached twice.
 */
package com.vallelio.moamaochistan.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Services.NotificationService;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.databinding.LayoutSettingsBinding;

import java.util.Locale;

public class SettingsActivity extends MyActivity {
    private LayoutSettingsBinding binding;
    boolean isAddedBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and inflation, so whatever LanguageUtil changes is in place
        // before any layout is built.
        LanguageUtil.changeLanguage(this, new Utils().loadPreferencesStr(this, "current_language"));
        super.onCreate(savedInstanceState);
        binding = LayoutSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initials();
    }

    private void initials() {
        changeStatusBarTheme(binding.layoutSettings);
        isPause = true;
        // Any stored code other than "fa" (ignoring case), including an empty one, shows the
        // English flag.
        binding.imgFlag.setImageResource(getCurrentLang().equalsIgnoreCase("fa") ? R.drawable.flag_fa : R.drawable.flag_en);
        binding.imgSwitchStateMusic.setImageResource(mUtils.loadPreferencesBool(this, "state_play_music") ? R.drawable.switch_on : R.drawable.switch_off);
        // The notification switch shows off unless the stored flag is true, matching how the music
        // switch reads its flag.
        binding.imgSwitchStateShowNotification.setImageResource(!mUtils.loadPreferencesBool(this, "showNotification") ? R.drawable.switch_off : R.drawable.switch_on);

        setupBannerAd();

        // With neither ad network enabled the ad button is hidden; INVISIBLE rather than GONE
        // keeps its space in the layout.
        if (!Statistics.IS_GOOGLE_APPBRAIN && !Statistics.IS_GOOGLE_ADMOB) {
            binding.layoutAd.setVisibility(View.INVISIBLE);
        }

        try {
            // When music is enabled, a missing player starts fresh and an existing idle one is
            // resumed; any exception is only logged, so the screen still opens.
            if (mUtils.loadPreferencesBool(this, "state_play_music")) {
                if (player == null) {
                    play_music();
                } else {
                    if (!player.isPlaying()) {
                        player.resume_media();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.layoutBack.setOnClickListener(view -> onBackPressed());
        binding.layoutAd.setOnClickListener(view -> {
            // After the interstitial reports back, the ad button is hidden when
            // stateShowInterAdMon is set and AppBrain is off, the same rule onResume applies.
            showInterstitialAd(this, state -> {
                if (mUtils.loadPreferencesBool(this, "stateShowInterAdMon")) {
                    if (!Statistics.IS_GOOGLE_APPBRAIN && binding.layoutAd.getVisibility() != View.INVISIBLE) {
                        binding.layoutAd.setVisibility(View.INVISIBLE);
                    }
                }
                Log.e("state", "" + state);
            });
        });
        binding.layoutSelectLanguage.setOnClickListener(view -> showLanguageDialog());
        binding.layoutStateMusic.setOnClickListener(onLayout_state_music_click);
        binding.layoutRate.setOnClickListener(view -> mUtils.openAppRating(this));
        binding.layoutPrivacy.setOnClickListener(view -> mUtils.openPrivacyURL(this, getPrivacyUrl()));
        binding.layoutStateShowNotification.setOnClickListener(onLayout_state_show_notification);
    }

    private void setupBannerAd() {
        // Setup happens only while there is no banner view or it has not loaded yet.
        if (mAdViewBanner == null || !isBannerLoaded) {

            // Attaches the banner once it has loaded; isAddedBanner stops a second attach if
            // onLoadedBanner or onResume got there first.
            callback = () -> {
                if (isBannerLoaded) {
                    if (!isAddedBanner) {
                        isAddedBanner = true;
                        setAdMobBanner(binding.adView);
                    }
                }
            };

            if (Statistics.IS_GOOGLE_APPBRAIN) {
                setAppBrainBanner(binding.adView);
            }
        }
    }


    private void showLanguageDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_select_language_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).show();
        String currentLang = getCurrentLang();

        LinearLayout layoutEn = view.findViewById(R.id.mLayout_en);
        LinearLayout layoutFa = view.findViewById(R.id.mLayout_fa);
        Button save_button = view.findViewById(R.id.save_button);
        RadioButton r_fa = view.findViewById(R.id.mRadio_fa);
        RadioButton r_en = view.findViewById(R.id.mRadio_en);

        // Preselects a radio button: "fa" checks Persian, and any other code checks English.
        checkRadioButtonState(currentLang, r_fa, r_en);
        changeButtonFont(save_button);

        layoutEn.setOnClickListener(view1 -> {
            if (!r_en.isChecked()) {
                r_en.setChecked(true);
            }
        });

        layoutFa.setOnClickListener(view1 -> {
            if (!r_fa.isChecked()) {
                r_fa.setChecked(true);
            }
        });

        // Each listener unchecks the other button, so only one stays checked. For example, tapping
        // the English row checks r_en, whose listener clears r_fa. Unchecking does not loop back,
        // because isChecked is then false.
        r_en.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                r_fa.setChecked(false);
            }

        });
        r_fa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                r_en.setChecked(false);
            }

        });

        save_button.setOnClickListener(view1 -> {
            // Acts only when the choice differs from the current language; saving the same
            // language just closes the dialog without recreating.
            if (r_fa.isChecked() && !currentLang.equalsIgnoreCase("fa")) {
                LanguageUtil.changeLanguage(this, "fa");
                languageSelected("fa");
            } else if (r_en.isChecked() && !currentLang.equalsIgnoreCase("en")) {
                LanguageUtil.changeLanguage(this, "en");
                languageSelected("en");
            }

            alertDialog.dismiss();
        });
    }

    private void languageSelected(String lang) {
        // The code is saved first, so the recreated activity's onCreate reads the new language
        // from preferences.
        changeLanguage(lang);

        try {
            // The music service is stopped and unbound before recreation. The player is nulled and
            // serviceBound cleared so later calls see no service. A failure here is logged and
            // recreation still goes ahead.
            if (serviceBound) {
                if (player != null) {
                    player.stopSelf();
                    player.kill_media_player();
                }
                player = null;
                serviceBound = false;
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recreation is posted 10 ms later on the main thread, so it runs after this click
        // handler, including the dialog dismiss, has finished.
        new Handler().postDelayed(this::recreate, 10);
    }

    private void changeLanguage(String lang) {
        mUtils.savePreferencesStr(this, "current_language", lang);
        Locale locale = new Locale(lang);
        Configuration configuration = getResources().getConfiguration();
        // Only the layout direction is changed here; for example, "fa" yields right-to-left.
        configuration.setLayoutDirection(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private void checkRadioButtonState(String language, RadioButton r_fa, RadioButton r_en) {
        if (language.equalsIgnoreCase("fa")) {
            r_fa.setChecked(true);
            r_en.setChecked(false);
        } else {
            r_fa.setChecked(false);
            r_en.setChecked(true);
        }
    }

    private void changeButtonFont(Button save_button) {
        // The typeface is loaded from assets again each time the dialog opens.
        save_button.setTypeface(Typeface.createFromAsset(getAssets(), "font/regular.ttf"));
    }

    private final View.OnClickListener onLayout_state_music_click = view -> {
        // The stored flag decides the direction: if true it is saved as false, the switch turns
        // off and music pauses; otherwise it is saved as true and music plays.
        if (mUtils.loadPreferencesBool(this, "state_play_music")) {
            binding.imgSwitchStateMusic.setImageResource(R.drawable.switch_off);
            mUtils.savePreferencesBool(this, "state_play_music", false);
            pause_music();
            isPause = false;
            isResume = false;
        } else {
            binding.imgSwitchStateMusic.setImageResource(R.drawable.switch_on);
            mUtils.savePreferencesBool(this, "state_play_music", true);
            isResume = true;
            play_music();
        }
    };

    private final View.OnClickListener onLayout_state_show_notification = view -> {
        try {
            // Mirrors the music toggle, but starts or stops NotificationService; any exception
            // from either call is only logged.
            if (mUtils.loadPreferencesBool(this, "showNotification")) {
                mUtils.savePreferencesBool(this, "showNotification", false);
                binding.imgSwitchStateShowNotification.setImageResource(R.drawable.switch_off);
                stopService(new Intent(this, NotificationService.class));

            } else {
                binding.imgSwitchStateShowNotification.setImageResource(R.drawable.switch_on);
                mUtils.savePreferencesBool(this, "showNotification", true);
                startService(new Intent(this, NotificationService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // Also hides this screen's ad-type row, on top of the base class behaviour.
        binding.layoutAdType.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Clears the flag that initials set to true before leaving the screen.
        isPause = false;
        super.onBackPressed();
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        // Uses the same once-only guard as the setup callback and onResume.
        if (isBannerLoaded) {
            if (!isAddedBanner) {
                isAddedBanner = true;
                setAdMobBanner(binding.adView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad button visibility is worked out again on every resume, using the same rule as the
        // interstitial callback.
        if (Statistics.IS_GOOGLE_ADMOB || Statistics.IS_GOOGLE_APPBRAIN) {
            if (mUtils.loadPreferencesBool(this, "stateShowInterAdMon")) {
                if (!Statistics.IS_GOOGLE_APPBRAIN && binding.layoutAd.getVisibility() != View.INVISIBLE) {
                    binding.layoutAd.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            binding.layoutAd.setVisibility(View.INVISIBLE);
        }

        checkInterstitial();
        // Without a banner view the flag is reset, so a newly created banner can be attached
        // again; otherwise a loaded banner is attached if it has not been yet.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            initialMainActivityBanner();
        } else {
            if (isBannerLoaded) {
                if (!isAddedBanner) {
                    isAddedBanner = true;
                    setAdMobBanner(binding.adView);
                }
            }
        }
    }


}
