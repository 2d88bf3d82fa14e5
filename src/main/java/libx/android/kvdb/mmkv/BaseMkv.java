package libx.android.kvdb.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import base.sys.app.AppInfoUtils;

/**
 * A named key-value store on MMKV, opened on first use (MMKV is set up then, in the app's files).
 * Where MMKV's native library can't be loaded (a plain JVM, as under the tests), the store is the
 * app's SharedPreferences of the same name.
 */
public class BaseMkv {
    private final String name;
    private MMKV mmkv;
    private SharedPreferences prefs;

    public BaseMkv(String name) {
        this.name = name;
    }

    /** True when the store is MMKV, false when it is the SharedPreferences. */
    private synchronized boolean open() {
        if (mmkv == null && prefs == null) {
            Context context = AppInfoUtils.getAppContext();
            try {
                MMKV.initialize(context);
                mmkv = MMKV.mmkvWithID(name);
            } catch (LinkageError noNativeLibrary) {
                prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        }
        return mmkv != null;
    }

    public void put(String key, String value) {
        if (open()) {
            mmkv.encode(key, value);
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void put(String key, long value) {
        if (open()) {
            mmkv.encode(key, value);
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public void put(String key, boolean value) {
        if (open()) {
            mmkv.encode(key, value);
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public String getString(String key, String defaultValue) {
        return open() ? mmkv.decodeString(key, defaultValue) : prefs.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return open() ? mmkv.decodeLong(key, defaultValue) : prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return open() ? mmkv.decodeBool(key, defaultValue) : prefs.getBoolean(key, defaultValue);
    }
}
