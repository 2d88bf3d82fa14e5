/*
 * Turns a text, or a string resource read through ResourceUtils, into one toast. Empty text is
 * dropped, and the duration is mapped to a toast length. The toast is shown at once on the main
 * thread or posted there from any other thread. Every alias funnels into show(CharSequence, int).
 * showNow cancels the toast held in currentToast before making the next, so only the newest stays
 * up.
 */
package com.lanvalix.md.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import app.toast.window.ToastApi;
import base.common.utils.ResourceUtils;

/**
 * Toasts of the whole app, from any thread: one at a time, each new one replacing the last.
 * A duration is Toast.LENGTH_SHORT/LENGTH_LONG or, when larger, milliseconds.
 */
public final class ToastUtils {

    /**
     * The length of Toast.LENGTH_LONG in milliseconds; a duration in milliseconds this long or
     * longer shows as a long toast.
     */
    private static final int LONG_DELAY_MS = 3500;

    /**
     * Created by init, or lazily on the first call from a background thread.
     */
    private static Handler mainHandler;
    /**
     * Read and written only by showNow, which always runs on the main thread.
     */
    private static ToastApi currentToast;

    private ToastUtils() {
    }

    public static void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // text
    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final int length = toToastLength(duration);
        // Toasts are made on the main looper here; a call from another thread is posted, so it
        // shows after the main thread's current work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, length);
        } else {
            // Covers background callers that arrive before init has run.
            if (mainHandler == null) {
                init();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text, length);
                }
            });
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showTextToast(CharSequence text) {
        show(text);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showToastWithDuration(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    // resource
    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showByRes(int resId) {
        show(resId);
    }

    public static void showResToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showTip(int resId) {
        show(resId);
    }

    public static void showError(int resId) {
        show(resId);
    }

    /**
     * A short toast whatever the message.
     */
    public static void toastDLess(int resId) {
        show(ResourceUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Only debuggable builds show it.
     */
    public static void showDebug(CharSequence text) {
        Context context = ResourceUtils.getAppContext();
        // The build sets FLAG_DEBUGGABLE, so release builds skip the toast.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            show(text);
        }
    }

    /**
     * Toasts don't show while the app's notifications are off: callers then use a snackbar.
     */
    public static boolean useSnackBar() {
        return !NotificationManagerCompat.from(ResourceUtils.getAppContext()).areNotificationsEnabled();
    }

    /**
     * Example: 0 and 1 pass through unchanged. 2000 maps to LENGTH_SHORT, while 3500 or 5000 map
     * to LENGTH_LONG. Any other value below 3500, negatives included, becomes short.
     */
    static int toToastLength(int duration) {
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            return duration;
        }
        return duration >= LONG_DELAY_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    private static void showNow(CharSequence text, int length) {
        // Cancelling the previous toast keeps toasts from queueing up one after another.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = ToastApi.make(ResourceUtils.getAppContext(), text);
        // The length can be set only when ToastApi returned a plain Toast; otherwise length is not
        // applied.
        if (currentToast instanceof Toast) {
            ((Toast) currentToast).setDuration(length);
        }
        currentToast.show();
    }
}
