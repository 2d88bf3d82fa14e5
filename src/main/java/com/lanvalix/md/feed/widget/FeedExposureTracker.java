package com.lanvalix.md.feed.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells a feed list when to look at the items it shows (to start their videos): at once, or after
 * a short delay while the list settles, until tracking stops.
 */
public class FeedExposureTracker {
    private static final long SETTLE_DELAY_MS = 500;

    public interface ExposureListener {
        void onCheckVisibleItems();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onCheckVisibleItems();
            }
        }
    };
    private ExposureListener listener;

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    public void startTracking(boolean delayed) {
        handler.removeCallbacks(check);
        if (delayed) {
            handler.postDelayed(check, SETTLE_DELAY_MS);
        } else {
            handler.post(check);
        }
    }

    public void stopTracking() {
        handler.removeCallbacks(check);
    }

    public void destroy() {
        stopTracking();
        listener = null;
    }
}
