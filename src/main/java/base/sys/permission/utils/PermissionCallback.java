package base.sys.permission.utils;

import android.app.Activity;

import base.sys.permission.PermissionSource;

import java.lang.ref.WeakReference;

/**
 * A request's callback for a screen: it holds the screen weakly and reports only while the
 * screen is still there.
 */
public abstract class PermissionCallback implements PermissionResultListener {
    private final WeakReference<Activity> activityRef;

    public PermissionCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onResult(boolean granted, boolean isShowGaint, PermissionSource source) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            onResult(activity, granted, isShowGaint, source);
        }
    }

    public abstract void onResult(Activity activity, boolean granted, boolean isShowGaint, PermissionSource source);
}
