/*
 * Writes debug lines and errors to the Android log under one tag. Errors carry an empty message
 * plus the stack trace.
 */
package base.sys.location.service;

import android.util.Log;

/** The location module's log. */
public class LocLog {
    private static final String TAG = "Location";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
