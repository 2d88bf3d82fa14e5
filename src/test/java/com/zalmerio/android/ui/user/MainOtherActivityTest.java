/*
 * Checks another user's home page. It is opened through Navigator.openUserHome on a TestBackend
 * where user 5 has one follower, user 6. The test waits for the page and the follow relation to
 * load, then follows user 5 as the signed-in user 8. It checks the backend record and the button
 * label. Last, it opens the followers list, which now holds both followers.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MainOtherActivityTest {
    @Test
    public void anotherUsersPageShowsHimAndFollowingHimPutsTheViewerAmongHisFollowers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized only once per process, after the native library directory is
        // pointed at an existing directory.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            BackendState.User host = state.user(5);
            host.name = "Lina";
            // User 6 follows user 5 before the page opens, so the page starts with one follower.
            state.user(6).following.put(5L, true);
            BackendState.User me = state.user(8);
            me.name = "Omar";
            UserModel signedIn = new UserModel();
            // Signed-in user 8 does not follow user 5 yet, so the follow button starts unfollowed.
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            UserModel lina = new UserModel();
            lina.setUserId(5);

            FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Navigator.openUserHome(room, lina, signedIn);
            // The started intent recorded by the room carries the user for the page.
            MainOtherActivity page = Robolectric.buildActivity(MainOtherActivity.class,
                    shadowOf(room).getNextStartedActivity()).setup().get();
            // Three things must have arrived before the page is tapped: the name, the follower
            // count and the follow relation.
            TestBackend.awaitTrue(() -> "Lina".equals(page.mUserName.getText().toString())
                    && "1".equals(page.mUserOtherFollowers.getText().toString())
                    // the relation has come (setFollowState gives the button its icon)
                    && page.mFollowTv.getCompoundDrawables()[0] != null);

            page.findViewById(R.id.fl_follow_container).performClick();
            ShadowLooper.idleMainLooper();
            // The follow request reaches the backend, which records user 8 as following user 5.
            TestBackend.awaitTrue(() -> me.following.containsKey(5L));
            // After the follow, the button reads the following label.
            assertEquals(app.getString(R.string.global_following), page.mFollowTv.getText().toString());

            page.findViewById(R.id.ll_main_other_profile_followers).performClick();
            ShadowLooper.idleMainLooper();
            Intent followersScreen = shadowOf(page).getNextStartedActivity();
            UserFollowerActivity followers = Robolectric.buildActivity(UserFollowerActivity.class, followersScreen).setup().get();
            // User 5 now has two followers: user 6 and the signed-in user.
            TestBackend.awaitTrue(() -> followers.mRecyclerView.getChildCount() == 2);
            // User 6 has no name seeded, so the list shows "user6" for that row, and the follow
            // made above puts "Omar" second.
            assertEquals("user6", ((TextView) followers.mRecyclerView.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());
            assertEquals("Omar", ((TextView) followers.mRecyclerView.getChildAt(1).findViewById(R.id.txt_username)).getText().toString());
            assertTrue(followers.getRelations().get(0).getRelation() == 0);
        } finally {
            backend.stop();
        }
    }
}
