/*
 * Robolectric tests of another user's profile against a TestBackend and the socket test backend.
 * setUp initializes Fresco once per process and signs in uid 1; tearDown signs out and stops the
 * backend. The main test gives user OTHER a name and a gold id, raises every socket user's coins
 * and buys a guard on OTHER's room, so the profile has guardians to show. It then opens
 * ProfileUserActivity, checks the shown ids, opens the guardian list and follows the user. A
 * finally block removes the guard and restores the coins for later tests. A second test checks
 * that uid 0 finishes the screen at once.
 */
package com.zalmerio.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.live.guardian.GuardianListDialog;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.http.BackendState;
import backend.socket.SocketBackend;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import core.live.api.guard.PageStatReporter;
import ixdevik.micosocket.SocketTestSupport;

/**
 * Another user's profile shows his data, his gold id in place of his uid, his guardians (their row
 * opens the guardian list), and follows him.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ProfileUserActivityTest {
    /**
     * The uid of the profile under test, used for the backend user, the room identity and the
     * guard entry.
     */
    private static final long OTHER = 29077L;
    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        UserInfo me = new UserInfo();
        me.setUid(1);
        CurrentUserProvider.save(me);
    }

    @After
    public void tearDown() {
        CurrentUserProvider.save(null);
        http.stop();
    }

    /**
     * Opens the profile with the given uid and a source extra of "profile".
     */
    private ProfileUserActivity open(long uid) {
        return Robolectric.buildActivity(ProfileUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProfileUserActivity.class).putExtra("uid", uid).putExtra("source", "profile")).setup().get();
    }

    @Test
    public void showsAnotherUsersProfileWithHisGuardiansAndFollowsHim() throws Exception {
        BackendState.User other = http.backend.state.user(OTHER);
        other.name = "Leo";
        other.goldId = "888";
        SocketBackend socket = SocketTestSupport.connect();
        Map<Long, Long> coins = new HashMap<>();
        // Saves each socket user's coins, then adds 300 so the guard purchase below has coins to
        // spend; the finally block puts the saved values back.
        socket.state.users.values().forEach(user -> {
            coins.put(user.uin, user.coins);
            user.coins += 300;
        });
        try {
            // The call runs through SocketTestSupport under the name "buy", on the room identity
            // built from OTHER twice; error code 0 is what the test expects.
            BaseResult bought = SocketTestSupport.call("buy", () -> PageStatReporter.buyGuard("buy", new RoomIdentityEntity(OTHER, OTHER), 300, 7, null));
            assertEquals(0, bought.getErrorCode());

            ProfileUserActivity profile = open(OTHER);
            TextView name = profile.findViewById(R.id.id_profile_name_tv);
            View knights = profile.findViewById(R.id.id_me_knight_layout);
            // Waits on the main thread until the name, the visible guardian row and the loaded
            // guard history are all present.
            SocketTestSupport.awaitMain(() -> "Leo".equals(name.getText().toString()) && knights.getVisibility() == View.VISIBLE
                    && profile.guardHistory != null);
            // the gold id shows; the plain id keeps its room but is hidden
            assertEquals("ID: 888", ((TextView) profile.findViewById(R.id.id_profile_gold_user_id_view)).getText().toString());
            // INVISIBLE keeps the id view's space in the layout, where GONE would drop it.
            assertEquals(View.INVISIBLE, profile.findViewById(R.id.id_profile_user_id_view).getVisibility());
            // The living indicator is GONE for this user.
            assertEquals(View.GONE, profile.findViewById(R.id.id_profile_living_view).getVisibility());

            // The double-tap guard's last tap may come from an earlier test's clock: move past it.
            while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            }
            // One more second past the last tap the guard still remembers, so this click is not
            // dropped.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            profile.findViewById(R.id.id_me_knight_layout).performClick();
            ShadowLooper.idleMainLooper();
            // instanceof also fails on null, so this checks that the dialog exists and has the
            // right type.
            assertTrue(profile.getSupportFragmentManager().findFragmentByTag("GuardianListDialog") instanceof GuardianListDialog);

            TextView follow = profile.findViewById(R.id.id_follow_btn_txt);
            assertEquals("Follow", follow.getText().toString());
            profile.findViewById(R.id.id_profile_follow_btn).performClick();
            // Polls until the button text turns to Following, then checks that backend user 1 now
            // follows OTHER.
            TestBackend.awaitTrue(() -> "Following".equals(follow.getText().toString()));
            assertTrue(http.backend.state.user(1).following.containsKey(OTHER));
        } finally {
            // Runs even if an assertion fails: it removes OTHER's guard and restores the coins,
            // and getOrDefault keeps the current value for users added since the snapshot.
            socket.state.guard.guards.remove(OTHER);
            socket.state.users.values().forEach(user -> user.coins = coins.getOrDefault(user.uin, user.coins));
        }
    }

    @Test
    public void aProfileWithoutAUserClosesAtOnce() {
        ProfileUserActivity profile = open(0);
        assertTrue(profile.isFinishing());
        // The basic info view is null, so the screen finished before its layout was set.
        assertNull(profile.findViewById(R.id.id_basic_info_view));
    }
}
