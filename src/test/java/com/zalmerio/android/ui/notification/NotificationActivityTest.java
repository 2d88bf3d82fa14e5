/*
 * Robolectric test that stores one conversation in the NotificationStore, opens
 * NotificationActivity and checks the list and the close button. The stored row is built from a
 * sender (id 5, nickname Lina), a latest message, an update time and an unread count, and is saved
 * under key 5. It is saved before the activity is built, so the screen reads it on start.
 */
package com.zalmerio.android.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class NotificationActivityTest {
    @Test
    public void theMessagesScreenListsTheKeptConversationsAndItsCloseButtonClosesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationStore store = LiveApplication.get(app).getAppComponent().dataManager().getNotificationStore();
        UserModel sender = new UserModel();
        sender.setUserId(5);
        sender.setNickname("Lina");
        NotificationDBModel conversation = new NotificationDBModel();
        conversation.setUserInfo(sender);
        conversation.setLatestMessage("hello");
        conversation.setUpdateTime(1000);
        conversation.setUnread(1);
        // toBlocking().first() waits for the save to emit, so the row is stored before the screen
        // opens.
        store.saveNotificationModels(Collections.singletonMap(5, conversation)).toBlocking().first();

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                NotificationActivity.newIntent(app)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_message_list);
        // The list fills asynchronously, so the test polls until exactly one row is attached.
        TestBackend.awaitTrue(() -> list.getChildCount() == 1);
        // The row's name comes from the sender's nickname.
        assertEquals("Lina", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notification_name)).getText().toString());

        screen.findViewById(R.id.iv_room_notification_close).performClick();
        // Runs the posted click work so the finishing state is set before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }
}
