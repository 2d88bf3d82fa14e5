/* Stand-in for Twitter Kit's preference store (no registry serves Twitter Kit), under the name
 * that the app's copies (PreferenceStoreImpl, PreferenceStoreStrategy beside it in src/main/java)
 * use: the members they call. */
package com.twitter.sdk.android.core.internal.m;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    /** Saves the editor's changes; true when they were written. */
    boolean save(SharedPreferences.Editor editor);
}
