/*
 * Checks the user dialog fragment, shown over an AppCompat host for user 200005. On the
 * TestBackend that user has a single follower, user 6. The test waits for the name and follower
 * count to load. It then taps followers and expects a second dialog, added to the same host's
 * fragment manager, that lists that one follower.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MainOtherFragmentTest {
    @Test
    public void theUserDialogShowsHimAndOpensTheDialogOfHisFollowers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            // User 200005 is the user the dialog shows; user 6, named Omar, is its only follower.
            state.user(200005).name = "Lina";
            state.user(6).name = "Omar";
            state.user(6).following.put(200005L, true);
            UserModel signedIn = new UserModel();
            // Signed-in user 8 is neither the one shown nor a follower, so the follower count
            // stays 1.
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            SimpleUserModel lina = new SimpleUserModel();
            lina.setUserId(200005);

            ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup, because the activity and the dialog build their views
            // with it when they are created.
            screen.get().setTheme(R.style.AppTheme_ToolbarScreen);
            AppCompatActivity host = screen.setup().get();
            MainOtherFragment page = MainOtherFragment.newInstance(lina, false);
            // Shown as a dialog in the host's fragment manager; idling the looper then commits it
            // and creates its view.
            page.show(host.getSupportFragmentManager(), "user");
            ShadowLooper.idleMainLooper();
            TestBackend.awaitTrue(() -> "Lina".contentEquals(page.mUserName.getText())
                    && "1".contentEquals(page.mUserOtherFollowers.getText()));

            page.getView().findViewById(R.id.ll_main_other_profile_followers).performClick();
            ShadowLooper.idleMainLooper();
            // The followers dialog is found by its class name, the tag it is expected to be added
            // under in the host's manager.
            FollowersDialogFragment followers = (FollowersDialogFragment) host.getSupportFragmentManager()
                    .findFragmentByTag(FollowersDialogFragment.class.getName());
            // Polls until the one follower row is bound.
            TestBackend.awaitTrue(() -> followers.mRecyclerView.getChildCount() == 1);
            assertEquals("Omar", ((TextView) followers.mRecyclerView.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());
        } finally {
            backend.stop();
        }
    }
}
