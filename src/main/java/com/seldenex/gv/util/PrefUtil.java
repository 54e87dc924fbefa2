package com.seldenex.gv.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenex.gv.base.VocApp;

/**
 * Static access to the app's shared preferences.
 */
public class PrefUtil {

    /**
     * Every getter and setter uses this one file, so renaming it loses all stored values. VocApp's
     * instance must exist before the first call.
     */
    private static SharedPreferences prefs() {
        return VocApp.getInstance().getSharedPreferences("voc_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background. The next get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    /**
     * Stores the value under the type it has at run time, so the typed getters read it back.
     */
    public static void put(String key, Object value) {
        // Read each value back with the getter of the type it was stored as. Another getter throws
        // ClassCastException.
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            // There is no typed getter for longs here, so read them from the preferences with
            // getLong.
            prefs().edit().putLong(key, (Long) value).apply();
        } else {
            // A null value removes the key. Any other object, a Double for example, is stored as
            // its toString text.
            putString(key, value == null ? null : value.toString());
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
