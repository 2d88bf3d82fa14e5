package base.sys.fcm;

import android.util.Log;

/**
 * Firebase Cloud Messaging setup for the main process.
 */
public class FcmInit {
    private static boolean initialized;

    public static void init() {
        if (!initialized) {
            initialized = true;
            Log.d("FcmInit", "fcm init");
        }
    }
}
