package libx.android.common.app;

import support.core.sdk.tracker.ActivityTracker;

/** Whether the app is in front: one of its activities is resumed. */
public class AppForegroundUtils {

    /** tag names the asker, for the log. */
    public static boolean isForeRunning(String tag) {
        return ActivityTracker.getResumed() != null;
    }
}
