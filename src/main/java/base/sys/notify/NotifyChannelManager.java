package base.sys.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notification channels: one a type, its id the type's value as text (the system's
 * channel settings look a channel up by it).
 */
public class NotifyChannelManager {

    public enum NotifyChannelType {
        /** Chat messages and their notices. */
        MSG(1),
        /** The app's own notifications: the server's pushes, a running screen capture. */
        CUSTOM(2);

        private final int value;

        NotifyChannelType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public static String getChannelId(Context context, NotifyChannelType type) {
        return String.valueOf(type.value());
    }

    /** The channel's id, the channel made first where the system has channels. */
    static String ensureChannel(Context context, NotifyChannelType type) {
        String id = getChannelId(context, type);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(new NotificationChannel(id, type.name(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return id;
    }
}
