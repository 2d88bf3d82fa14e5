package base.sys.fcm;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import base.sys.app.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    @Test
    public void aPushMessageIsShownAndANewPushTokenIsKept() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        FcmInit.init();
        Robolectric.buildService(FcmService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("title", "Party tonight").putExtra("body", "Your friend is live")).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        awaitMain(() -> notifications.size() == 1);
        assertEquals("Party tonight", shadowOf(notifications.getAllNotifications().get(0)).getContentTitle().toString());

        Robolectric.buildService(FcmService.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra("token", "token-9")).create().startCommand(0, 2);
        awaitMain(() -> "token-9".equals(libx.stat.firebase.fcm.FcmService.INSTANCE.fcmToken()));
    }
}
