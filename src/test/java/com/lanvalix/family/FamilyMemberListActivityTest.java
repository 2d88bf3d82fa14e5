/*
 * Drives the member list of family 7 for current user 1, seeded with user 4 as member and user 3
 * as admin. The options popup's remove entry switches the page into remove mode, which shows the
 * search bar. A member is then ticked either in the list or on a result screen opened by a name
 * search. Confirming the dialog sends the remove request, after which the backend no longer holds
 * user 4 while user 3 stays.
 */
package com.lanvalix.family;

import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveSearchListHandler;
import android.view.inputmethod.EditorInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import widget.nice.rv.NiceRecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyMemberListHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveHandler;
import lib.basement.R;
import lib.basement.databinding.ActivityFamilyMemberListBinding;

/** The owner's member list: the members under their roles' labels; removing a ticked member, once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberListActivityTest {
    /**
     * Replaced for each test and stopped after it, so members removed in one test are back in the
     * next.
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
    public void ownerRemovesATickedMember() throws Exception {
        // The current user is saved as uid 1, the same number the family is built with.
        UserInfo me = new UserInfo();
        me.setUid(1);
        CurrentUserProvider.save(me);
        Family moon = new Family(7, "Moon", 1);
        moon.members.put(4L, Family.MEMBER);
        moon.members.put(3L, Family.ADMIN);
        server.backend.state.families.put(moon.id, moon);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberListActivity.class).putExtra("familyId", 7);
        FamilyMemberListActivity page = Robolectric.buildActivity(FamilyMemberListActivity.class, intent).setup().get();
        server.await(FamilyMemberListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityFamilyMemberListBinding views = page.getViewBinding();
        NiceRecyclerView list = views.idRefreshLayout.getRecyclerView();
        // owner, admins, members: each label then its members
        assertEquals(6, list.getInnerAdapter().getItemCount());
        // The options control shows on this page for uid 1, which is how remove mode is reached.
        assertEquals(View.VISIBLE, views.idTbOperateFamilyContainer.getVisibility());

        views.idTbOperateFamilyContainer.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The options open as a popup window, so its remove entry is found through the latest
        // popup.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.family_op_remove).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The search bar showing marks remove mode.
        assertEquals(View.VISIBLE, views.llSearch.getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The rows run owner label, owner, admin label, user 3, member label, user 4, so position
        // 5 ticks user 4.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        views.idTbConfirmRemoveMember.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.await(FamilyMemberRemoveHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(moon.members.containsKey(4L));
        assertTrue(moon.members.containsKey(3L));

        // After the removal the list reloads with four rows, the owner and admin sections only,
        // and remove mode ends, hiding the search bar.
        server.await(FamilyMemberListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getInnerAdapter().getItemCount());
        assertEquals(View.GONE, views.llSearch.getVisibility());
    }

    /** In the remove mode a search by name opens the members found; one ticked there is removed once confirmed. */
    @Test
    public void ownerRemovesAMemberFoundByName() throws Exception {
        UserInfo me = new UserInfo();
        me.setUid(1);
        CurrentUserProvider.save(me);
        Family moon = new Family(7, "Moon", 1);
        moon.members.put(4L, Family.MEMBER);
        moon.members.put(3L, Family.ADMIN);
        server.backend.state.families.put(moon.id, moon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberListActivity.class).putExtra("familyId", 7);
        FamilyMemberListActivity page = Robolectric.buildActivity(FamilyMemberListActivity.class, intent).setup().get();
        server.await(FamilyMemberListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityFamilyMemberListBinding views = page.getViewBinding();
        views.idTbOperateFamilyContainer.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.family_op_remove).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The search runs in remove mode and goes to the remove search request, not the invite
        // search.
        views.idSearchEdittext.setText("user4");
        views.idSearchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.await(FamilyMemberRemoveSearchListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        FamilyRemoveUserSearchActivity found = Robolectric.buildActivity(FamilyRemoveUserSearchActivity.class, started).setup().get();
        NiceRecyclerView list = found.getViewBinding().idRefreshLayout.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getInnerAdapter().getItemCount());
        // Clicking the result row ticks it for removal on the result screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        found.getViewBinding().idTbConfirmRemoveMember.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.await(FamilyMemberRemoveHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(moon.members.containsKey(4L));
        // The result screen finishes once the removal is done.
        assertTrue(found.isFinishing());
    }
}
