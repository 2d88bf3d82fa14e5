package base.sys.fcm;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import base.sys.app.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    @Test
    public void aPushMessageIsShownAndANewPushTokenIsFetchedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("AIzaSyA-test-key-0000000000000000000000").build());
        AppInfoUtils.init(app);
        FcmInit.init();
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Party tonight").addData("body", "Your friend is live").build());
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE));
        awaitMain(() -> notifications.size() == 1);
        assertEquals("Party tonight", shadowOf(notifications.getAllNotifications().get(0)).getContentTitle().toString());

        // Without Google Play services on the device, Firebase gives no token: the new token's fetch fails and nothing is kept.
        long failures = tokenFailures();
        service.onNewToken("t");
        awaitMain(() -> tokenFailures() > failures);
        assertEquals("", libx.stat.firebase.fcm.FcmService.INSTANCE.fcmToken());
    }

    private static long tokenFailures() {
        return ShadowLog.getLogsForTag("FcmMkv").stream().filter(log -> log.msg.startsWith("fcm token not available")).count();
    }
}
