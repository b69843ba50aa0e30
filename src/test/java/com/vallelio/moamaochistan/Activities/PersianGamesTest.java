/*
 * Robolectric tests that drive the Persian menu, level list and game screens on the prepackaged
 * GameDatabase. They check views, the saved coin count and database rows. Each test starts from a
 * fresh "fa" app holding 50 coins. It launches an activity with serialized Game and Level extras
 * and advances the looper through AppLauncher.run before inspecting anything. The helpers find
 * keyboard keys by letter, list the shown keys, and read the first word's answer slots ordered
 * right to left by screen position. Single integers are read back from GameDatabase through
 * AppLauncher.value.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.R;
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

import standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

/** Jobs 2, 4, 5, 6 and 7 in Persian, on the prepackaged GameDatabase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class PersianGamesTest {
    /**
     * Title of game 1. It is compared with the first menu label and with the Game that reaches
     * LevelsActivity, and it is package-private so the package's other tests can reach it.
     */
    static final String RIDDLES = "\u0686\u06cc\u0633\u062a\u0627\u0646";
    /**
     * Answer to level 1 of game 1. Typed in order it solves the level; typed reversed it fills
     * every slot with a wrong answer, since its letters are not symmetric.
     */
    private static final String FIRST_ANSWER = "سایه";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();

    @Before
    public void setUp() {
        // Every coin assertion starts from 50: a solve adds 5 (55), and a letter hint takes 10
        // (40).
        AppLauncher.freshApp("fa");
        utils.savePreferencesInt(app, "user_coin", 50);
    }

    @Test
    public void theMenuListsTheFourGamesAndATapOpensItsLevels() {
        Activity menu = AppLauncher.start(new Intent(app, MenuActivity.class));
        AppLauncher.run(500);
        // Waits until the games list has bound rows, so the texts read below are not empty.
        AppLauncher.runUntilListed(menu.findViewById(R.id.games_recycler));

        List<String> texts = AppLauncher.texts(menu.findViewById(R.id.games_recycler));
        // Titles alternate with "solved/total" labels. The first game has 35 levels and the other
        // three have 10 each, all unsolved after freshApp.
        assertEquals(List.of(RIDDLES, "0/35", "\u063a\u0644\u0637\u200c\u0646\u0627\u0645\u0647", "0/10",
                "\u0628\u0627\u0632\u06cc \u0631\u06cc\u0627\u0636\u06cc", "0/10", "\u062d\u062f\u0633 \u0644\u0648\u06af\u0648", "0/10"), texts);
        RecyclerView grid = menu.findViewById(R.id.games_recycler);
        // Position 0 is the riddle game. Its click must start LevelsActivity with that Game as the
        // serializable "game_object".
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = AppLauncher.runUntilStarted(menu, 2000);
        assertEquals(LevelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RIDDLES, ((Game) next.getSerializableExtra("game_object")).getTitle());
    }

    @Test
    public void levelsShowTheirStateLoadThirtyAtATimeAndOnlyOpenOnesPlay() {
        // The Game arguments give 35 levels with 2 solved. Positions 0 and 1 are done, position 2
        // (level 3) is the playable one, and position 3 is locked.
        Activity levels = AppLauncher.start(new Intent(app, LevelsActivity.class)
                .putExtra("game_object", new Game(1, RIDDLES, "chistan.png", 35, 2)));
        RecyclerView list = levels.findViewById(R.id.levels_recycler);

        // Only the first 30 of 35 levels are loaded until the list is scrolled.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(R.drawable.level_done, iconOf(list, 1));
        assertEquals(R.drawable.level_lock_de, iconOf(list, 2));
        assertEquals(R.drawable.level_lock_ac, iconOf(list, 3));
        // A locked level hides its number text.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.mLevel_text).getVisibility());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(AppLauncher.shows(levels, levels.getString(R.string.error_lock), 2000));

        // 100_000 is beyond any content height, so this reaches the bottom and loads the last 5
        // levels (30 + 5 = 35).
        levels.findViewById(R.id.nested_scroll).scrollTo(0, 100_000);
        AppLauncher.run(300);
        assertEquals(35, list.getAdapter().getItemCount());

        // Positions are zero-based, so position 2 must launch Level id 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent game = AppLauncher.runUntilStarted(levels, 2000);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(3, ((Level) game.getSerializableExtra("level")).getId());
    }

    /**
     * The 200dp-high screen shows only part of the list, and 31 solved levels put the playable
     * level beyond the first page of 30.
     */
    @Test
    @Config(qualifiers = "w400dp-h200dp")
    public void levelsComeBackOnceAndAClickAfterTheFirstPageLoadsAboveOpensItsOwnLevel() {
        ActivityController<LevelsActivity> controller = Robolectric.buildActivity(LevelsActivity.class,
                new Intent(app, LevelsActivity.class).putExtra("game_object", new Game(1, RIDDLES, "chistan.png", 35, 31))).setup();
        LevelsActivity levels = controller.get();
        // After a full stop and restart the adapter must still hold the single 5-item page, not
        // that page added a second time.
        controller.pause().stop().restart().start().resume();
        RecyclerView list = levels.findViewById(R.id.levels_recycler);
        assertEquals(5, list.getAdapter().getItemCount());

        NestedScrollView scroll = levels.findViewById(R.id.nested_scroll);
        // Moving down one pixel and back to 0 gives a scroll change that ends at the top, which
        // loads the 30 earlier levels above; the 2500 ms run lets that load finish.
        scroll.scrollTo(0, 1);
        scroll.scrollTo(0, 0);
        AppLauncher.run(2500);
        assertEquals(35, list.getAdapter().getItemCount());

        // After 30 items are inserted above, position 31 must still map to level 32. A stale
        // position would open another level.
        list.findViewHolderForAdapterPosition(31).itemView.performClick();
        Intent game = AppLauncher.runUntilStarted(levels, 2000);
        assertEquals(32, ((Level) game.getSerializableExtra("level")).getId());
    }

    @Test
    public void theRightAnswerFillsRightToLeftPaysAndOpensTheNextLevel() {
        // Level 1 of a 35-level game with nothing solved.
        Activity game = startLevel(1, 35, 0);

        tap(game, FIRST_ANSWER.charAt(0));
        List<TextView> slots = slots(game);
        assertEquals(1, countShown(slots));
        // Slots are sorted rightmost first, so the first letter typed lands in the rightmost slot.
        assertEquals(View.VISIBLE, slots.get(0).getVisibility());
        assertEquals(String.valueOf(FIRST_ANSWER.charAt(0)), slots.get(0).getText().toString());
        ((RecyclerView) game.findViewById(R.id.mRecycler_answer)).getAdapter().notifyDataSetChanged();
        AppLauncher.run(100);
        // Rebinding the answer row must neither add slot views nor lose the typed letter.
        assertEquals("a row bound again keeps its slots", FIRST_ANSWER.length(), slots(game).size());
        assertEquals(1, countShown(slots(game)));
        for (int i = 1; i < FIRST_ANSWER.length(); i++) tap(game, FIRST_ANSWER.charAt(i));
        AppLauncher.run(1000);

        // 50 starting coins plus the 5 a solve pays gives 55, both in preferences and on the coin
        // label.
        assertEquals(55, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals("55", ((TextView) game.findViewById(R.id.mCoin_text)).getText().toString());
        // Solving marks level 1, unlocks level 2 and raises game 1's solved count to 1.
        assertEquals(1, value("SELECT isSolved FROM tbl_Chistan WHERE id = 1"));
        assertEquals(0, value("SELECT isLocked FROM tbl_Chistan WHERE id = 2"));
        assertEquals(1, value("SELECT aCount FROM tbl_games WHERE id = 1"));
        Dialog nextLevel = ShadowDialog.getLatestDialog();
        assertTrue(nextLevel.isShowing());
        // The next-level button of the solve dialog starts GameActivity with level 2.
        nextLevel.findViewById(R.id.mLayout_next_level).performClick();
        Intent next = AppLauncher.runUntilStarted(game, 3000);
        assertEquals(2, ((Level) next.getSerializableExtra("level")).getId());
    }

    @Test
    public void theMathGameShowsItsPictureAndTakesDigits() throws Exception {
        // The server is set as proxy before launch so the math picture request goes through it. It
        // is stopped only after 1500 ms of loading.
        StandInServer server = StandInServer.start().useAsProxy();
        Activity game = AppLauncher.start(new Intent(app, GameActivity.class)
                .putExtra("game", new Game(3, "\u0628\u0627\u0632\u06cc \u0631\u06cc\u0627\u0636\u06cc", "math.png", 10, 0))
                .putExtra("level", new Level(1, 0, 0)));
        AppLauncher.run(1500);
        server.stop();

        // A hidden progress view shows the question picture has loaded.
        assertEquals(View.GONE, game.findViewById(R.id.progress_question).getVisibility());
        assertEquals(10, visibleKeys(game).size());
        // These two digit taps complete level 1's answer. The keyboard still shows 10 keys
        // afterwards, so a tapped digit key stays available.
        tap(game, '\u06f1');
        tap(game, '\u06f2');
        AppLauncher.run(1000);
        assertEquals(1, value("SELECT isSolved FROM tbl_math WHERE id = 1"));
        assertEquals(10, visibleKeys(game).size());
    }

    @Test
    public void afterTheLastLevelNextOpensTheMenu() {
        // A game with one level, so solving level 1 leaves no next level.
        Activity game = startLevel(1, 1, 0);
        for (char letter : FIRST_ANSWER.toCharArray()) tap(game, letter);
        AppLauncher.run(1000);

        // With no level left, the next-level button starts MenuActivity instead of GameActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_next_level).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFullWrongAnswerIsMarkedAndATapOnASlotGivesTheLetterBack() {
        Activity game = startLevel(1, 35, 0);
        // Reversed letters fill every slot with a wrong answer: an error toast appears, no coins
        // are paid, and the slots get the wrong-answer border.
        for (int i = FIRST_ANSWER.length() - 1; i >= 0; i--) tap(game, FIRST_ANSWER.charAt(i));
        assertTrue(AppLauncher.shows(game, game.getString(R.string.error_answer), 2000));
        assertEquals(50, utils.loadPreferencesInt(app, "user_coin"));
        TextView slot = slots(game).get(0);
        assertEquals(R.drawable.wrong_answer_border, shadowOf(((View) slot.getParent()).getBackground()).getCreatedFromResId());
        int keysShown = visibleKeys(game).size();

        // Walks up from the slot to the direct child of mLayout_found_words, the cell view that
        // takes the click.
        View cell = slot;
        while (((View) cell.getParent()).getId() != R.id.mLayout_found_words) cell = (View) cell.getParent();
        cell.performClick();
        AppLauncher.run(100);
        // The clicked cell hides its letter, its key is shown again (one more visible key), and
        // the normal border comes back.
        assertEquals(View.INVISIBLE, slot.getVisibility());
        assertEquals(keysShown + 1, visibleKeys(game).size());
        assertEquals(R.drawable.answer_border, shadowOf(((View) slot.getParent()).getBackground()).getCreatedFromResId());
    }

    @Test
    public void hintsCostTenCoinsALetterAndTenAHiddenCellForTheAnswer() {
        Activity game = startLevel(1, 35, 0);

        // A one-letter hint takes 10 coins (50 to 40) and reveals one slot.
        game.findViewById(R.id.mLayout_hint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_show_one_letter).performClick();
        AppLauncher.run(100);
        assertEquals(40, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals(1, countShown(slots(game)));

        game.findViewById(R.id.mLayout_hint).performClick();
        // Showing the answer takes 10 for each of the 3 cells still hidden (40 - 30 = 10), and the
        // solve adds 5, giving 15.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_show_answer).performClick();
        AppLauncher.run(1000);
        assertEquals(10 + 5, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals(1, value("SELECT isSolved FROM tbl_Chistan WHERE id = 1"));

        ShadowDialog.getLatestDialog().dismiss();
        // On a solved level the hint button refuses with error_hint2.
        game.findViewById(R.id.mLayout_hint).performClick();
        assertTrue(AppLauncher.shows(game, game.getString(R.string.error_hint2), 2000));
    }

    @Test
    public void aHintWithTooFewCoinsSaysSoAndOpensTheShop() {
        // 5 coins is below the 10 a letter hint takes, so the balance must stay 5 and ShopActivity
        // must open.
        utils.savePreferencesInt(app, "user_coin", 5);
        Activity game = startLevel(1, 35, 0);

        game.findViewById(R.id.mLayout_hint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_show_one_letter).performClick();
        assertTrue(AppLauncher.shows(game, game.getString(R.string.error_hint), 2000));
        assertEquals(5, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals(ShopActivity.class.getName(), AppLauncher.runUntilStarted(game, 2000).getComponent().getClassName());
    }

    @Test
    public void aHintOnAFullBoardIsRefused() {
        Activity game = startLevel(1, 35, 0);
        // With every slot filled, the hint button refuses with cell_full before any hint is
        // chosen.
        for (int i = FIRST_ANSWER.length() - 1; i >= 0; i--) tap(game, FIRST_ANSWER.charAt(i));

        game.findViewById(R.id.mLayout_hint).performClick();
        assertTrue(AppLauncher.shows(game, game.getString(R.string.cell_full), 2000));
    }

    @Test
    public void backAsksBeforeLeavingTheLevel() {
        Activity game = startLevel(1, 35, 0);

        // Back opens a confirm dialog. Cancel keeps the level open, and exit finishes the
        // activity.
        game.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.mLayout_cancel).performClick();
        assertTrue(!game.isFinishing());

        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLayout_exit).performClick();
        assertTrue(game.isFinishing());
    }

    /**
     * Starts GameActivity with game 1 sized levelCount and solved, plus a Level with the given id.
     * The 500 ms run lets the question and keyboard bind.
     */
    private Activity startLevel(int level, int levelCount, int solved) {
        Activity game = AppLauncher.start(new Intent(app, GameActivity.class)
                .putExtra("game", new Game(1, RIDDLES, "chistan.png", levelCount, solved))
                .putExtra("level", new Level(level, 0, 0)));
        AppLauncher.run(500);
        return game;
    }

    private static int iconOf(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Gives the resource id the icon's drawable was created from, as recorded by Robolectric's
        // shadow.
        return shadowOf(((android.widget.ImageView) item.findViewById(R.id.mIcon)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the first shown key of the keyboard that carries letter. */
    static void tap(Activity game, char letter) {
        for (View key : visibleKeys(game)) {
            if (((TextView) key.findViewById(R.id.mLetter_text)).getText().toString().equals(String.valueOf(letter))) {
                key.performClick();
                // One looper step lets work posted by the click run before the next tap. A letter
                // with no shown key, for example one already used, throws instead.
                AppLauncher.run(1);
                return;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    static List<View> visibleKeys(Activity game) {
        RecyclerView keyboard = game.findViewById(R.id.mRecycler_letter);
        List<View> keys = new ArrayList<>();
        // Only attached children are seen. A used key stays attached, but its mLayout_container is
        // no longer VISIBLE, so it is left out.
        for (int i = 0; i < keyboard.getChildCount(); i++)
            if (keyboard.getChildAt(i).findViewById(R.id.mLayout_container).getVisibility() == View.VISIBLE)
                keys.add(keyboard.getChildAt(i));
        return keys;
    }

    /** The answer slots of the first word, from right to left on the screen. */
    static List<TextView> slots(Activity game) {
        RecyclerView rows = game.findViewById(R.id.mRecycler_answer);
        // Only the first answer row is read.
        ViewGroup word = rows.getChildAt(0).findViewById(R.id.mLayout_found_words);
        List<TextView> slots = new ArrayList<>();
        for (int i = 0; i < word.getChildCount(); i++) slots.add(word.getChildAt(i).findViewById(R.id.mAnswer_text));
        // Descending screen x puts the rightmost slot first, matching the right-to-left order in
        // which letters fill.
        slots.sort((a, b) -> Float.compare(screenX(b), screenX(a)));
        return slots;
    }

    private static float screenX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    static int countShown(List<TextView> slots) {
        int shown = 0;
        // A typed or hinted letter makes its slot VISIBLE; an empty slot is not counted.
        for (TextView slot : slots) if (slot.getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    private int value(String sql) {
        // Reads one integer from the app's database singleton through AppLauncher.value.
        return AppLauncher.value(GameDatabase.getInstance(app), sql);
    }
}
