/*
 * Runs a foreground service that turns a screen-capture permission result, passed in as the "code"
 * and "data" extras, into a MediaProjection and hands it to ScreenCaptureHelper together with a
 * static Activity. The static fields activity and isCapturing are shared between the service
 * instance and the static methods. setActivity must be called before the service starts, or
 * startCapture receives a null activity and stopCapture later does nothing. onStartCommand posts
 * the foreground notification before it requests the projection, and onDestroy stops the
 * projection and removes that notification.
 */
package base.biz.report;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import base.sys.app.AppInfoUtils;
import base.sys.notify.NotifyChannelManager;
import base.sys.notify.NotificationHelper;
import base.widget.activity.BaseActivity;

import core.common.log.Logger;
import core.app.config.AppConfig;

import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ReportCaptureScreenService extends Service {
    /**
     * Permission result code from the "code" extra; -1 when the extra is absent.
     */
    private int resultCode;

    private Intent projectionData;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;

    /**
     * Set to true only after getMediaProjection succeeds in onStartCommand, and reset by
     * stopCapture; stopCapture does nothing while it is false.
     */
    private static boolean isCapturing;

    /**
     * Static, so it outlives any single service instance. It is the context used to stop the
     * service and the target handed to ScreenCaptureHelper, and it is cleared in stopCapture and
     * onDestroy.
     */
    private static Activity activity;

    /**
     * The same id is given to startForeground and to NotificationHelper.cancel in stopCapture, so
     * both calls act on one notification.
     */
    public static int notificationId = 0x111;

    /**
     * Tapping the notification opens BaseActivity through an immutable PendingIntent. It is built
     * on the application context and then promoted with startForeground on this service.
     */
    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(AppInfoUtils.getAppContext());
        Intent nfIntent = new Intent(this, BaseActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(AppInfoUtils.getAppContext(), 0, nfIntent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setSmallIcon(AppConfig.getSmallIcon())
                .setWhen(System.currentTimeMillis());

        String channel = NotifyChannelManager.getChannelId(AppInfoUtils.getAppContext(), NotifyChannelManager.NotifyChannelType.CUSTOM);
        // From API 26 a notification needs a channel, so the id is set on the builder and the
        // channel is registered at low importance before build().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) AppInfoUtils.getAppContext().getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channel, NotifyChannelManager.NotifyChannelType.CUSTOM.name(), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        startForeground(notificationId, notification);
    }

    public static void setActivity(Activity activity) {
        ReportCaptureScreenService.activity = activity;
    }

    /**
     * Acts only when capture is flagged and an activity is set. It cancels the notification, stops
     * the service through that activity, and then clears both static fields, so a second call is a
     * no-op.
     */
    public static void stopCapture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (isCapturing && activity != null) {
            NotificationHelper.cancel(notificationId, null);
            Intent intent = new Intent(activity, ReportCaptureScreenService.class);
            activity.stopService(intent);
            activity = null;
            isCapturing = false;
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not hold the Activity after the service is gone.
        if (activity != null) {
            activity = null;
        }
        // Ends the projection with the service, so no capture session outlives it.
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Goes foreground first, then reads the extras and requests the projection.
            // requireNonNull throws when "data" is missing; any Throwable here, including a null
            // intent, is only logged, and isCapturing stays false if the projection was never
            // obtained.
            startForegroundNotification();
            resultCode = intent.getIntExtra("code", -1);
            projectionData = intent.getParcelableExtra("data");
            projectionManager = (MediaProjectionManager) AppInfoUtils.getAppContext().getSystemService(MEDIA_PROJECTION_SERVICE);
            mediaProjection = projectionManager.getMediaProjection(resultCode, Objects.requireNonNull(projectionData));
            isCapturing = true;
            ScreenCaptureHelper.startCapture(activity, mediaProjection);
        } catch (Throwable e) {
            Logger.error(e);
            Logger.info("CaptureScreenService onStartCommand activity=  " + activity);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
