/*
 * Wraps one private SharedPreferences file: every getter and save goes through prefs, so all keys
 * share FILE, and the constants name the keys that other screens read and write.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.share;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences helper, over the file that MainMenuActivity also reads directly. */
public final class SharedPrefs {
    /**
     * Changing FILE moves every stored value to a new, empty file, and the direct reads in
     * MainMenuActivity would no longer match.
     */
    public static final String FILE = "split_screen_dual_window_for_multitasking";
    public static final String COLOR_KEY = "COLOR_KEY";
    public static final String TAP_POSITION = "TAP_POSITION";
    public static final String FLOATING_KEY = "FLOATING_KEY";
    public static final String BACK_KEY = "BACK_KEY";
    public static final String HOME_KEY = "HOME_KEY";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        // Missing keys read as 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void save(Context context, String key, boolean value) {
        // apply commits to memory at once and to disk in the background, so a read straight after
        // sees the value; reading a key back with another type's getter throws ClassCastException.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
