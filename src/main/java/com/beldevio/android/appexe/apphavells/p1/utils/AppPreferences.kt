package com.beldevio.android.appexe.apphavells.p1.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings (language, user, scheme, balances...), one private
 * SharedPreferences file opened by [initPrefs] when the application starts.
 */
object AppPreferences {

    private const val PREFS_NAME = "app_preferences"

    private lateinit var prefs: SharedPreferences

    fun initPrefs(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    // SharedPreferences has no double: the value is kept as the long with the same bits.
    fun getDouble(key: String, defValue: Double): Double =
        java.lang.Double.longBitsToDouble(prefs.getLong(key, java.lang.Double.doubleToRawLongBits(defValue)))

    fun putDouble(key: String, value: Double) =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()

    fun clear() = prefs.edit().clear().apply()
}
