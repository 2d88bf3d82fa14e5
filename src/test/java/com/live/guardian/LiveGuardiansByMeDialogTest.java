/*
 * Checks the list of presenters the app user guards, run against a socket backend whose state
 * other tests also read. It saves every user's coins and adds 2000 to each. It buys one guard to
 * learn which user is the app, then moves that user's older guards out of the backend so the
 * dialog first shows an empty list. Two more buys then fill the list, whose rows are checked, and
 * whose live row opens the audience room. The finally block puts the guards and coins back whether
 * or not the assertions pass.
 */
package com.live.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import backend.socket.GuardState;
import backend.socket.SocketBackend;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import core.live.api.guard.PageStatReporter;
import ixdevik.micosocket.SocketTestSupport;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;

import com.live.common.ui.BaseRoomActivity;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.zalmerio.android.R;

/** The presenters the user guards: none at first, then each bought guard, a live one entering his room. */
@RunWith(RobolectricTestRunner.class)
public class LiveGuardiansByMeDialogTest {

    @Test
    public void listsTheGuardsBoughtAndEntersALivePresentersRoom() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        SocketBackend socket = SocketTestSupport.connect();
        // Holds each user's starting coins by uin, so the finally block can undo the 2000 added
        // below that pays for the test's buys.
        Map<Long, Long> coins = new HashMap<>();
        socket.state.users.values().forEach(user -> {
            coins.put(user.uin, user.coins);
            user.coins += 2000;
        });
        // A first guard tells which user the app is; his guards from before are set aside till the end.
        BaseResult bought = SocketTestSupport.call("buy", () -> PageStatReporter.buyGuard("buy", new RoomIdentityEntity(0, 29009L), 300, 7, null));
        assertEquals(0, bought.getErrorCode());
        // The first guardian key under presenter 29009 is taken as the app user's id. It is also
        // the key removed from every presenter below.
        long me = socket.state.guard.guards.get(29009L).keySet().iterator().next();
        Map<Long, GuardState.Guard> before = new HashMap<>();
        socket.state.guard.guards.forEach((presenter, guardians) -> {
            // Removing from every presenter also drops the 29009 guard just bought, so the list
            // starts empty. Only guards of other presenters go into before, since 29009's is this
            // test's own.
            GuardState.Guard mine = guardians.remove(me);
            if (mine != null && presenter != 29009L) {
                before.put(presenter, mine);
            }
        });
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            new LiveGuardiansByMeDialog().show(activity.getSupportFragmentManager(), "byme");
            ShadowLooper.idleMainLooper();
            LiveGuardiansByMeDialog dialog = (LiveGuardiansByMeDialog) activity.getSupportFragmentManager().findFragmentByTag("byme");
            PullRefreshLayout list = dialog.getView().findViewById(R.id.id_pull_refresh_layout);
            // The dialog loads when it opens, so the status is read only after that refresh ends.
            SocketTestSupport.awaitMain(() -> !list.isRefreshing());
            assertEquals(MultiSwipeRefreshLayout.ViewStatus.Empty, list.getStatus());

            // a guard of a presenter who is not live (no room), then a longer one of room 3's live presenter
            SocketTestSupport.call("buy", () -> PageStatReporter.buyGuard("buy", new RoomIdentityEntity(0, 29009L), 300, 7, null));
            SocketTestSupport.call("buy", () -> PageStatReporter.buyGuard("buy", new RoomIdentityEntity(3, 20003L), 1500, 30, null));

            // A refresh is started so the list fetches the two guards just bought.
            list.startRefresh();
            NiceRecyclerView rows = list.getRecyclerView();
            // Both the adapter count and the laid-out children are awaited, since rows are read by
            // child index below.
            SocketTestSupport.awaitMain(() -> !list.isRefreshing() && rows.getInnerAdapter().getItemCount() == 2 && rows.getChildCount() >= 2);
            assertEquals(MultiSwipeRefreshLayout.ViewStatus.Normal, list.getStatus());
            // The live presenter's row comes first, though it was bought second.
            View live = rows.getChildAt(0);
            assertEquals("user20003", ((TextView) live.findViewById(R.id.tv_guardians_byme_name)).getText().toString());
            // The 30-day buy shows 30 days left.
            assertEquals("30 days", ((TextView) live.findViewById(R.id.tv_guardians_byme_left_days)).getText().toString());
            assertEquals(View.VISIBLE, live.findViewById(R.id.tv_guardians_byme_living).getVisibility());
            View notLive = rows.getChildAt(1);
            assertEquals("user29009", ((TextView) notLive.findViewById(R.id.tv_guardians_byme_name)).getText().toString());
            assertEquals(View.GONE, notLive.findViewById(R.id.tv_guardians_byme_living).getVisibility());

            // Clicking the live row starts the audience room, with the presenter's uid 20003 as
            // its extra.
            live.performClick();
            ShadowLooper.idleMainLooper();
            Intent enter = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull(enter);
            assertEquals(LiveRoomAudienceActivity.class.getName(), enter.getComponent().getClassName());
            assertEquals(20003L, enter.getLongExtra(BaseRoomActivity.EXTRA_UID, 0));
        } finally {
            // Removes from every presenter any guard this test gave the app user, then puts back
            // the saved ones. getOrDefault keeps a user's current coins when no saved value exists
            // for him.
            socket.state.guard.guards.values().forEach(guardians -> guardians.remove(me));
            before.forEach((presenter, guard) -> socket.state.guard.guards.get(presenter).put(me, guard));
            socket.state.users.values().forEach(user -> user.coins = coins.getOrDefault(user.uin, user.coins));
        }
    }
}
