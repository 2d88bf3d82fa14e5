package app.core.lifecycle.resume;

import android.os.SystemClock;

/**
 * When the user last came back to the main screen.
 */
public class ResumeHelper {

    private static long lastResumeTime;

    public static void update() {
        lastResumeTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since boot at the last return; 0 before the first. */
    public static long getLastResumeTime() {
        return lastResumeTime;
    }
}
