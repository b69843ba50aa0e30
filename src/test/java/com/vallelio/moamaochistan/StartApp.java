package com.vallelio.moamaochistan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the stand-in server
 * (stubs/standin, unless -DstartApp.server=off), launches the app as the phone's launcher would,
 * past the splash (printing what the splash showed), prints the screen that shows and its texts,
 * and writes a screenshot to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("startApp.log")) ShadowLog.stream = System.out;
        AppLauncher.resetApp();
        StandInServer server = "off".equals(System.getProperty("startApp.server")) ? null
                : StandInServer.start().useAsProxy();
        Activity splash = AppLauncher.startLauncher();
        Set<String> splashTexts = new LinkedHashSet<>();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; ) {
            next = AppLauncher.runUntilStarted(splash, 50);
            splashTexts.addAll(AppLauncher.texts(splash.getWindow().getDecorView()));
        }
        if (!splashTexts.isEmpty()) System.out.println("The splash showed: " + splashTexts);
        Activity shown = next == null ? splash : AppLauncher.start(next);
        AppLauncher.runUntilStarted(shown, 1000); // lets its pictures load
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        for (String text : AppLauncher.texts(shown.getWindow().getDecorView()))
            System.out.println("  " + text);

        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        if (server != null) server.stop();
    }
}
