/*
 * Robolectric test of BlackListActivity against a TestBackend: backend user 7 blocks users 5 and
 * 6, user 7 is saved as signed in, and the screen lists both. Removing the first row makes the
 * backend's blocked set shrink to user 6 alone. The backend is stopped in a finally block so a
 * failed assertion still shuts it down.
 */
package com.zalmerio.android.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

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
public class BlackListActivityTest {
    @Test
    public void theBlockedUsersShowAndRemoveTakesOneOffTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            // The signed-in user's backend record; its blocked set is what the screen loads and
            // what removal changes.
            BackendState.User me = backend.backend.state.user(7);
            backend.backend.state.user(5).name = "Lina";
            backend.backend.state.user(6).name = "Omar";
            me.blocked.add(5L);
            me.blocked.add(6L);
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            // Saving user 7 as signed in makes the screen ask for this user's list.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class,
                    BlackListActivity.newIntent(app)).setup().get();
            // Waits for both rows to be attached before reading them.
            TestBackend.awaitTrue(() -> blacklist.mBlackListRv.getChildCount() == 2);
            // Lina, id 5, comes first, matching the order the ids were added.
            assertEquals("Lina", ((TextView) blacklist.mBlackListRv.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());

            blacklist.mBlackListRv.getChildAt(0).findViewById(R.id.btn_blacklist_remove).performClick();
            // Waits for the adapter to drop the row, then idles so any pending main-thread work
            // runs before the set is checked.
            TestBackend.awaitTrue(() -> blacklist.mBlackListRv.getAdapter().getItemCount() == 1);
            ShadowLooper.idleMainLooper();
            // Only 6 remains, so the removal went through to the backend.
            assertEquals(Collections.singleton(6L), me.blocked);
        } finally {
            backend.stop();
        }
    }
}
