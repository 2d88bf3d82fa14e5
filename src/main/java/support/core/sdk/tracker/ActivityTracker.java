package support.core.sdk.tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front, held weakly.
 */
public class ActivityTracker {
    private static WeakReference<Activity> resumed;

    public static void resume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /** The activity in front, or null when none of the app's is. */
    public static Activity getResumed() {
        return resumed == null ? null : resumed.get();
    }

    public static void pause(Activity activity) {
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
