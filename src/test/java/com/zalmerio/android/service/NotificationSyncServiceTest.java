/*
 * Seeds the backend with three notifications for user 1, two from sender 7 and one from sender 8,
 * then starts NotificationSyncService with the sync action. It waits until the conversation table
 * holds two rows and stops the service with the stop action. The table then has one row per sender
 * with its unread count and latest message, and the stored sync time has moved to at least the
 * newest created_at.
 */
package com.zalmerio.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Map;

import base.okhttp.api.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class NotificationSyncServiceTest {

    /**
     * Builds one notification in the nested map shape the backend serves: created_at, type 2, a
     * type-1 message with the text, and the sender under user_info with relation 1 and nickname
     * "user" plus the id, e.g. notification(8, "hello", 3000) gives nickname "user8".
     */
    private static Map<String, Object> notification(long from, String text, long at) {
        return Map.of("created_at", at, "type", 2,
                "message", Map.of("type", 1, "content", text),
                "user_info", Map.of("relation", 1, "user", Map.of("user_id", from, "nickname", "user" + from)));
    }

    @Test
    public void aSyncRequestStoresOneRowPerSenderWithItsUnreadCountAndMovesTheCursor() throws Exception {
        TestBackend backend = new TestBackend();
        backend.backend.state.user(1).notifications.add(notification(7, "hi", 1000));
        backend.backend.state.user(1).notifications.add(notification(7, "are you live?", 2000));
        backend.backend.state.user(1).notifications.add(notification(8, "hello", 3000));
        DataManager data = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager();

        ServiceController<NotificationSyncService> service = Robolectric.buildService(NotificationSyncService.class,
                new Intent().setAction("action_sync_request")).create().startCommand(0, 1);
        // The sync runs in the background, so the test polls until the two conversation rows exist
        // before reading them.
        TestBackend.awaitTrue(() -> {
            try (Cursor rows = data.getNotificationStore().getReadableDatabase().rawQuery("SELECT 1 FROM conversation", null)) {
                return rows.getCount() == 2;
            }
        });
        // A second start command (startId 2) with the stop action ends the sync before the rows
        // are checked.
        service.get().onStartCommand(new Intent().setAction("action_stop_request"), 0, 2);

        try (Cursor rows = data.getNotificationStore().getReadableDatabase().rawQuery(
                "SELECT user_id, unread, latest_message FROM conversation ORDER BY user_id", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals(7, rows.getInt(0));
            // Sender 7 sent at 1000 and 2000, so two unread and the latest message is the one at
            // 2000.
            assertEquals(2, rows.getInt(1));
            assertEquals("are you live?", rows.getString(2));
            rows.moveToNext();
            // Sender 8's single notification at 3000 gives an unread count of 1.
            assertEquals(1, rows.getInt(1));
        }
        // The newest created_at is 3000, and >= also accepts a later stored time.
        assertTrue(data.getAccountDataManager().getNotificationSyncTime() >= 3000);
        service.destroy();
    }
}
