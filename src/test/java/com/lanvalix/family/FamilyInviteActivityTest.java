/*
 * Covers the family invite screen against the test backend. Its friend list comes from a contact
 * request in which only users who follow user 1 back count. The tests also cover the empty state,
 * a refresh, and a search that opens a result screen. Each test seeds family 7 and the follow maps
 * before building the activity, waits for every request it expects, and idles the main looper
 * before reading views.
 */
package com.lanvalix.family;

import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler;
import base.okhttp.api.secure.biz.handler.UserContactHandler;
import lib.basement.R;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout.ViewStatus;

/** The owner's invite screen lists his friends (users who follow each other); inviting one records the invite. */
@RunWith(RobolectricTestRunner.class)
public class FamilyInviteActivityTest {
    /**
     * Replaced for each test and stopped after it, so follows and invites do not carry over
     * between tests.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invitesAFriend() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        // Users 1 and 5 follow each other, while 1 follows 6 without a follow back, so only user 5
        // counts as a friend and the list holds one row.
        server.backend.state.user(1).following.put(5L, true);
        server.backend.state.user(5).following.put(1L, true);
        server.backend.state.user(1).following.put(6L, true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteActivity.class).putExtra("familyId", 7);
        FamilyInviteActivity page = Robolectric.buildActivity(FamilyInviteActivity.class, intent).setup().get();
        server.await(UserContactHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NiceRecyclerView list = ((PullRefreshLayout) page.findViewById(R.id.id_refresh_layout)).getRecyclerView();
        assertEquals(1, list.getInnerAdapter().getItemCount());

        // Measuring and laying out the list creates the view holder at position 0, so its invite
        // button can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_invite_btn).performClick();
        server.await(FamilyMemberInviteHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The invite is recorded in family 7's invites, not as membership.
        assertTrue(moon.invites.contains(5L));
    }

    /** With no friends the spinner stops on the empty state; friends made since show on the next refresh. */
    @Test
    public void showsTheEmptyStateWithoutFriendsAndTheListOnceThereAreSome() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteActivity.class).putExtra("familyId", 7);
        FamilyInviteActivity page = Robolectric.buildActivity(FamilyInviteActivity.class, intent).setup().get();
        server.await(UserContactHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PullRefreshLayout refresh = page.findViewById(R.id.id_refresh_layout);
        // The spinner has stopped even though the list came back empty.
        assertFalse(refresh.isRefreshing());
        assertEquals(ViewStatus.Empty, refresh.getStatus());

        // A mutual follow added after the page opened shows only once startRefresh sends a second
        // contact request.
        server.backend.state.user(1).following.put(5L, true);
        server.backend.state.user(5).following.put(1L, true);
        refresh.startRefresh();
        server.await(UserContactHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewStatus.Normal, refresh.getStatus());
        assertEquals(1, refresh.getRecyclerView().getInnerAdapter().getItemCount());
    }

    /** A search by name opens the users found; inviting one records the invite. */
    @Test
    public void invitesAUserFoundByName() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        // Calling user(8) creates user 8 in the backend, which the search text "user8" finds as
        // the single result.
        server.backend.state.user(8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteActivity.class).putExtra("familyId", 7);
        FamilyInviteActivity page = Robolectric.buildActivity(FamilyInviteActivity.class, intent).setup().get();
        // The first contact request is awaited before typing, so it cannot be taken for the search
        // response.
        server.await(UserContactHandler.Result.class);
        EditText input = page.findViewById(R.id.id_search_edittext);
        input.setText("user8");
        // The IME search action sends the search request.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.await(UserElasticSearchHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The page starts the result screen, which is built by hand from that intent.
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        FamilyInviteSearchUserActivity found = Robolectric.buildActivity(FamilyInviteSearchUserActivity.class, started).setup().get();
        NiceRecyclerView list = found.getViewBinding().idRefreshLayout.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getInnerAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_invite_btn).performClick();
        server.await(FamilyMemberInviteHandler.Result.class);
        // No idle is needed here, since the check reads the backend's state directly.
        assertTrue(moon.invites.contains(8L));
    }
}
