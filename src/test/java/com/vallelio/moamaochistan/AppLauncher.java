package com.vallelio.moamaochistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.vallelio.moamaochistan.Services.PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the phone's launcher would, under Robolectric, and follows the screens it opens.
 */
public final class AppLauncher {
    private static final long WAIT_MS = 20_000;

    private AppLauncher() {
    }

    /** Starts the manifest's launcher activity and returns the screen it leads to. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        bindServicesAsTheSystemWould(app);
        return follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Robolectric records bindService only; this hands the music service to its binder. */
    public static void bindServicesAsTheSystemWould(Application app) {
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

    /**
     * Runs the main looper, its clock and the app's background work until the activity starts
     * another one, then shows that one.
     */
    public static Activity follow(Activity from) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return start(next);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no screen in " + WAIT_MS + " ms");
    }
}
