/*
 * Writes the scanner's debug and error lines under one log tag.
 */
package widget.qrcode.utils;

import android.util.Log;

/**
 * Logs of the QR code scanner.
 */
public final class QRLog {

    private static final String TAG = "QRLog";

    private QRLog() {
    }

    public static void d(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
