/*
 * Forwards each level's tag and message unchanged to android.util.Log, which must be named in full
 * because this class has the same name.
 */
package com.zalmerio.android.streamingsdk;

/** The streaming SDK's log, to Android's log. */
class Log {
    static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
