/*
 * Opens the "MyPrefs" preferences afresh on each call; both methods use the same file name, so a
 * value written here can be read back by key.
 */
package com.beldevio.android.appexe.apphavells.p1.services;

import android.content.Context;

/**
 * Reads and writes the older screens' preferences ("MyPrefs").
 */
public class Shared_Preferences_Class {

    private static final String PREFERENCES = "MyPrefs";

    public static String readString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * apply() writes in the background, so a read right after the call still returns the new
     * value, but the disk write may finish later.
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
