package base.sys.notify;

import android.content.Context;

import java.util.Locale;

/**
 * The app's notification channels: one a type, named after the app's package and the type.
 */
public class NotifyChannelManager {

    public enum NotifyChannelType {
        MSG,
        CUSTOM
    }

    public static String getChannelId(Context context, NotifyChannelType type) {
        return context.getPackageName() + "." + type.name().toLowerCase(Locale.US);
    }
}
