package base.sys.notify;

import android.app.NotificationManager;
import android.content.Context;

import base.common.utils.ResourceUtils;

/**
 * The app's notifications in the tray: back on the main screen, the user has them in sight, so
 * they are cleared.
 */
public class NotifyHelper {

    public static void refresh() {
        NotificationManager manager = (NotificationManager) ResourceUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
