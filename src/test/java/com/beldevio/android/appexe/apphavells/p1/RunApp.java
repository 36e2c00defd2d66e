package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: starts the server stand-in, launches the manifest's launcher
 * activity under Robolectric, follows the screens the app opens until it settles, prints the texts of
 * the current screen and saves a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class RunApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        AppHost.startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = AppHost.launch((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        long seconds = Long.getLong("run.seconds", 5);
        for (Activity next = screen; next != null; next = AppHost.follow(screen)) {
            screen = next;
            AppHost.settle(() -> false, seconds * 1000);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) System.out.println("  " + text);
        AppHost.savePng(screen.getWindow().getDecorView(), "target/screen.png");
        System.out.println("Saved target/screen.png");
    }
}
