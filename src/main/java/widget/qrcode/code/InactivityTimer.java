/*
 * Finishes the given activity after five minutes on the main looper without a call to onActivity.
 * The countdown starts in the constructor.
 */
package widget.qrcode.code;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen when nothing has been scanned for five minutes.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        finisher = activity::finish;
        onActivity();
    }

    public void onActivity() {
        // The pending finish is removed before a new one is posted, so only one countdown is ever
        // queued.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        // Without this call, the queued finish still runs later.
        handler.removeCallbacks(finisher);
    }
}
