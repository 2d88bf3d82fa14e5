/*
 * Covers the screen shown after sign-up that recommends current lives. User 21 first starts a live
 * on the TestBackend, then user 22 is saved as the viewer and the screen is opened. The test waits
 * for the confirm button to become enabled once the lives have loaded. Skip must start
 * MainActivity, while confirm must start WatchActivity with the loaded lives and finish the
 * screen.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.main.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class SignUpRecommendLivesActivityTest {
    /**
     * Overwrites the saved user, so later API calls go out as whichever id was saved last.
     */
    private static void signIn(DataManager dataManager, int uid) {
        UserModel user = new UserModel();
        user.setUserId(uid);
        dataManager.getAccountDataManager().saveUser(user);
    }

    @Test
    public void showsTheLatestLivesAndWatchesThemOrGoesOnToTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
            signIn(dataManager, 21);
            // Blocking on the first emission makes sure the live exists on the backend before the
            // screen asks for lives.
            dataManager.getDataSource(app).prepareLive("Welcome show", null).toBlocking().first();
            // Switching to 22 makes the viewer a different user from the broadcaster 21.
            signIn(dataManager, 22);

            SignUpRecommendLivesActivity reco = Robolectric.buildActivity(SignUpRecommendLivesActivity.class,
                    SignUpRecommendLivesActivity.createIntent(app)).setup().get();
            // Confirm only becomes enabled after the list has loaded, so polling it is the signal
            // that the lives arrived.
            TestBackend.awaitTrue(() -> reco.confirmBtn.isEnabled());
            reco.findViewById(R.id.id_reco_lives_skip).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(reco).getNextStartedActivity().getComponent().getClassName());
            // Drains whatever the skip click posted before the confirm click is tested on the same
            // activity.
            ShadowLooper.idleMainLooper();

            reco.confirmBtn.performClick();
            ShadowLooper.idleMainLooper();
            Intent watch = shadowOf(reco).getNextStartedActivity();
            assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
            ArrayList<LiveModel> lives = watch.getParcelableArrayListExtra("extra_lives");
            // The only live on the backend was started by user 21, so it must be first in the
            // extra_lives list.
            assertEquals(21, lives.get(0).getUser().getUserId());
            assertTrue(reco.isFinishing());
        } finally {
            backend.stop();
        }
    }
}
