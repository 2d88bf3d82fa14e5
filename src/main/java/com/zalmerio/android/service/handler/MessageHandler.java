/*
 * Turns a push payload into a system notification. It skips payloads with neither a title nor a
 * body. It reads an integer action, defaulting to -1. It then posts a notification whose tap sends
 * a broadcast to FirebaseMessageReceiver, carrying the action, url and title.
 */
package com.zalmerio.android.service.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalmerio.android.R;
import com.zalmerio.android.receiver.FirebaseMessageReceiver;

import java.util.Map;

import javax.inject.Inject;

/**
 * Shows a push message ("title", "body") as a notification; its tap goes to FirebaseMessageReceiver
 * with the message's "action", "url" and "title".
 */
public class MessageHandler {
    private static final String TAG = "MessageHandler";
    private static final String CHANNEL = "push";
    /**
     * Shared by every instance and raised once per message, starting at 100. It serves as both the
     * PendingIntent request code and the notification id, so each message gets its own entry.
     */
    private static int nextId = 100;

    @Inject
    public MessageHandler() {
    }

    public void handleMessage(Context context, Map<String, String> payload) {
        String title = payload.get("title");
        String body = payload.get("body");
        // A payload with only a title or only a body is still shown.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body)) {
            return;
        }
        int action;
        try {
            // A missing action becomes the string "null", which fails to parse; for example, "3"
            // gives 3, while "null" or "abc" gives -1.
            action = Integer.parseInt(String.valueOf(payload.get("action")));
        } catch (NumberFormatException e) {
            action = -1;
        }
        int id = nextId++;
        Intent tap = new Intent(context, FirebaseMessageReceiver.class)
                .putExtra("action", action).putExtra("url", payload.get("url")).putExtra("title", title);
        // The distinct request code keeps one notification's extras from overwriting another's,
        // and FLAG_IMMUTABLE stops the receiving side from altering the intent.
        PendingIntent pending = PendingIntent.getBroadcast(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Creating the "push" channel again with the same
        // id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }

    /** The push service dropped messages it could not deliver; they are not sent again. */
    public void handleDeletedMessages() {
        Log.i(TAG, "push messages were deleted before delivery");
    }
}
