/*
 * A foreground service that turns a screen-capture permission result, passed in its start intent,
 * into a MediaProjection. It hands that projection to ScreenCaptureHelper together with the room
 * activity that was stored beforehand through setRoomActivity. The static roomActivity and
 * projecting fields are shared between the running instance and the static stopCapture.
 * onStartCommand sets projecting, while stopCapture uses the stored activity to stop the service
 * and then clears both fields. onDestroy stops the projection and removes the foreground
 * notification.
 */
package com.live.common.old.recod;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import base.sys.app.AppInfoUtils;
import base.sys.notify.NotificationHelper;
import base.sys.notify.NotifyChannelManager;
import base.widget.activity.BaseActivity;

import com.live.common.old.base.ScreenCaptureHelper;
import com.live.common.ui.BaseRoomActivity;

import core.common.log.Logger;
import core.app.config.AppConfig;

import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CaptureScreenService extends Service {

    /**
     * This field is static, so every start and stopCapture share it; both stopCapture and
     * onDestroy clear it.
     */
    private static BaseRoomActivity roomActivity;
    /**
     * The same id is passed to startForeground and used to cancel the notification in stopCapture.
     */
    public static int notificationId = 111;
    private static boolean projecting = false;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private Intent resultData;
    private int resultCode;
    private int mediaType;

    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(AppInfoUtils.getAppContext());
        Intent nfIntent = new Intent(this, BaseActivity.class);
        // The pending intent opens BaseActivity when tapped; FLAG_IMMUTABLE means the receiver
        // cannot change the wrapped intent.
        builder.setContentIntent(PendingIntent.getActivity(AppInfoUtils.getAppContext(), 0, nfIntent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setSmallIcon(AppConfig.getNotifyIcon())
                .setWhen(System.currentTimeMillis());


        String channelId = NotifyChannelManager.getChannelId(AppInfoUtils.getAppContext(), NotifyChannelManager.NotifyChannelType.CUSTOM);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(channelId);
        }

        // Notification channels exist only from API 26. Creating a channel that already exists
        // again does not reset the importance it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) AppInfoUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    NotifyChannelManager.NotifyChannelType.CUSTOM.name(), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = builder.build();
        // The service enters the foreground before getMediaProjection is called, which recent
        // Android versions require of a service that uses media projection.
        startForeground(notificationId, notification);
    }

    public static void setRoomActivity(BaseRoomActivity activity) {
        roomActivity = activity;
    }

    public static void stopCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Acts only after the service went into the foreground and while an activity is set;
            // both are reset, so a second call does nothing.
            if (projecting && roomActivity != null) {
                NotificationHelper.cancel(notificationId, null);
                Intent intent = new Intent(roomActivity, CaptureScreenService.class);
                roomActivity.stopService(intent);
                roomActivity = null;
                projecting = false;
            }
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference keeps the activity from being held after the service ends.
        if (roomActivity != null) {
            roomActivity = null;
        }
        // Ends the projection with the service, so no capture session outlives it.
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startForegroundNotification();
            // Set once in the foreground, so stopCapture stops this service even if the projection
            // or the capture fails to start.
            projecting = true;
            // The intent carries the capture request's activity result under "code", "data" and
            // "type". A missing code reads as -1 and a missing type reads as 0.
            this.resultCode = intent.getIntExtra("code", -1);
            this.resultData = intent.getParcelableExtra("data");
            this.mediaType = intent.getIntExtra("type", 0);

            projectionManager = (MediaProjectionManager) AppInfoUtils.getAppContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // requireNonNull turns a missing result intent into an exception, which the catch
            // block below logs.
            mediaProjection = projectionManager.getMediaProjection(resultCode, Objects.requireNonNull(resultData));

            new ScreenCaptureHelper(roomActivity, roomActivity).startCapture(roomActivity, mediaProjection, mediaType);
        } catch (Throwable e) {
            Logger.e(e);
            Logger.log("CaptureScreenService onStartCommand activity=  " + roomActivity);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
