package base.sys.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalmerio.android.R;

import base.sys.notify.NotifyChannelManager.NotifyChannelType;

/** One notification of the app: what it says, its channel, and the intent its tap starts. */
public class NotifyBuilder {

    private final Intent intent;
    int id;
    String tag;
    private String ticker;
    private String title;
    private String content;
    private boolean alert;
    private NotifyChannelType channelType = NotifyChannelType.CUSTOM;
    private Bundle extra;

    public NotifyBuilder(Intent intent) {
        this.intent = intent;
    }

    /** Its id and tag in the tray, its texts, whether it sounds, and its channel. */
    public NotifyBuilder setContent(int id, String tag, String ticker, String title, String content, boolean alert,
                                    NotifyChannelType channelType) {
        this.id = id;
        this.tag = tag;
        this.ticker = ticker;
        this.title = title;
        this.content = content;
        this.alert = alert;
        this.channelType = channelType;
        return this;
    }

    /** Extras the notification carries. */
    public NotifyBuilder setExtra(Bundle extra) {
        this.extra = extra;
        return this;
    }

    Notification build(Context context, Bitmap largeIcon) {
        String channelId = NotifyChannelManager.ensureChannel(context, channelType);
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(content)
                .setTicker(ticker)
                .setLargeIcon(largeIcon)
                .setContentIntent(tap)
                .setDefaults(alert ? Notification.DEFAULT_ALL : 0)
                .setAutoCancel(true);
        if (!alert) {
            // A channel's sound ignores the defaults; a group that alerts only by its summary keeps this one silent.
            builder.setGroup("silent").setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
        }
        if (extra != null) {
            builder.addExtras(extra);
        }
        return builder.build();
    }
}
