/*
 * Robolectric tests of the settings screen and of the music service that the screens drive. setUp
 * starts each test from a fresh "fa" app with music and notifications switched on. Activities are
 * driven through ActivityController lifecycle calls. startMusic delivers the service's start
 * command by hand to the static MyActivity.player, so isPlaying can be checked after each pause,
 * resume, toggle or language change. Started and stopped services are read from the application
 * shadow's queues.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Services.NotificationService;
import com.vallelio.moamaochistan.Services.PlayerService;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 12: the settings screen and the music it drives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();

    @Before
    public void setUp() {
        AppLauncher.freshApp("fa");
        utils.savePreferencesBool(app, "state_play_music", true);
        utils.savePreferencesBool(app, "showNotification", true);
    }

    @Test
    public void theLanguageDialogSwitchesTheScreensToEnglish() {
        // The menu is paused and stopped so it sits behind settings and can be restarted later to
        // check that it switched language too.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        menu.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        PlayerService player = startMusic();
        // Before the change the settings screen shows the Persian label.
        assertTrue(AppLauncher.texts(settings.get().getWindow().getDecorView()).contains("موسیقی"));

        settings.get().findViewById(R.id.layout_select_language).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.mRadio_en)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        AppLauncher.run(200);

        // Saving stores "en", redraws settings in English with the English flag, and makes the
        // player stop itself through stopSelf.
        assertEquals("en", utils.loadPreferencesStr(app, "current_language"));
        assertTrue(AppLauncher.texts(settings.get().getWindow().getDecorView()).contains("Music"));
        assertEquals(R.drawable.flag_en, iconOf(settings.get(), R.id.img_flag));
        assertFalse("the music stops for the change", player.isPlaying());
        assertTrue(shadowOf(player).isStoppedBySelf());

        settings.get().onBackPressed();
        // The restarted menu must show its English content layout after 1000 ms.
        menu.restart().start().resume();
        AppLauncher.run(1000);
        assertEquals(android.view.View.VISIBLE, menu.get().findViewById(R.id.layout_content_en).getVisibility());
    }

    @Test
    public void theMusicSwitchStopsAndStartsTheMusicAndIsRemembered() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        PlayerService player = startMusic();
        assertTrue(player.isPlaying());

        // Each click flips the music: playback, the state_play_music preference and the switch
        // icon all change together.
        settings.get().findViewById(R.id.layout_state_music).performClick();
        assertFalse(player.isPlaying());
        assertFalse(utils.loadPreferencesBool(app, "state_play_music"));
        assertEquals(R.drawable.switch_off, iconOf(settings.get(), R.id.img_switch_state_music));

        settings.get().findViewById(R.id.layout_state_music).performClick();
        // Playback restarts only after posted work runs, hence the 100 ms run.
        AppLauncher.run(100);
        assertTrue(player.isPlaying());
        assertTrue(utils.loadPreferencesBool(app, "state_play_music"));
    }

    @Test
    public void theNotificationSwitchStopsAndStartsTheNotificationService() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Switching notifications off stores false and stops NotificationService. Switching them
        // back on starts it again.
        settings.findViewById(R.id.layout_state_show_notification).performClick();
        assertFalse(utils.loadPreferencesBool(app, "showNotification"));
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.switch_off, iconOf(settings, R.id.img_switch_state_show_notification));

        settings.findViewById(R.id.layout_state_show_notification).performClick();
        assertTrue(utils.loadPreferencesBool(app, "showNotification"));
        assertEquals(NotificationService.class.getName(), lastStartedService());
    }

    @Test
    public void rateOpensTheStorePagePrivacyItsUrlAndBackReturns() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The rate intent's data must name the app's package, and privacy must open the URL held
        // in R.string.ppg.
        settings.findViewById(R.id.layout_rate).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("com.vallelio.moamaochistan"));
        settings.findViewById(R.id.layout_privacy).performClick();
        assertEquals(settings.getString(R.string.ppg), shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.layout_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theMusicPausesAndResumesWithTheScreensAndStopsWhenTheMenuCloses() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        PlayerService player = startMusic();
        assertTrue(player.isPlaying());

        // Pausing the menu pauses the music, and resuming restarts it.
        menu.pause();
        assertFalse(player.isPlaying());
        menu.resume();
        assertTrue(player.isPlaying());

        // Destroying the menu unbinds from the service and clears the static player reference.
        menu.pause().stop().destroy();
        assertNull(MyActivity.player);
        assertFalse(MyActivity.serviceBound);
    }

    /** What the system does with the screen's startService: the music service's start command. */
    private PlayerService startMusic() {
        // The 100 ms run lets the screen bind so that MyActivity.player is set. startId is 1 and
        // flags are 0.
        AppLauncher.run(100);
        MyActivity.player.onStartCommand(new Intent(app, PlayerService.class), 0, 1);
        return MyActivity.player;
    }

    private String lastStartedService() {
        // Drains the started-service queue and keeps the last entry. It gives null if nothing was
        // started.
        String last = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
            last = started.getComponent().getClassName();
        return last;
    }

    private static int iconOf(Activity activity, int id) {
        // Gives the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
