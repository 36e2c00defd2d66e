/*
 * Applies the app's chosen language to a Context by returning a configuration context built with
 * that Locale. The choice is stored in AppPreferences under "language_key", with "en" as the
 * default; setNewLocale stores a new value and then applies it, while setLocale reads the stored
 * value and applies it.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.util.NetworkUtils;

import java.util.Locale;

public final class LocaleManager {
    private final Context updateResources(Context context, String str) {
        AppLog.Companion.printLog("language==", str);
        Locale locale = new Locale(str);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The locale takes effect only through the returned Context, so callers have to use that
        // value rather than the one they passed in.
        return context.createConfigurationContext(configuration);
    }

    public final Locale getLocale(Resources resources) {
        NetworkUtils.checkNotNullParameter("res", resources);
        Configuration configuration = resources.getConfiguration();
        CommonUtility commonUtility = new CommonUtility();
        // Locale lists exist from API 24 on; their first entry is the primary locale, and older
        // versions expose a single locale field instead.
        if (commonUtility.isAtLeastVersion(24)) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    public final Context setLocale(Context context) {
        NetworkUtils.checkNotNullParameter("c", context);
        return updateResources(context, java.lang.String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")));
    }

    public final Context setNewLocale(Context context, String str) {
        NetworkUtils.checkNotNullParameter("c", context);
        NetworkUtils.checkNotNullParameter("language", str);
        AppPreferences.INSTANCE.putString("language_key", str);
        return updateResources(context, str);
    }
}
