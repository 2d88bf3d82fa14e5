/*
 * Checks the kept-conversations list fragment against the local notification store alone, with no
 * test backend started. Two stored conversations show newest first, and tapping one clears its
 * unread count in the store. Its delete control then removes it from both store and list. The
 * fragment is hosted in a bare FragmentActivity, and its views are read through its fields.
 */
package com.zalmerio.android.ui.chatroom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.NotificationStore;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.data.model.user.UserModel;

import base.okhttp.api.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class RoomNotificationFragmentTest {
    @Test
    public void theKeptConversationsShowNewestFirstAndATapReadsOneAndDeleteRemovesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationStore store = LiveApplication.get(app).getAppComponent().dataManager().getNotificationStore();
        // Lina, the older conversation, goes in first, so Omar on top cannot be mere insertion
        // order.
        Map<Integer, NotificationDBModel> conversations = new LinkedHashMap<>();
        conversations.put(5, conversation(5, "Lina", "hello", 1000, 2));
        conversations.put(6, conversation(6, "Omar", "see you", 2000, 1));
        store.saveNotificationModels(conversations).toBlocking().first();

        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomNotificationFragment list = new RoomNotificationFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the wait reads
        // mMessageRv.
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        TestBackend.awaitTrue(() -> list.mMessageRv.getChildCount() == 2);
        assertEquals("Omar", ((TextView) list.mMessageRv.getChildAt(0).findViewById(R.id.tv_notification_name)).getText().toString());

        // Row 1 is Lina's conversation with 2 unread. The wait then expects the second entry the
        // store loads to show 0 unread.
        list.mMessageRv.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        TestBackend.awaitTrue(() -> store.loadNotifications().toBlocking().first().get(1).getUnread() == 0);

        // Deleting Omar's row must shrink both the stored list and the adapter from two entries to
        // one.
        list.mMessageRv.getChildAt(0).findViewById(R.id.tv_notification_delete).performClick();
        ShadowLooper.idleMainLooper();
        TestBackend.awaitTrue(() -> store.loadNotifications().toBlocking().first().size() == 1);
        assertEquals(1, list.mMessageRv.getAdapter().getItemCount());
    }

    /**
     * Builds a stored conversation whose user id and nickname identify the other user. The update
     * time orders the rows, and unread seeds the count a tap should clear.
     */
    private static NotificationDBModel conversation(int userId, String name, String message, long time, int unread) {
        UserModel user = new UserModel();
        user.setUserId(userId);
        user.setNickname(name);
        NotificationDBModel model = new NotificationDBModel();
        model.setUserInfo(user);
        model.setLatestMessage(message);
        model.setUpdateTime(time);
        model.setUnread(unread);
        return model;
    }
}
