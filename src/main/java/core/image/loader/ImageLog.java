package core.image.loader;

import android.util.Log;

/**
 * The image loader's log, under its own tag.
 */
public final class ImageLog {
    private static final String TAG = "ImageLog";

    private ImageLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
