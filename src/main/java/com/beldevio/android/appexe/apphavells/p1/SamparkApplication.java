package com.beldevio.android.appexe.apphavells.p1;

import android.app.Application;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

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
        int defaultNightMode = AppCompatDelegate.sDefaultNightMode;
        int widgetState = androidx.appcompat.widget.m3_2.a;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        AppPreferences.INSTANCE.initPrefs(this);

        // Force the light theme and re-apply it to every live delegate.
        if (AppCompatDelegate.sDefaultNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.sDefaultNightMode = AppCompatDelegate.MODE_NIGHT_NO;
            // Delegates are iterated under their lock, and references already cleared by the
            // garbage collector are skipped.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                for (WeakReference<AppCompatDelegate> reference : AppCompatDelegate.sActivityDelegates) {
                    AppCompatDelegate delegate = reference.get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyDayNight(true);
                    }
                }
            }
        }


        // Must run before any call to getLocaleManager, including onConfigurationChanged below;
        // otherwise that getter throws UninitializedPropertyAccessException.
        Companion.setLocaleManager(new LocaleManager());
        Companion.getLocaleManager().setLocale(this);

        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's locale after every configuration change so a system change does not
        // replace it.
        Companion.getLocaleManager().setLocale(this);
    }


    public static final class Companion {

        private Companion() {}

        /**
         * Throws if setLocaleManager has not been called yet instead of returning null.
         */
        public final LocaleManager getLocaleManager() {
            LocaleManager localeManager = SamparkApplication.localeManager;
            if (localeManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localeManager");
            }
            return localeManager;
        }


        public final void setLocaleManager(LocaleManager localeManager) {
            SamparkApplication.localeManager = localeManager;
        }
    }
}
