package com.zalmerio.android.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import support.core.sdk.tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide screen handling: the old screens open (they add and remove themselves), closing them
 * all, and a restart.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** One of the app's screens is in front. */
    public boolean isAppInForeground() {
        return ActivityTracker.getResumed() != null;
    }

    /** Starts the app again from its launcher, on a fresh task. */
    public void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** A screen of this class is open. */
    public boolean hasActivity(Class<? extends Activity> type) {
        for (Activity activity : activities) {
            if (type.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Closes every open screen. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Closes the screens behind the next one, so that back leaves the app from it. */
    public void clearBackStack() {
        finishAllActivities();
    }
}
