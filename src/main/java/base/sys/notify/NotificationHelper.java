package base.sys.notify;

import android.app.NotificationManager;
import android.content.Context;

import base.sys.app.AppInfoUtils;

/**
 * The app's notifications in the system bar.
 */
public class NotificationHelper {

    /** Takes down the notification of this id, if it is shown. */
    public static void cancelNotification(int id) {
        cancel(id, null);
    }

    /** Takes down the notification of this id and tag (null: none), if it is shown. */
    public static void cancel(int id, String tag) {
        NotificationManager manager = (NotificationManager) AppInfoUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(tag, id);
        }
    }
}
