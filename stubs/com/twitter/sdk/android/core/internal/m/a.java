/* Stand-in for Twitter Kit's preference store (no registry serves Twitter Kit), under the minified
 * name that the app's copies (b_2, c_2 beside it in src/main/java) use: the members they call. */
package com.twitter.sdk.android.core.internal.m;

import android.content.SharedPreferences;

public interface a {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    /** Saves the editor's changes; true when they were written. */
    boolean a(SharedPreferences.Editor editor);
}
