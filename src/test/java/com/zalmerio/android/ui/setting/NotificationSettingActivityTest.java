/*
 * Robolectric test of NotificationSettingActivity against a TestBackend: backend user 5 follows
 * users 6 and 7, user 5 is saved as signed in, and the screen lists both broadcasters in content
 * state. Clicking the second row sets its backend following flag to false and unchecks the row's
 * switch. The backend is stopped in a finally block.
 */
package com.zalmerio.android.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class NotificationSettingActivityTest {
    @Test
    public void listsTheFollowedBroadcastersAndTurnsOneOff() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(5);
            // Values of true are the per-broadcaster flags the row switches show and the click
            // turns off.
            me.following.put(6L, true);
            me.following.put(7L, true);
            UserModel user = new UserModel();
            user.setUserId(5);
            // Saved through a new AccountDataManager on the application context rather than the
            // app component's instance.
            new AccountDataManager(RuntimeEnvironment.getApplication()).saveUser(user);

            NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class,
                    NotificationSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            RecyclerView list = activity.mNotificationDisturbRv;
            // Waits for both rows, then checks that the multi-state view left its loading state
            // for content.
            TestBackend.awaitTrue(() -> activity.adapter.getItemCount() == 2);
            assertEquals(MultiStateView.VIEW_STATE_CONTENT, activity.mMultiStateView.getViewState());
            // Rows become children only after measure and layout.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);

            TextView name = list.getChildAt(1).findViewById(R.id.txt_username);
            // User 7 has no name set on the backend, and the row shows user7.
            assertEquals("user7", name.getText().toString());
            list.getChildAt(1).performClick();
            // Polls until the backend flag for 7 turns false; the entry stays in the map.
            TestBackend.awaitTrue(() -> !me.following.get(7L));
            assertFalse(((SwitchCompat) list.getChildAt(1).findViewById(R.id.switch_setting_notification_live_item)).isChecked());
        } finally {
            backend.stop();
        }
    }
}
