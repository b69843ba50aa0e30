/*
 * Launches the app against a local StandInServer and, before each launch, edits the "ad" object of
 * the server's settings to check what that config turns on in the menu. The config drives the
 * store-update dialog, the in-app update, the custom link and SMS dialogs, and the AdMob, AppBrain
 * or no-ad setups. setUp resets the app and starts the server before any test edits the settings.
 * tearDown stops the server and clears the version property so the next test starts clean. The
 * private helpers read the banner slot, open the first game, and read AdMobManager's context by
 * reflection.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Admanager.AdMobManager;
import com.vallelio.moamaochistan.Utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

/** Jobs 15 and 16: what the ad config drives, through the splash and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class AdConfigTest {
    /**
     * Reads preference flags such as stateShowInterBefore and custom_dialog_skip_count after the
     * app has written them.
     */
    private final Utils utils = new Utils();
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and its own
     * settings.
     */
    private StandInServer server;
    /**
     * The nested "ad" object of the server settings, changed in place by each test before
     * AppLauncher.launch so that launch sees the edited values.
     */
    private JSONObject ad;

    @Before
    public void setUp() throws Exception {
        AppLauncher.resetApp();
        server = StandInServer.start().useAsProxy();
        ad = server.settings().getJSONObject("ad");
    }

    @After
    public void tearDown() {
        server.stop();
        // Only the in-app update test sets playStore.versionCode. System properties last for the
        // whole JVM, so clearing it keeps that value out of later tests.
        System.clearProperty("playStore.versionCode");
    }

    /**
     * With type 2 and last_playstore_version 5 the launch shows the update dialog. Update starts a
     * store link carrying the app's id. Because force is set, Later finishes the menu itself.
     */
    @Test
    public void aNewerStoreVersionShowsTheUpdateDialogAndAForcedCancelCloses() throws Exception {
        ad.getJSONObject("autoUpdate").put("type", "2").put("last_playstore_version", "5").put("force", true);
        Activity menu = AppLauncher.launch();

        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = AppLauncher.texts(update.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("New version", "A new version of the game is out.", "Update", "Later")));
        // Update is pressed first and the same dialog's Later is pressed afterwards, so both
        // buttons are checked on one launch.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.run(100);
        // getNextStartedActivity takes the recorded intent off the queue, so this sees the intent
        // started by Update.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("id=com.vallelio.moamaochistan"));
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLauncher.run(100);
        assertTrue(menu.isFinishing());
    }

    /**
     * The same dialog without force: Later only dismisses it and the menu keeps running.
     */
    @Test
    public void anUpdateThatIsNotForcedLetsCancelJustClose() throws Exception {
        ad.getJSONObject("autoUpdate").put("type", "2").put("last_playstore_version", "5");
        Activity menu = AppLauncher.launch();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLauncher.run(100);

        assertFalse(menu.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Type 1 takes the in-app path. With playStore.versionCode set to 5 before launch, the
     * update_done snackbar must appear within 2000 ms. Its Install action is then tapped, and a
     * new AppUpdateManager query must report UPDATE_NOT_AVAILABLE.
     */
    @Test
    public void anInAppUpdateDownloadsAndItsSnackbarInstallsIt() throws Exception {
        ad.getJSONObject("autoUpdate").put("type", "1");
        System.setProperty("playStore.versionCode", "5");
        Activity menu = AppLauncher.launch();

        assertTrue(AppLauncher.shows(menu, menu.getString(R.string.update_done), 2000));
        TextView install = menu.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(menu.getString(R.string.install), install.getText().toString());
        install.performClick();
        // A one-element array lets the lambda write its result back. The listener only runs once
        // AppLauncher.run drives the looper below.
        int[] availability = {0};
        AppUpdateManagerFactory.create(menu).getAppUpdateInfo()
                .addOnSuccessListener(info -> availability[0] = info.updateAvailability());
        AppLauncher.run(100);
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, availability[0]);
    }

    /**
     * Emptying last_playstore_version keeps the update dialog away, so the custom dialog is the
     * latest one. With skip_count 2, the first and second menus show nothing and the third shows
     * the dialog. Its positive button opens the configured URI, and the stored skip counter reads
     * 0 afterwards.
     */
    @Test
    public void theCustomDialogShowsOnceItsSkipCountIsPassedAndOpensItsUri() throws Exception {
        ad.getJSONObject("autoUpdate").put("last_playstore_version", "");
        ad.getJSONObject("dialog").put("type", "1").put("skip_count", 2);
        Activity first = AppLauncher.launch();
        Activity second = AppLauncher.start(new Intent(first, MenuActivity.class));
        assertNull(ShadowDialog.getLatestDialog());

        Activity third = AppLauncher.start(new Intent(first, MenuActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.texts(dialog.getWindow().getDecorView()).contains("Our other game"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.run(100);
        assertEquals("http://game-content.example/other-game", shadowOf(third).getNextStartedActivity().getDataString());
        assertEquals(0, utils.loadPreferencesInt(second, "custom_dialog_skip_count"));
    }

    /**
     * Type 2 with skip_count 0 shows at the first launch. The positive button starts an
     * ACTION_SENDTO intent whose sms_body is the configured text, and with force set, cancel
     * finishes the menu.
     */
    @Test
    public void anSmsDialogSendsItsTextAndAForcedCancelCloses() throws Exception {
        ad.getJSONObject("autoUpdate").put("last_playstore_version", "");
        ad.getJSONObject("dialog").put("type", "2").put("skip_count", 0).put("force", true);
        Activity menu = AppLauncher.launch();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.run(100);
        Intent sms = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Play with me", sms.getStringExtra("sms_body"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLauncher.run(100);
        assertTrue(menu.isFinishing());
    }

    /**
     * With is_valid set, the menu gets an AdView banner, and the AdMobManager holds the menu as
     * its context rather than the splash that started it. Each game opening flips
     * stateShowInterBefore. The ad button sets it to true.
     */
    @Test
    public void withAdMobTheBannerJoinsEachScreenAndInterstitialsAlternate() throws Exception {
        server.settings().put("is_valid", true);
        Activity menu = AppLauncher.launch();
        assertTrue(bannerOf(menu) instanceof AdView);
        assertSame("ads show on the menu, not the finished splash", menu, screenOf(MyActivity.adMobManager));

        // The flag is read first so the test holds whichever value it starts from. One opening
        // gives its opposite, and a second opening brings it back.
        boolean shownBefore = utils.loadPreferencesBool(menu, "stateShowInterBefore");
        openFirstGame(menu);
        Activity levels = AppLauncher.follow(menu);
        assertEquals("each opening flips between ad and no ad", !shownBefore, utils.loadPreferencesBool(menu, "stateShowInterBefore"));
        // Lets the levels screen load its banner before the check.
        AppLauncher.run(500);
        assertTrue(bannerOf(levels) instanceof AdView);
        openFirstGame(menu);
        AppLauncher.follow(menu);
        assertEquals(shownBefore, utils.loadPreferencesBool(menu, "stateShowInterBefore"));

        // Starting from false, a tap on the ad button followed by 2.5 s of running must leave the
        // flag true, which counts as an interstitial shown.
        utils.savePreferencesBool(menu, "stateShowInterBefore", false);
        menu.findViewById(R.id.layout_ad).performClick();
        AppLauncher.run(2500);
        assertTrue("the ad button showed one", utils.loadPreferencesBool(menu, "stateShowInterBefore"));
    }

    /**
     * AdMob off and google_apbrain on: the banner is an AppBrainBanner, the ad button stays
     * visible, and its tap sets stateShowInterBefore as the AdMob path does.
     */
    @Test
    public void withAppBrainItsBannerAndInterstitialStandIn() throws Exception {
        ad.put("google_admob", false).put("google_apbrain", true);
        Activity menu = AppLauncher.launch();
        AppLauncher.run(500);

        assertTrue(bannerOf(menu) instanceof AppBrainBanner);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_ad).getVisibility());
        menu.findViewById(R.id.layout_ad).performClick();
        AppLauncher.run(2500);
        assertTrue(utils.loadPreferencesBool(menu, "stateShowInterBefore"));
    }

    /**
     * With both networks off, the ad button is INVISIBLE rather than GONE, and the banner
     * container has no child.
     */
    @Test
    public void withBothOffTheAdButtonHides() throws Exception {
        ad.put("google_admob", false).put("google_apbrain", false);
        Activity menu = AppLauncher.launch();

        assertEquals(View.INVISIBLE, menu.findViewById(R.id.layout_ad).getVisibility());
        assertNull(bannerOf(menu));
    }

    /**
     * Waits for the menu and then for the games list to have items before clicking position 0.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out yet.
     */
    private static void openFirstGame(Activity menu) {
        AppLauncher.run(500);
        RecyclerView games = menu.findViewById(R.id.games_recycler);
        AppLauncher.runUntilListed(games);
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * Reads the private mContext field by reflection to find which screen the manager was built
     * with. It throws NoSuchFieldException if the field is renamed.
     */
    private static Object screenOf(AdMobManager manager) throws ReflectiveOperationException {
        Field context = AdMobManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        return context.get(manager);
    }

    /**
     * Returns the first child of the adView container, or null when it is empty, so tests can
     * check which network's banner was added.
     */
    private static View bannerOf(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.adView);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }
}
