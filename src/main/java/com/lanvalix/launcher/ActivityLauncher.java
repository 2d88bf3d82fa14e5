package com.lanvalix.launcher;

import android.app.Activity;
import android.content.Intent;

/** Starts the app's screens, letting the caller fill the intent. */
public class ActivityLauncher {

    public interface IntentSetter {
        void setIntent(Intent intent);
    }

    public static void startActivity(Activity activity, Class<?> target, IntentSetter setter) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, target);
        if (setter != null) {
            setter.setIntent(intent);
        }
        activity.startActivity(intent);
    }

    /** Opens the screen for a result, answered to the activity's onActivityResult with the request code. */
    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        activity.startActivityForResult(new Intent(activity, target), requestCode);
    }

    public static void launch(Activity activity, Class<?> target) {
        startActivity(activity, target, null);
    }

    public static void start(Activity activity, Class<?> target) {
        startActivity(activity, target, null);
    }

    public static void start(Activity activity, Class<?> target, IntentSetter setter) {
        startActivity(activity, target, setter);
    }
}
