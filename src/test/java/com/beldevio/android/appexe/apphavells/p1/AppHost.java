package com.beldevio.android.appexe.apphavells.p1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.Server;

/**
 * The host's part under Robolectric: starts the server stand-in with a key made for this run (handed
 * to the native keys library and to the server alike), points the app's base URL at it, lets the main
 * looper and the network calls run, and starts the activities that the app asks for.
 */
public final class AppHost {
    public static Server server;

    private AppHost() {
    }

    /**
     * Creates the manifest's content providers, as a device does when the process starts (Robolectric
     * creates one only when a resolver asks for it): Firebase's default app, Picasso's context, the file provider.
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers)
            Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
    }

    /** A fresh server stand-in, seeded from stubs/server/data.json, on a started process. */
    public static Server startServer() throws Exception {
        startProviders();
        if (server != null) server.stop();
        // Retrofit picks its Android platform (callbacks on the main looper, as on a device) by this name
        System.setProperty("java.vm.name", "Dalvik");
        String key = UUID.randomUUID().toString().replace("-", ""), iv = key.substring(0, 16);
        System.setProperty("app.aes.key", key);
        System.setProperty("app.aes.iv", iv);
        server = new Server(Path.of("stubs/server/data.json"), key, iv);
        int port = server.start(0);
        System.setProperty("app.base.url", "http://127.0.0.1:" + port + "/");
        // the device's id (ANDROID_ID), which the app reads as its IMEI and the server binds
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, key.substring(16));
        return server;
    }

    /**
     * The state a finished login leaves, for tests that begin behind it: the key and IV the splash
     * reads from the native library, the preferences the login screens store, the server's token
     * for the user and this device bound to the user. Returns the server's user.
     */
    public static com.google.gson.JsonObject signIn(String mobile) {
        com.google.gson.JsonObject user = server.userByMobile(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        String device = android.provider.Settings.Secure.getString(
                org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        user.addProperty("token", token);
        user.addProperty("imei", device);
        com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility.Companion.setKey(System.getProperty("app.aes.key"));
        com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility.Companion.setIV(System.getProperty("app.aes.iv"));
        com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences prefs = com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences.INSTANCE;
        prefs.initPrefs(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.putString("mobile_no", mobile);
        prefs.putString("user_code", user.get("userCode").getAsString());
        prefs.putString("user_type", user.get("userType").getAsString());
        prefs.putString("user_name", user.get("fullName").getAsString());
        prefs.putString("auth_token", token);
        prefs.putString("imei", device);
        return user;
    }

    /** Runs the main looper until the condition holds (or the time is up), letting network threads answer. */
    public static boolean settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().visible().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would; null when none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Home of the signed-in user: once the tile is shown it is tapped; the screen it opens, or null when none opens. */
    public static Activity fromHome(int tile) throws ClassNotFoundException {
        Activity home = launch(com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity.class, new Intent());
        View root = home.getWindow().getDecorView();
        settle(() -> root.findViewById(tile) != null && root.findViewById(tile).isShown(), 15000);
        root.findViewById(tile).performClick();
        settle(() -> shadowOf(home).peekNextStartedActivity() != null, 10000);
        return follow(home);
    }

    /** A page shown over another (as the profile's pages over Home): opaque, and taking the taps. */
    public static boolean covers(View page) {
        return page.isClickable() && page.getBackground() != null && page.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    public static void savePng(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
