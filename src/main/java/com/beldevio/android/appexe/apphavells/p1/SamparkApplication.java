/*
 * Application subclass that, when the process starts, initializes app preferences, forces light
 * mode, creates a LocaleManager, applies its locale and registers an activity lifecycle tracker.
 * The LocaleManager is kept in a static field behind a Companion accessor, and that accessor
 * throws if it is read before onCreate sets the field. Configuration changes reapply the locale
 * through the same accessor.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Application;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.beldevio.android.appexe.apphavells.p1.ui.base.AppLifecycleTracker;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.LocaleManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main application class.
 * Setup Global App config here.
 */
public final class SamparkApplication extends Application {

    public static final Companion Companion = new Companion();
    public static LocaleManager localeManager;

    public SamparkApplication() {
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        AppPreferences.INSTANCE.initPrefs(this);

        // Force the light theme and re-apply it to every live delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        // The manager has to be stored before getLocaleManager is called on the next line;
        // otherwise that call throws the uninitialized-property exception.
        Companion.setLocaleManager(new LocaleManager());
        Companion.getLocaleManager().setLocale(this);

        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's locale after a system configuration change, using the same manager
        // that onCreate created.
        Companion.getLocaleManager().setLocale(this);
    }


    public static final class Companion {

        private Companion() {}

        public final LocaleManager getLocaleManager() {
            LocaleManager localeManager = SamparkApplication.localeManager;
            if (localeManager == null) {
                // Behaves like reading an unset Kotlin lateinit property: a null field raises
                // UninitializedPropertyAccessException naming localeManager instead of returning
                // null.
                Intrinsics.throwUninitializedPropertyAccessException("localeManager");
            }
            return localeManager;
        }


        public final void setLocaleManager(LocaleManager localeManager) {
            SamparkApplication.localeManager = localeManager;
        }
    }
}
