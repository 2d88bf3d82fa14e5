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

    public static void pause(Activity activity) {
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
