/*
 * Robolectric tests of the first-launch splash flow, run against StandInServer set as proxy in
 * setUp and stopped in tearDown. resetApp leaves no stored preferences, so each launch registers
 * the user and fetches the ad configuration. AppLauncher.launch returns the activity shown when
 * the flow ends. The tests change server settings before launch to vary the validation answer, the
 * ad config timeout and the HTTP status, or stop the server entirely.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Utils utils = new Utils();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppLauncher.resetApp();
        server = StandInServer.start().useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchRegistersStoresTheAdConfigAndEndsOnTheMenu() throws Exception {
        // The config's timeOut arrives as the string "9000". The menu must appear no sooner than
        // 9000 ms of uptime after start.
        server.settings().getJSONObject("ad").put("timeOut", "9000");
        long start = SystemClock.uptimeMillis();

        Activity shown = AppLauncher.launch();

        assertTrue(shown instanceof MenuActivity);
        // First launch stores 50 coins, turns music and notifications on, saves a "user-" id and a
        // non-empty token, and copies the ad unit ids to MyActivity.
        assertEquals(50, utils.loadPreferencesInt(shown, "user_coin"));
        assertTrue(utils.loadPreferencesBool(shown, "state_play_music"));
        assertTrue(utils.loadPreferencesBool(shown, "showNotification"));
        assertTrue(Utils.getUserId(shown).startsWith("user-"));
        assertFalse(Utils.getToken(shown).isEmpty());
        Ad ad = utils.getAdObj(shown);
        assertEquals("server-banner-unit", ad.getBanner_id());
        assertEquals("http://privacy.game-content.example/server-privacy", ad.getPrivacy_google());
        assertEquals("server-interstitial-unit", MyActivity.interstitialId);
        assertEquals("server-rewarded-unit", MyActivity.rewardId);
        assertTrue("the config's timeOut delays the menu", SystemClock.uptimeMillis() - start >= 9000);
    }

    @Test
    public void aValidAnswerFromTheValidationServerPicksPersian() throws Exception {
        // is_valid true makes the splash store Persian.
        server.settings().put("is_valid", true);

        Activity shown = AppLauncher.launch();

        assertEquals("fa", utils.loadPreferencesStr(shown, "current_language"));
    }

    @Test
    public void otherwiseTheDeviceLocalePicksTheLanguage() {
        // Without that answer the language comes from the device locale, which gives "en" here.
        Activity shown = AppLauncher.launch();

        assertEquals("en", utils.loadPreferencesStr(shown, "current_language"));
    }

    @Test
    public void withTheServerDownTheAppStillReachesTheMenu() {
        // With no server the flow still reaches the menu, with no ad object stored and an empty
        // token.
        server.stop();

        Activity shown = AppLauncher.launch();

        assertTrue(shown instanceof MenuActivity);
        assertNull(utils.getAdObj(shown));
        assertEquals("", Utils.getToken(shown));
    }

    @Test
    public void anHttpErrorOnTheAdConfigKeepsTheSplashWithItsError() throws Exception {
        // A 500 status on the ad config keeps the splash showing R.string.error, and no activity
        // starts within 1000 ms.
        server.settings().put("ad_config_status", 500);

        Activity splash = AppLauncher.startLauncher();

        assertTrue(AppLauncher.shows(splash, splash.getString(R.string.error), 5000));
        assertNull("the splash stays", AppLauncher.runUntilStarted(splash, 1000));
    }
}
