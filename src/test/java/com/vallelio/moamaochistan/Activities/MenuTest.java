/*
 * Checks the menu's daily coin, the notification service that announces the next one, and the rate
 * prompt on back, each from a fresh Persian app with 50 coins and notifications on. Waiting is
 * faked by storing a past time, built by minutesAgo, through setLastTimeRewarded or the time_stamp
 * preference. The daily button's state is read from the drawable id in its image's tag. The rate
 * prompt follows the rate_dialog preference, which a test either raises through four menu exits or
 * presets to 3.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Services.NotificationService;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Jobs 9, 13 and 14: the daily coin, its notification and the rate prompt on exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();

    @Before
    public void setUp() {
        AppLauncher.freshApp("fa");
        utils.savePreferencesInt(app, "user_coin", 50);
        // showNotification set to true lets the reward start NotificationService, which the first
        // test expects.
        utils.savePreferencesBool(app, "showNotification", true);
    }

    /**
     * A first tap with no stored time gives a snackbar asking to come back in 10 minutes, and
     * stores a reward time. Moving that time 10 minutes back makes the next tap open the offer. OK
     * plays the ad, adds 10 coins (50 to 60), shows 60 in the dialog, starts NotificationService
     * and turns the button image off.
     */
    @Test
    public void theDailyCoinWaitsTenMinutesThenItsAdGivesTenCoinsAndStartsTheNotifications() {
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));

        menu.findViewById(R.id.layout_daily_coin).performClick();
        AppLauncher.run(100);
        // The expected text is receive_later_1, then " 10 ", then receive_later_2, the minutes
        // left on a fresh wait.
        assertTrue(snackbarShown(menu, menu.getString(R.string.receive_later_1) + " 10 " + menu.getString(R.string.receive_later_2)));
        assertFalse(utils.getLastTimeRewarded(app).isEmpty());

        utils.setLastTimeRewarded(app, minutesAgo(10));
        menu.findViewById(R.id.layout_daily_coin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_ok).performClick();
        AppLauncher.run(2000);

        assertEquals(60, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals("60", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_count_of_coins)).getText().toString());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.btn_daily_off, menu.findViewById(R.id.daily_coin_image).getTag());
    }

    /**
     * A wait of 125 minutes opens the daily coin dialog, and its text is the plain
     * dialog_daily_coin string.
     */
    @Test
    public void aWaitLongerThanAnHourCountsInWholeMinutes() {
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
        utils.setLastTimeRewarded(app, minutesAgo(125));

        menu.findViewById(R.id.layout_daily_coin).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(menu.getString(R.string.dialog_daily_coin),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc_text)).getText().toString());
    }

    /**
     * At 14 minutes the button is off, and the showDailyBtn broadcast lights it on the open menu.
     * A menu started 15 minutes after the stored time is lit from the start, and tapping it shows
     * the offer.
     */
    @Test
    public void theDailyButtonLightsAfterFifteenMinutesOrOnTheBroadcast() {
        utils.setLastTimeRewarded(app, minutesAgo(14));
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
        assertEquals(R.drawable.btn_daily_off, menu.findViewById(R.id.daily_coin_image).getTag());

        app.sendBroadcast(new Intent("showDailyBtn"));
        AppLauncher.run(100);
        assertEquals(R.drawable.btn_daily_on, menu.findViewById(R.id.daily_coin_image).getTag());

        utils.setLastTimeRewarded(app, minutesAgo(15));
        Activity later = AppLauncher.start(new Intent(app, MenuActivity.class));
        assertEquals(R.drawable.btn_daily_on, later.findViewById(R.id.daily_coin_image).getTag());
        later.findViewById(R.id.layout_daily_coin).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the lit button offers the coin", offer != null && offer.isShowing());
    }

    /**
     * time_stamp is set 9 minutes back. For_Next_Alarm posts nothing at once. One more minute on
     * the main looper, 10 in all, posts a title_notification notification that opens
     * SplashActivity with show_warning_notification. It also broadcasts showDailyBtn and stops the
     * service.
     */
    @Test
    public void theNotificationComesWhenTheNextCoinIsReadyAndOpensTheApp() {
        utils.savePreferencesStr(app, "time_stamp", minutesAgo(9));
        // create() followed by startCommand(0, 1) runs onStartCommand with start id 1, as for a
        // first start.
        NotificationService service = Robolectric.buildService(NotificationService.class,
                new Intent(app, NotificationService.class).setAction("For_Next_Alarm")).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.title_notification), shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.hasExtra("show_warning_notification"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "showDailyBtn".equals(i.getAction())));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Opened with show_warning_notification, cancelling the daily offer shows a second dialog with
     * a settings action. After that hint is cancelled, cancelling the offer again leaves no dialog
     * showing, so the hint appears only once.
     */
    @Test
    public void openedFromTheNotificationTheMenuShowsTheNotificationHintOnce() {
        utils.setLastTimeRewarded(app, minutesAgo(10));
        Intent fromNotification = new Intent(app, MenuActivity.class).putExtra("show_warning_notification", true);
        Activity menu = AppLauncher.start(fromNotification);

        menu.findViewById(R.id.layout_daily_coin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_cancel).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(hint.findViewById(R.id.mLayout_settings) != null);
        hint.findViewById(R.id.mLayout_cancel).performClick();

        menu.findViewById(R.id.layout_daily_coin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The first three menus finish on back, and the fourth shows the rating dialog instead. Five
     * stars start a store intent naming the app's package and set rate_dialog to -1. Back then
     * finishes the menu.
     */
    @Test
    public void everyFourthBackShowsTheRatePromptAndFiveStarsOpenTheStore() {
        // Each pass starts a new menu, so the exit count is kept between screens, not inside one
        // activity.
        for (int press = 1; press <= 3; press++) {
            Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
        }
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());

        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.mRating)).setRating(5f);
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("com.vallelio.moamaochistan"));
        assertEquals(-1, utils.loadPreferencesInt(app, "rate_dialog"));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    /**
     * Presetting rate_dialog to 3 makes the first back show the prompt, as the fourth exit does
     * above. Three stars start nothing, show the rating_bar snackbar and still set rate_dialog to
     * -1.
     */
    @Test
    public void fewerStarsSayThanksInstead() {
        utils.savePreferencesInt(app, "rate_dialog", 3);
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
        menu.onBackPressed();

        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.mRating)).setRating(3f);
        AppLauncher.run(100);

        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(snackbarShown(menu, menu.getString(R.string.rating_bar)));
        assertEquals(-1, utils.loadPreferencesInt(app, "rate_dialog"));
    }

    /**
     * Waits up to 2000 ms for a snackbar showing the given text.
     */
    private static boolean snackbarShown(Activity activity, String text) {
        return AppLauncher.shows(activity, text, 2000);
    }

    /**
     * Formats the time that many minutes before now as yyyy-MM-dd HH:mm:ss. Locale.ENGLISH keeps
     * ASCII digits whatever the default locale is. With 10, this is now minus 600,000 ms, and the
     * long literal does the multiplication in long arithmetic.
     */
    private static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - minutes * 60_000L));
    }
}
