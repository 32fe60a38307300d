package com.evlavia.internetaccess.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

/**
 * The app's shared preferences ("com.evlavia.internetaccess"), opened by whichever screen or
 * repository needs them first.
 */
object PreferenceHolder {
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * The same preferences, under the name the repository uses.
     */
    var sharedPreferences: SharedPreferences?
        get() = preferences
        set(value) {
            preferences = value
        }

    /** The language the user picked, "en" until one is. */
    @JvmStatic
    fun getLanguage(): String = preferences!!.getString("language", "en")!!

    fun putString(key: String, value: String?) {
        preferences!!.edit().putString(key, value).apply()
    }
}

/**
 * The id the back end knows this device by: Android's per-app device id.
 */
fun deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
