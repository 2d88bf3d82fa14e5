/*
 * Writes toast messages to the Android log as warnings under the tag "Toast".
 */
package app.toast.window;

import android.util.Log;

final class ToastLogger {

    private ToastLogger() {
    }

    static void log(String message) {
        Log.w("Toast", message);
    }
}
