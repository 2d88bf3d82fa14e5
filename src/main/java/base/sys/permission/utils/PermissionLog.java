/*
 * Sends debug text and exceptions to logcat under one tag, with an empty message for errors.
 */
package base.sys.permission.utils;

import android.util.Log;

/** The permission module's log. */
public class PermissionLog {
    private static final String TAG = "Permission";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
