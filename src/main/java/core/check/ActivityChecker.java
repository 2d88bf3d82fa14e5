package core.check;

import android.app.Activity;

/** Whether a screen can still be worked with. */
public class ActivityChecker {

    /** Not null, not finishing and not destroyed. */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
