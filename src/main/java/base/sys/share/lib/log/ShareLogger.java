package base.sys.share.lib.log;

import android.util.Log;

/** The share module's log. */
public class ShareLogger {
    private static final String TAG = "Share";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
