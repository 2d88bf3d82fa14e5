/*
 * Robolectric test of the signed-in user's own profile against a TestBackend and a connected
 * socket test backend. setUp initializes Fresco once per process, signs in uid 1 through
 * CurrentUserProvider, and also saves user 1 in the older account store that other screens read.
 * The test sets name, description and two followed users on backend user 1, opens
 * ProfileSelfActivity with extra uid 1, and waits for the data to load. It then clicks the edit,
 * fans, following and guardian rows in turn and checks what each opens. tearDown clears the
 * current user and stops the backend.
 */
package com.zalmerio.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.live.guardian.LiveGuardiansByMeDialog;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.MyProfileActivity;
import com.zalmerio.android.ui.user.UserFollowerActivity;
import com.zalmerio.android.ui.user.UserFollowingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;

/** One's own profile shows his data from the profile API; its rows open his editor, his fans, whom he follows, his guards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ProfileSelfActivityTest {
    /**
     * One backend per test, started in setUp and stopped in tearDown.
     */
    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco can be initialized only once per process, so later tests skip this; the native
        // library directory is set to the cache path before initializing.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        // Connects the socket test support before the screen opens.
        SocketTestSupport.connect();
        UserInfo me = new UserInfo();
        me.setUid(1);
        // Signs in uid 1; tearDown saves null to sign out again.
        CurrentUserProvider.save(me);
        // the old screens' sign-in of the same user (its lists, UserListActivity)
        UserModel old = new UserModel();
        old.setUserId(1);
        LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(old);
    }

    @After
    public void tearDown() {
        CurrentUserProvider.save(null);
        http.stop();
    }

    @Test
    public void showsTheUsersOwnProfileAndItsRowsOpenHisPages() throws Exception {
        // The backend record is edited before the screen opens, so the first load returns these
        // values.
        BackendState.User user = http.backend.state.user(1);
        user.name = "Mia";
        user.description = "Singing tonight";
        // Two entries in the following map lead to the "2 Following" text checked below.
        user.following.put(2L, true);
        user.following.put(3L, true);

        ProfileSelfActivity profile = Robolectric.buildActivity(ProfileSelfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSelfActivity.class).putExtra("uid", 1L)).setup().get();
        TextView name = profile.findViewById(R.id.id_profile_name_tv);
        // Polls until the name arrives, and only then reads the other fields.
        TestBackend.awaitTrue(() -> "Mia".equals(name.getText().toString()));
        assertEquals("Singing tonight", ((TextView) profile.findViewById(R.id.id_profile_description_tv)).getText().toString());
        assertEquals("2 Following", ((TextView) profile.findViewById(R.id.id_profile_following_count)).getText().toString());
        // The own id shows as "ID: " plus the uid.
        assertEquals("ID: 1", ((TextView) profile.findViewById(R.id.id_profile_user_id_view)).getText().toString());

        profile.findViewById(R.id.id_profile_edit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyProfileActivity.class.getName(),
                Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // No idle is run here; the started intent is already recorded when performClick returns.
        profile.findViewById(R.id.id_profile_fans_count).performClick();
        assertEquals(UserFollowerActivity.class.getName(),
                Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.id_profile_following_count).performClick();
        // Builds the following screen from the captured intent, so it loads user 1's relations
        // from the same backend.
        UserFollowingActivity following = Robolectric.buildActivity(UserFollowingActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        // Polls until both relations load; the first one is user 2, the first key put above.
        TestBackend.awaitTrue(() -> following.getRelations().size() == 2);
        assertEquals(2, following.getRelations().get(0).getUser().getUserId());
        profile.findViewById(R.id.id_profile_my_guardian_container).performClick();
        ShadowLooper.idleMainLooper();
        // The guardian row shows a dialog fragment under the tag LiveGuardiansByMeDialog rather
        // than starting an activity.
        assertNotNull(profile.getSupportFragmentManager().findFragmentByTag("LiveGuardiansByMeDialog"));
    }
}
