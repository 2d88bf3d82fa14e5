package base.common.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against double taps: a click counts as too fast when the previous one of the same kind
 * came within the interval.
 */
public final class ClickUtil {

    static final long FAST_CLICK_INTERVAL = 500L;
    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    private ClickUtil() {
    }

    /** True when this key was clicked less than intervalMillis ago; else the click is recorded. */
    public static synchronized boolean isClickTooFast(Object key, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(key);
        if (last != null && now - last < intervalMillis) {
            return true;
        }
        LAST_CLICKS.put(key, now);
        return false;
    }

    /** Any click within the interval of the previous one. */
    public static boolean isFastClick() {
        return isClickTooFast(ClickUtil.class, FAST_CLICK_INTERVAL);
    }

    /** A click of the view with this id within the interval of its previous one. */
    public static boolean isFastClick(int viewId) {
        return isClickTooFast(viewId, FAST_CLICK_INTERVAL);
    }

    public static boolean isFastClickById(int viewId) {
        return isFastClick(viewId);
    }
}
