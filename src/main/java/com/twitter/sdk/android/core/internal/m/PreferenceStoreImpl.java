package com.twitter.sdk.android.core.internal.m;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Implementation of {@link PreferenceStore} for {@link SharedPreferences}
 */
public class PreferenceStoreImpl implements PreferenceStore {
    private final SharedPreferences sharedPreferences;

    /**
     * Generate an instance backed by the given preferences file
     *
     * @param context Application Context
     * @param fileName fileName string used in SharedPreference
     *
     * @throws IllegalArgumentException if context is null
     */
    public PreferenceStoreImpl(Context context, String fileName) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // MODE_PRIVATE keeps the preferences file readable by this app alone.
        this.sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    /**
     * apply() writes in the background, so true comes back before the write ends and a disk
     * failure is never reported.
     */
    @Override
    public boolean save(SharedPreferences.Editor editor) {
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences get() {
        return sharedPreferences;
    }
}
