/*
 * Exercises the notifications screen: a conversation row opens the chat, the chat shows the other
 * user's messages and sends a new one, and a conversation with no user closes the screen. The
 * first test seeds the test backend with a message from user 5 to user 1, and seeds the local
 * notification store with a conversation keyed by 5. It then taps the row, waits for the chat
 * list, types, sends and checks what the backend received. The second test passes an empty model
 * straight to the selection handler.
 */
package com.zalmerio.android.ui.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.http.BackendState;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.notification.NotificationActivity;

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
public class RoomMessageFragmentTest {
    @Test
    public void aConversationOpensItsChatWhichShowsItsMessagesAndSendsANewOneToTheOtherUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            // The chat's expected "hello" is seeded only here; the stored conversation below
            // carries no message text.
            state.user(1).notifications.add(Map.of("created_at", 1000L, "type", 2,
                    "message", Map.of("type", 1, "content", "hello"),
                    "user_info", Map.of("relation", 0, "user", Map.of("user_id", 5L, "nickname", "Lina"))));
            UserModel me = new UserModel();
            me.setUserId(1);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(me);
            UserModel lina = new UserModel();
            lina.setUserId(5);
            lina.setNickname("Lina");
            NotificationDBModel conversation = new NotificationDBModel();
            conversation.setUserInfo(lina);
            conversation.setType(2);
            conversation.setUpdateTime(1000);
            // toBlocking().first() waits for the save to emit, so the conversation is stored
            // before the screen starts. Its type 2 and time 1000 match the backend entry.
            LiveApplication.get(app).getAppComponent().dataManager().getNotificationStore()
                    .saveNotificationModels(Collections.singletonMap(5, conversation)).toBlocking().first();

            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                    NotificationActivity.newIntent(app)).setup().get();
            RecyclerView conversations = screen.findViewById(R.id.rv_message_list);
            TestBackend.awaitTrue(() -> conversations.getChildCount() == 1);
            conversations.getChildAt(0).performClick();
            // Idling the main looper runs the tasks the click posted to the main thread before the
            // wait begins.
            ShadowLooper.idleMainLooper();

            TestBackend.awaitTrue(() -> screen.findViewById(R.id.message_list_view) != null
                    && ((ListView) screen.findViewById(R.id.message_list_view)).getCount() == 1);
            ListView messages = screen.findViewById(R.id.message_list_view);
            assertEquals("Lina", ((TextView) screen.findViewById(R.id.tv_room_message_title)).getText().toString());
            assertEquals("hello", ((TextView) messages.getAdapter().getView(0, null, messages)
                    .findViewById(R.id.tv_message_content)).getText().toString());

            ((EditText) screen.findViewById(R.id.messageEditText)).setText("hi Lina");
            screen.findViewById(R.id.btn_message_send).performClick();
            ShadowLooper.idleMainLooper();
            // Both conditions must hold. The backend must hold the sent message under user 5, and
            // the new row at index 1, after the received one at index 0, must have its status view
            // gone.
            TestBackend.awaitTrue(() -> state.user(5).notifications.size() == 1
                    && messages.getAdapter().getView(1, null, messages)
                    .findViewById(R.id.tv_message_status).getVisibility() == View.GONE);
            assertEquals("hi Lina", ((Map<?, ?>) state.user(5).notifications.get(0).get("message")).get("content"));
            // The sent message is expected to use a right-to-left layout direction.
            assertEquals(View.LAYOUT_DIRECTION_RTL, messages.getAdapter().getView(1, null, messages).getLayoutDirection());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aConversationWithoutItsUserClosesTheScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            UserModel me = new UserModel();
            me.setUserId(1);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(me);
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                    NotificationActivity.newIntent(app)).setup().get();

            // A fresh NotificationDBModel has no user info set, and the screen is expected to
            // finish instead of opening a chat.
            screen.onNotificationSelected(new NotificationDBModel());
            ShadowLooper.idleMainLooper();
            assertTrue(screen.isFinishing());
        } finally {
            backend.stop();
        }
    }
}
