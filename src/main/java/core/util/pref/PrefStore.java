/*
 * Wraps private SharedPreferences files of the application context in static protected getters and
 * setters that subclasses call with a file name and a key. Every write goes through apply, so it
 * is readable at once and reaches disk later. checkInterval builds a rate limit on two keys of the
 * same file: key holds the start time of the current window, and key + "_count" holds how many
 * times it has returned true in that window.
 */
package core.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import base.sys.app.AppInfoUtils;

/**
 * Static access to named shared-preference files, for the app's *Pref classes.
 */
public class PrefStore {

    private static SharedPreferences prefs(String file) {
        return AppInfoUtils.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    protected static boolean getBoolean(String file, String key, boolean defaultValue) {
        return prefs(file).getBoolean(key, defaultValue);
    }

    protected static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    protected static long getLong(String file, String key, long defaultValue) {
        return prefs(file).getLong(key, defaultValue);
    }

    protected static void saveLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    protected static String getString(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    protected static void saveString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    protected static void clear(String file) {
        prefs(file).edit().clear().apply();
    }

    protected static void remove(String file, String key) {
        prefs(file).edit().remove(key).apply();
    }

    /**
     * True at most count times in each interval (ms) for this key; the interval starts at the
     * first true.
     */
    protected static boolean checkInterval(String file, String key, int count, long interval) {
        SharedPreferences prefs = prefs(file);
        long now = System.currentTimeMillis();
        // A key never set reads 0, so the first call always opens a window. For example, with
        // count 3 and interval 60000, calls at 0s, 10s and 20s return true, a call at 30s returns
        // false, and a call at 61s opens a new window and returns true.
        if (now - prefs.getLong(key, 0) >= interval) {
            prefs.edit().putLong(key, now).putInt(key + "_count", 1).apply();
            // With count 0 or less the window still restarts, but the call returns false.
            return count > 0;
        }
        int used = prefs.getInt(key + "_count", 0);
        // Counts only calls inside the window; a call that returns false leaves the stored count
        // unchanged.
        if (used < count) {
            prefs.edit().putInt(key + "_count", used + 1).apply();
            return true;
        }
        return false;
    }
}
