/*
 * Keeps one flag in a private SharedPreferences file: whether the user is in a live room. Reads
 * give false until setInLiveRoom first writes it.
 */
package com.zalmerio.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/** Small app-wide flags: whether the user is in a live room now. */
public class PreferencesHelper {
    private static final String PREFS = "app_flags";
    private static final String KEY_IN_LIVE_ROOM = "in_live_room";

    private final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isInLiveRoom() {
        return prefs.getBoolean(KEY_IN_LIVE_ROOM, false);
    }

    public void setInLiveRoom(boolean inLiveRoom) {
        // apply saves to disk in the background, but the next isInLiveRoom call sees the new value
        // at once.
        prefs.edit().putBoolean(KEY_IN_LIVE_ROOM, inLiveRoom).apply();
    }
}
