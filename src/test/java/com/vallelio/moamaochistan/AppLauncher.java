package com.vallelio.moamaochistan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.vallelio.moamaochistan.Activities.MyActivity;
import com.vallelio.moamaochistan.Cache.DBAdapter;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Services.PlayerService;
import com.vallelio.moamaochistan.Utils.Admanager.AdMobManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppBrainManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppOpenManager;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.squareup.picasso.PicassoProvider;
import com.vallelio.moamaochistan.coinShop.CoinShop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the phone's launcher would, under Robolectric, and follows the screens it opens.
 */
public final class AppLauncher {
    private static final long WAIT_MS = 20_000;

    private AppLauncher() {
    }

    /**
     * A new process starts with its static fields at their first values; Robolectric keeps them
     * from one test to the next, so each test puts them back.
     */
    public static void resetApp() {
        MyActivity.player = null;
        MyActivity.serviceBound = false;
        MyActivity.adObj = null;
        MyActivity.mAdViewBanner = null;
        MyActivity.rateBannerAdView = null;
        MyActivity.isBannerLoaded = false;
        MyActivity.isFirstLoadBanner = false;
        MyActivity.adMobManager = null;
        MyActivity.appBrainManager = null;
        MyActivity.isPause = true;
        MyActivity.isResume = true;
        MyActivity.callback = null;
        MyActivity.myCountDownTimer = null;
        Statistics.IS_GOOGLE_ADMOB = false;
        Statistics.IS_GOOGLE_APPBRAIN = false;
        clear(AdMobManager.class, "mInstance");
        clear(AppBrainManager.class, "mInstance");
        clear(AppOpenManager.class, "isShowingAd");
        clear(CoinShop.class, "instance");
        clear(GameDatabase.class, "instance");
        clear(EnGameDatabase.class, "instance");
        clear(DBAdapter.class, "mInstance");
        clear(Utils.class, "progressDialog");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh process of the installed app, set up as the system would, in the given language. */
    public static void freshApp(String language) {
        resetApp();
        Application app = RuntimeEnvironment.getApplication();
        startAsTheSystemWould(app);
        new Utils().savePreferencesStr(app, "current_language", language);
    }

    /** Starts the manifest's launcher activity and returns the screen it leads to. */
    public static Activity launch() {
        return follow(startLauncher());
    }

    /** Starts the manifest's launcher activity. */
    public static Activity startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        startAsTheSystemWould(app);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * What the system does for the app and Robolectric does not: it creates the manifest's content
     * provider, hands the music service to bindService (Robolectric only records the call) and
     * plays any media.
     */
    public static void startAsTheSystemWould(Application app) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        PlayerService player = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), player.onBind(new Intent(app, PlayerService.class)));
    }

    /** Builds and shows the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until the activity starts another one, then shows that one. */
    public static Activity follow(Activity from) {
        Intent next = runUntilStarted(from, WAIT_MS);
        if (next == null)
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen in " + WAIT_MS + " ms");
        return start(next);
    }

    /**
     * Runs the main looper, its clock (100 ms a step) and the app's background work until the
     * activity starts another one, for waitMs of real time at most; returns that intent or null.
     */
    public static Intent runUntilStarted(Activity from, long waitMs) {
        for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; ) {
            run(1);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /**
     * Runs the main looper, its clock and the app's background work: one step of 100 ms of clock
     * and at least 10 ms of real time for every 10 ms of waitMs, so a slow machine moves the clock
     * as far as a fast one.
     */
    public static void run(long waitMs) {
        for (long step = 0; step < Math.max(1, waitMs / 10); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the app until the list has laid out its first row, for WAIT_MS of real time at most. */
    public static void runUntilListed(RecyclerView list) {
        for (long end = System.currentTimeMillis() + WAIT_MS; list.findViewHolderForAdapterPosition(0) == null
                && System.currentTimeMillis() < end; )
            run(1);
    }

    /** Runs the app until the activity's window shows text, for waitMs of real time at most. */
    public static boolean shows(Activity activity, String text, long waitMs) {
        for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; run(1))
            if (texts(activity.getWindow().getDecorView()).contains(text)) return true;
        return false;
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The first column of the first row that sql selects from the database. */
    public static int value(RoomDatabase database, String sql) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }
}
