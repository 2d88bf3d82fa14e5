/*
 * Tests two Firebase services. The messaging service turns a data message into a notification
 * titled from "title", and the notification's tap intent goes to FirebaseMessageReceiver with the
 * action as an int and the url. The token service sends a new token for the saved user to the
 * backend, which the test polls until it is recorded or ten seconds pass.
 */
package com.zalmerio.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.receiver.FirebaseMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import base.okhttp.api.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class CustomFirebaseServicesTest {

    @Test
    public void aPushMessageIsShownAndItsTapGoesToTheMessageReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // Data values are all strings; the later getIntExtra check shows the "1" reaches the tap
        // intent as the int 1.
        Robolectric.buildService(CustomFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "News")
                        .addData("body", "A new version is out").addData("action", "1")
                        .addData("url", "https://example.org/news").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one message is sent, so the first posted notification is the one it produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        // The Robolectric PendingIntent shadow keeps the intent the pending intent was made from,
        // so its target and extras can be read without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FirebaseMessageReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("action", -1));
        assertEquals("https://example.org/news", tap.getStringExtra("url"));
    }

    @Test
    public void aNewPushTokenIsRegisteredForTheSignedInUser() throws Exception {
        TestBackend test = new TestBackend();
        try {
            UserModel user = new UserModel();
            user.setUserId(7);
            LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager()
                    .getAccountDataManager().saveUser(user);
            Robolectric.buildService(CustomFirebaseInstanceIDService.class).create().get().onNewToken("token-1");
            // The registration finishes asynchronously, so each pass idles the main looper 20 ms
            // and sleeps 10 ms of real time until user 7's token appears or 10_000 ms pass; on
            // timeout the assertion below fails with the null value.
            for (long end = System.currentTimeMillis() + 10_000; test.backend.state.user(7).pushToken == null
                    && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            assertEquals("token-1", test.backend.state.user(7).pushToken);
        } finally {
            // Stopped in finally so the backend shuts down even when an assertion fails.
            test.stop();
        }
    }
}
