package com.meldelia.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store: server data saved under its own key names (login result, design
 * colours, flags) and the app's own flags, all in the default shared preferences.
 */
public class SharedPreferencesManager {

    private static SharedPreferences getPreferences(Context context) {
        // Every key shares one preferences file, so the app's own flags must not reuse a server
        // key name.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A key stored as a boolean makes getString throw ClassCastException, so each key must keep to
     * one type.
     */
    public static String getStringValue(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply writes to disk in the background. The value can be read at once, but a crash right
        // after can lose it.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
