package base.sys.notify;

import android.text.TextUtils;

/** Shows a built notification; a non-empty tag puts it under that tag in the tray. */
public class NotifySender {

    public static void send(String tag, NotifyBuilder builder) {
        if (!TextUtils.isEmpty(tag)) {
            builder.tag = tag;
        }
        NotifyHelper.showNotify(builder, null);
    }
}
