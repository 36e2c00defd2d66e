package com.beldevio.android.appexe.apphavells.p1.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.util.b_2;

import java.util.Locale;

public final class LocaleManager {
    private final Context updateResources(Context context, String str) {
        AppLog.Companion.printLog("language==", str);
        Locale locale = new Locale(str);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        return context;
    }

    public final Locale getLocale(Resources resources) {
        b_2.e("res", resources);
        Configuration configuration = resources.getConfiguration();
        CommonUtility commonUtility = new CommonUtility();
        commonUtility.isAtLeastVersion(24);
        return configuration.getLocales().get(0);
    }

    public final Context setLocale(Context context) {
        b_2.e("c", context);
        return updateResources(context, java.lang.String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")));
    }

    public final Context setNewLocale(Context context, String str) {
        b_2.e("c", context);
        b_2.e("language", str);
        AppPreferences.INSTANCE.putString("language_key", str);
        return updateResources(context, str);
    }
}
