package base.sys.notify.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The screen that in-app notifications show over: the last resumed one until it stops.
 */
public class NotifyManager {
    private static WeakReference<Activity> current;

    public static void resume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void stop(Activity activity) {
        clear(activity);
    }

    public static void destroy(Activity activity) {
        clear(activity);
    }

    private static void clear(Activity activity) {
        if (current != null && current.get() == activity) {
            current = null;
        }
    }
}
