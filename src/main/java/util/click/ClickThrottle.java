package util.click;

import android.os.SystemClock;

/**
 * The room input's send throttle: one message a second at most.
 */
public class ClickThrottle {

    private static final long INTERVAL_MS = 1000;
    private static long lastTime;

    /** True (and nothing is recorded) within a second of the last send let through. */
    public static synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0 && now - lastTime < INTERVAL_MS) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
