package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchEndsOnTheMenuWithTheDefaults() {
        Activity shown = AppLauncher.launch();

        assertTrue(shown instanceof MenuActivity);
        Utils utils = new Utils();
        assertEquals(50, utils.loadPreferencesInt(shown, "user_coin"));
        assertTrue(utils.loadPreferencesBool(shown, "state_play_music"));
        assertTrue(utils.loadPreferencesBool(shown, "showNotification"));
    }
}
