/*
 * Runs the English version of the game from a fresh app set to "en" with 50 coins. It opens the
 * first game's levels from Play and a level while offline, solves a level by tapping letters, and
 * uses the coin-ad dialog with its reward and one-minute countdown. Levels are started directly on
 * GameActivity with Game and Level extras. Results are checked through user_coin and SQL on
 * EnGameDatabase. The slot and tap helpers are shared with PersianGamesTest.
 */
package com.vallelio.moamaochistan.Activities;

import static com.vallelio.moamaochistan.Activities.PersianGamesTest.slots;
import static com.vallelio.moamaochistan.Activities.PersianGamesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Jobs 3, 5 and 8 in English, on the prepackaged EnGameDatabase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class EnglishGameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();

    @Before
    public void setUp() {
        // The 50-coin balance is the base the reward checks add to: 55 after a right answer or an
        // interstitial, 60 after the rewarded ad.
        AppLauncher.freshApp("en");
        utils.savePreferencesInt(app, "user_coin", 50);
    }

    /**
     * Play starts the levels screen for the game titled chistan. With network info cleared,
     * tapping the first level still starts GameActivity, so a level opens without a connection.
     */
    @Test
    public void playOpensTheLevelsOfTheFirstEnglishGameAndALevelOpensOffline() {
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));

        menu.findViewById(R.id.layout_play).performClick();
        Intent next = AppLauncher.runUntilStarted(menu, 2000);

        assertEquals("chistan", ((Game) next.getSerializableExtra("game_object")).getTitle());
        Activity levels = AppLauncher.start(next);
        assertEquals("Levels", ((TextView) levels.findViewById(R.id.title_of_game)).getText().toString());
        // A null active network makes the device look offline before the level is tapped.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((RecyclerView) levels.findViewById(R.id.levels_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent level = AppLauncher.runUntilStarted(levels, 2000);
        assertEquals(GameActivity.class.getName(), level.getComponent().getClassName());
    }

    /**
     * The English hint layout shows and the Persian one is gone. The first tapped letter lands in
     * the last slot of the list slots() returns, and p, i, a, n, o complete the answer. That adds
     * 5 coins (50 to 55), marks question 1 solved, unlocks question 2, raises the game's aCount to
     * 1 and shows a dialog.
     */
    @Test
    public void aLevelFillsLeftToRightAndTheRightAnswerIsStored() {
        Activity game = startLevel();
        assertEquals(View.VISIBLE, game.findViewById(R.id.en_layout_hint).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.layout_hint).getVisibility());

        tap(game, 'p');
        List<TextView> slots = slots(game);
        assertEquals("p", slots.get(slots.size() - 1).getText().toString());
        assertEquals(View.VISIBLE, slots.get(slots.size() - 1).getVisibility());
        for (char letter : "iano".toCharArray()) tap(game, letter);
        // Runs the looper for a second so the coin and database updates are in place before the
        // checks.
        AppLauncher.run(1000);

        assertEquals(55, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals(1, value("SELECT isSolved FROM tbl_questions WHERE id = 1"));
        assertEquals(0, value("SELECT isLocked FROM tbl_questions WHERE id = 2"));
        assertEquals(1, value("SELECT aCount FROM tbl_games WHERE id = 1"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With a rewarded unit set, the coin ad adds 10 coins (50 to 60) and stores countdown_time.
     * The dialog then hides its button and shows the timer. A later level screen also starts with
     * the button hidden. After 61 seconds the preference is empty and the button is visible again.
     */
    @Test
    public void theCoinAdGivesTenCoinsThenAMinuteCountdownThatOutlivesTheScreen() {
        withAdMob("rewarded-unit");
        Activity game = startLevel();

        assertEquals(60, watchTheCoinAd(game));
        assertFalse(utils.loadPreferencesStr(app, "countdown_time").isEmpty());
        game.findViewById(R.id.mLayout_coin).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.mText_button).getVisibility());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.mTimer_txt).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // The first screen's static timer is cancelled, so the clearing checked below comes from
        // the later screen's own countdown.
        MyActivity.myCountDownTimer.cancel();

        Activity later = startLevel();
        later.findViewById(R.id.mLayout_coin).performClick();
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.mText_button);
        assertEquals(View.GONE, button.getVisibility());
        // Idling the main looper 61 seconds carries it past the one-minute countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("", utils.loadPreferencesStr(app, "countdown_time"));
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /**
     * An empty rewardId leaves only the interstitial, which pays 5 coins (50 to 55) and still
     * starts the countdown.
     */
    @Test
    public void withNoRewardedAdTheInterstitialGivesFiveCoins() {
        withAdMob("");
        Activity game = startLevel();

        assertEquals(55, watchTheCoinAd(game));
        assertFalse(utils.loadPreferencesStr(app, "countdown_time").isEmpty());
    }

    /** AdMob on, as the splash leaves it when the config enables it. */
    private static void withAdMob(String rewardId) {
        // These are static fields, so they keep these values for later tests in the same process
        // unless something resets them.
        Statistics.IS_GOOGLE_ADMOB = true;
        MyActivity.interstitialId = "interstitial-unit";
        MyActivity.rewardId = rewardId;
    }

    /**
     * Taps the coin button, then the dialog's get-coin action, and runs 2.5 s so the ad can show
     * and pay. It returns the balance after that.
     */
    private int watchTheCoinAd(Activity game) {
        game.findViewById(R.id.mLayout_coin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_get_coin).performClick();
        AppLauncher.run(2500);
        return utils.loadPreferencesInt(app, "user_coin");
    }

    /**
     * Opens the first level directly with Game and Level extras, skipping the menu, and runs 500
     * ms so the board is laid out.
     */
    private Activity startLevel() {
        Activity game = AppLauncher.start(new Intent(app, GameActivity.class)
                .putExtra("game", new Game(1, "chistan", "chistan.png", 16, 0))
                .putExtra("level", new Level(1, 0, 0)));
        AppLauncher.run(500);
        return game;
    }

    /**
     * Runs one single-value SQL query on the English database and returns it as an int.
     */
    private int value(String sql) {
        return AppLauncher.value(EnGameDatabase.getInstance(app), sql);
    }
}
