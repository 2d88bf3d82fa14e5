/*
 * Checks the family member picker for a given current user and family. Each test puts a family
 * into the backend state and calls open, which saves the user and starts the screen with the
 * family id. open then waits for the member list reply and lays the list out, so rows can be read
 * by adapter position. The tests assert on the row count and on the event a tapped row sends. The
 * controller is kept in a field so tearDown can destroy the screen the test opened.
 */
package com.lanvalix.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyMemberListHandler;
import base.syncbox.msg.conv.ConversationStarter;
import lib.basement.R;
import widget.nice.rv.NiceRecyclerView;

/** The family chat's member picker: the family's members but the user, and the tapped one handed to the chat. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberSelectActivityTest {
    private TestBackend server;
    private ActivityController<FamilyMemberSelectActivity> controller;
    private FamilyMemberSelectActivity page;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized once per process, guarded by hasBeenInitialized, and
        // nativeLibraryDir is pointed at the cache directory before that first initialize.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        // the screen leaves the event bus, so the next test's list goes to its own screen alone
        controller.destroy();
        server.stop();
    }

    /**
     * The order matters: the user and the family must be in place before setup() runs onCreate,
     * which asks for the member list. The reply is awaited and the main looper idled so the posted
     * UI updates reach the list. The list is then measured and laid out, because
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private NiceRecyclerView open(long me, Family family) throws Exception {
        UserInfo user = new UserInfo();
        user.setUid(me);
        CurrentUserProvider.save(user);
        server.backend.state.families.put(family.id, family);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberSelectActivity.class).putExtra("familyId", family.id);
        controller = Robolectric.buildActivity(FamilyMemberSelectActivity.class, intent).setup();
        page = controller.get();
        server.await(FamilyMemberListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NiceRecyclerView list = page.getViewBinding().idPullRefreshLayout.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Assumes the row at position lies inside the 1000x2000 layout done in open; a row outside it
     * has no view holder, and this call throws.
     */
    private static String name(NiceRecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_member_name)).getText().toString();
    }

    @Test
    public void adminPicksAMemberForTheChat() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        moon.members.put(3L, Family.ADMIN);
        moon.members.put(4L, Family.MEMBER);
        NiceRecyclerView list = open(3, moon);
        // all members, owner label and owner, members label and member 4; the user himself left out
        assertEquals(5, list.getInnerAdapter().getItemCount());
        assertEquals("All members", name(list, 0));

        // Position 4 is member 4's row; the click goes to its content view, which is what carries
        // the selection handler.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.id_content_ll).performClick();
        ConversationStarter.MemberSelectedEvent picked = server.await(ConversationStarter.MemberSelectedEvent.class);
        // The picked event carries the tapped uid, the name shown on that row and the family id 7
        // as conversation id, and the picker finishes after sending it.
        assertEquals(4L, picked.uid);
        assertEquals(name(list, 4), picked.name);
        assertEquals(7L, picked.convId);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMemberGetsNoAllMembersEntry() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        moon.members.put(3L, Family.ADMIN);
        moon.members.put(4L, Family.MEMBER);
        moon.members.put(5L, Family.MEMBER);
        // Here the user is uid 4, a plain member, so the list opens with the owner label rather
        // than an all-members entry, and uid 3 appears under an admins label.
        NiceRecyclerView list = open(4, moon);
        // owner label and owner, admins label and admin 3, members label and member 5
        assertEquals(6, list.getInnerAdapter().getItemCount());
    }
}
