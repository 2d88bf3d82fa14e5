package base.sys.notify;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import base.common.utils.ResourceUtils;

/**
 * The app's notifications in the tray: shown from a {@link NotifyBuilder}; back on the main screen,
 * the user has them in sight, so they are cleared.
 */
public class NotifyHelper {

    public static void refresh() {
        NotificationManager manager = (NotificationManager) ResourceUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Extras that tell which screen a notification was made from. */
    public static Bundle createExtra(Activity activity) {
        Bundle extra = new Bundle();
        extra.putString("from", activity.getClass().getName());
        return extra;
    }

    /** Shows the notification, with the picture beside it (null: none). */
    public static void showNotify(NotifyBuilder builder, Bitmap largeIcon) {
        Context context = ResourceUtils.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(builder.tag, builder.id, builder.build(context, largeIcon));
        }
    }
}
