package com.lanvalix.route;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaving a screen: when it is the last one of its task (opened from outside), the app's start
 * screen opens so that going back does not leave the app.
 */
public class ActivityHelper {

    public static void onBack(Activity activity) {
        if (activity == null || !activity.isTaskRoot()) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
