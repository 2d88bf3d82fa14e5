package com.zalmerio.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.user.UserModel;

/**
 * Hands a report or a feedback message to the app the user picks to send it (mail, chat...).
 */
public class FeedbackLauncher {
    private FeedbackLauncher() {
    }

    /** Sends a diagnosis report's text. */
    public static void sendReport(Activity activity, String report) {
        send(activity, activity.getString(R.string.feedback_report_subject), report);
    }

    /** Starts a feedback message that names the user, the app's version and the device. */
    public static void sendFeedback(Activity activity, UserModel user) {
        String about = "\n\n--\n" + (user == null ? "" : "ID " + user.getUserId() + " " + user.getNickname() + "\n")
                + activity.getPackageName() + " " + versionName(activity) + "\n"
                + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
        send(activity, activity.getString(R.string.feedback_subject), about);
    }

    private static void send(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    private static String versionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
