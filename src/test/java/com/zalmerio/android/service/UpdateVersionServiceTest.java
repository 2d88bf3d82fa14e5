/*
 * Runs UpdateVersionService with the update action against a backend that advertises version code
 * 56. The first test waits for notification 48, then checks that the update url and the show flag
 * are stored and that tapping the notification broadcasts version_update with a url extra. The
 * second test swaps the computation scheduler for a TestScheduler and the IO scheduler for an
 * immediate one, so the service's waits move only when the test moves the clock. An
 * updateNotifyStart of "soon" produces no notification, and after the value becomes "0000" and six
 * hours pass, notification 48 appears.
 */
package com.zalmerio.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import base.okhttp.api.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class UpdateVersionServiceTest {

    @Test
    public void aNewerVersionIsStoredAndNotifiedAndItsTapOpensTheUpdate() throws Exception {
        TestBackend backend = new TestBackend();
        backend.backend.state.latestVersionCode = 56;
        backend.backend.state.updateUrl = "https://example.org/update";
        Application app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Robolectric.buildService(UpdateVersionService.class, new Intent().setAction("action_update_version"))
                .create().startCommand(0, 1);
        // The check runs asynchronously, so the test polls until a notification with id 48 is
        // posted.
        TestBackend.awaitTrue(() -> shadowOf(notifications).getNotification(48) != null);

        assertEquals("https://example.org/update", account.getUpdateUrl());
        assertTrue(account.shouldShowUpdate());
        Intent tap = shadowOf(shadowOf(notifications).getNotification(48).contentIntent).getSavedIntent();
        assertEquals("com.zalmerio.android.version_update", tap.getAction());
        // Only the url extra's presence is checked here; its value is checked through
        // account.getUpdateUrl above.
        assertNotNull(tap.getStringExtra("extra_update_url"));
    }

    @Test
    public void aBadAnswerLeavesTheNextCheckScheduled() throws Exception {
        TestBackend backend = new TestBackend();
        backend.backend.state.latestVersionCode = 56;
        backend.backend.state.updateNotifyStart = "soon";
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        TestScheduler clock = new TestScheduler();
        // Any timer on the computation scheduler now waits for this clock, and IO work runs inline
        // on the calling thread.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            Robolectric.buildService(UpdateVersionService.class, new Intent().setAction("action_update_version"))
                    .create().startCommand(0, 1);
            // triggerActions runs only what is due at time zero, which is the first check, the one
            // that meets "soon".
            clock.triggerActions();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(notifications).getNotification(48));

            backend.backend.state.updateNotifyStart = "0000";
            // Moving the clock six hours fires the next scheduled check, which reads "0000" and
            // this time posts notification 48.
            clock.advanceTimeBy(6, TimeUnit.HOURS);
            ShadowLooper.idleMainLooper();
            assertNotNull(shadowOf(notifications).getNotification(48));
        } finally {
            // Reset in finally so later tests get the real schedulers back even if an assertion
            // fails.
            RxJavaHooks.reset();
        }
    }
}
