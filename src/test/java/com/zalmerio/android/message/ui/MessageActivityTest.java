/*
 * Seeds the same one-message conversation with user 5 both on the test server and in the local
 * notification store, signed in as user 1, then opens the message screen. Clicking the only
 * conversation shows the chat container, and the test polls the chat's message list until it holds
 * that message. The back button then hides the container and takes the chat's views out. The try
 * and finally stop the backend even when an assertion fails.
 */
package com.zalmerio.android.message.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.http.BackendState;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MessageActivityTest {
    @Test
    public void aConversationOpensItsChatOverTheListAndBackReturnsToIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            // The server's side: user 1 has a type 2 notification carrying the message "hello"
            // from user 5, Lina, with relation 0.
            state.user(1).notifications.add(Map.of("created_at", 1000L, "type", 2,
                    "message", Map.of("type", 1, "content", "hello"),
                    "user_info", Map.of("relation", 0, "user", Map.of("user_id", 5L, "nickname", "Lina"))));
            UserModel me = new UserModel();
            me.setUserId(1);
            // User 1 is stored as the signed-in account, matching the user the server state is
            // keyed by.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(me);
            UserModel lina = new UserModel();
            lina.setUserId(5);
            lina.setNickname("Lina");
            NotificationDBModel conversation = new NotificationDBModel();
            conversation.setUserInfo(lina);
            conversation.setType(2);
            conversation.setUpdateTime(1000);
            LiveApplication.get(app).getAppComponent().dataManager().getNotificationStore()
                    .saveNotificationModels(Collections.singletonMap(5, conversation)).toBlocking().first();

            MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
            RecyclerView conversations = screen.findViewById(R.id.message_rc_list_comment);
            TestBackend.awaitTrue(() -> conversations.getChildCount() == 1);
            conversations.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();

            View container = screen.findViewById(R.id.layout_message_container);
            assertEquals(View.VISIBLE, container.getVisibility());
            // The chat's list view does not exist until the chat is shown, so the null check
            // guards the cast while polling.
            TestBackend.awaitTrue(() -> screen.findViewById(R.id.message_list_view) != null
                    && ((ListView) screen.findViewById(R.id.message_list_view)).getCount() == 1);
            assertEquals("Lina", ((TextView) screen.findViewById(R.id.tv_room_message_title)).getText().toString());

            screen.findViewById(R.id.iv_room_message_back).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, container.getVisibility());
            // Back removes the chat's list view from the screen rather than only hiding it.
            assertEquals(null, screen.findViewById(R.id.message_list_view));
        } finally {
            backend.stop();
        }
    }
}
