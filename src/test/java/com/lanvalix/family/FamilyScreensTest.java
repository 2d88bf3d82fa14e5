/*
 * Drives each family screen through its own entry path. A bare host activity calls a
 * FamilyInviteRouter method, and the test builds the target activity from the intent that call
 * started, so the router's extras are exercised too. Tests first seed server.backend.state: family
 * 1's members, applies, points, or users. They then await the handler result class of the request
 * the screen sends and idle the main looper so the reply reaches the views. Assertions check both
 * the views and the backend state the request changed. Taps on ClickUtil-guarded buttons first
 * advance the clock until the guard lets a click through.
 */
package com.lanvalix.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.md.feed.ui.list.FeedListFragmentTest;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.pointsrebate.FamilyAddMemberActivity;
import com.lanvalix.family.pointsrebate.FamilyCreditAssignActivity;
import com.lanvalix.family.pointsrebate.FamilyPointsDistributeActivity;
import com.lanvalix.family.pointsrebate.FamilyMyPointsDescActivity;
import com.lanvalix.family.pointsrebate.dialog.FamilyCreateFailedDialog;
import com.lanvalix.family.setting.FamilySettingDescActivity;
import com.lanvalix.router.FamilyInviteRouter;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.http.BackendState.Family;
import backend.socket.SocketBackend;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.CommonResultHandler;
import base.okhttp.api.secure.biz.handler.FamilyApplyListHandler;
import base.okhttp.api.secure.biz.handler.FamilyApplyListProcessHandler;
import base.okhttp.api.secure.biz.handler.FamilyMyPointsDescHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeAddMemberHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeDetailHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsExchangeHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsRebateDetailHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.handler.UserFuzzySearchHandler;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.syncbox.model.family.FamilyDetail;
import base.syncbox.model.family.FamilyRole;
import base.sys.relation.RelationOp;
import base.sys.stat.bigdata.FollowSourceType;
import core.app.config.AppConfig;
import ixdevik.micosocket.SocketTestSupport;
import libx.android.design.viewpager.LibxViewPager;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.ui.view.MultiStatusLayout;

/** The family screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // Fresco is set up once for the whole run, with nativeLibraryDir moved to the cache
        // directory before the first initialize.
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An admin opens the family's join requests and accepts one: the user joins and the row goes. */
    @Test
    public void acceptingARequestMakesTheUserAMember() throws Exception {
        // Family 1 is read from the backend's starting state; uid 1 is made admin and uid 5 is
        // queued as an applicant.
        Family stars = server.backend.state.families.get(1);
        stars.members.put(1L, Family.ADMIN);
        stars.applies.add(5L);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.openAuditList(host, 1);
        // getNextStartedActivity returns the intent openAuditList started from the host, and that
        // intent builds the list screen.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FamilyApplyListActivity activity = Robolectric.buildActivity(FamilyApplyListActivity.class, started).setup().get();
        server.await(FamilyApplyListHandler.Result.class);
        // Idling runs the posted list update, so the applicant row exists before layout.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PullRefreshLayout list = activity.findViewById(R.id.id_pull_refresh_layout);
        RecyclerView recyclerView = list.getRecyclerView();
        recyclerView.measure(0, 0);
        // Layout creates the child views, so getChildAt(0) is uid 5's row, shown as "user5".
        recyclerView.layout(0, 0, 1000, 2000);
        TextView name = recyclerView.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("user5", name.getText().toString());

        // the accept button's double-tap guard remembers other tests' taps
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second passes after the loop, so the accept tap lands a full second after the
        // guard's last probe.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        recyclerView.getChildAt(0).findViewById(R.id.iv_accept).performClick();
        FamilyApplyListProcessHandler.Result handled = server.await(FamilyApplyListProcessHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Accepting moves uid 5 from applies to MEMBER in family 1, shows the toast, and leaves
        // the list with no rows, hence the Empty status.
        assertTrue(handled.getResult());
        assertEquals(Family.MEMBER, (int) stars.members.get(5L));
        assertEquals("Request accepted", TestBackend.lastToast());
        assertEquals(MultiSwipeRefreshLayout.ViewStatus.Empty, list.getStatus());
    }

    /** An admin edits the family's description: the server keeps it and the editor hands it back. */
    @Test
    public void savedDescriptionReachesTheServer() throws Exception {
        server.backend.state.families.get(1).members.put(1L, Family.ADMIN);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.startFamilySettingDesc(host, "old", 1, FamilySettingDescActivity.MODE_SAVE);
        // The description editor is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        FamilySettingDescActivity activity = Robolectric.buildActivity(FamilySettingDescActivity.class, started).setup().get();
        EditText input = activity.findViewById(R.id.ed_text_input);
        View confirm = activity.findViewById(R.id.id_tb_action_confirm_msiv);
        assertEquals("old", input.getText().toString());
        // Confirm starts disabled while the field still holds the passed-in "old".
        assertFalse(confirm.isEnabled());

        input.setText("We sing every night");
        // The counter shows the typed length over the 200 limit: "We sing every night" is 19
        // characters.
        assertEquals("19/200", ((TextView) activity.findViewById(R.id.tv_input_count)).getText().toString());
        confirm.performClick();
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("We sing every night", server.backend.state.families.get(1).desc);
        assertTrue(activity.isFinishing());
        // The saved text goes both to family 1's desc on the server and back to the caller in the
        // result intent's "desc" extra.
        assertEquals("We sing every night", Shadows.shadowOf(activity).getResultIntent().getStringExtra("desc"));
    }

    /** A member opens his points history in the family: the total and this month's, from the server, under their names. */
    @Test
    public void myPointsShowTheTotalAndTheMonth() throws Exception {
        Family stars = server.backend.state.families.get(1);
        stars.members.put(1L, Family.MEMBER);
        // uid 1's inner map holds 120 under key 1 and 30 under key 2, which the page shows as All
        // time 120 and This month 30.
        stars.points.put(1L, new java.util.HashMap<>(java.util.Map.of(1, 120L, 2, 30L)));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.openRebateHistory(host, 1);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FamilyMyPointsDescActivity.class, started).setup().get();
        server.await(FamilyMyPointsDescHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // innerText collects the text of the whole window, and the assert message prints it when
        // the check fails.
        String page = Shadows.shadowOf(activity.getWindow().getDecorView()).innerText();
        assertTrue(page, page.contains("My points history") && page.contains("All time 120 This month 30"));
    }

    /** A member opens the family's points: his points come from the server and exchange for coins. */
    @Test
    public void creditAssignExchangesMyPoints() throws Exception {
        Family stars = server.backend.state.families.get(1);
        stars.members.put(1L, Family.MEMBER);
        stars.points.put(1L, new java.util.HashMap<>(java.util.Map.of(1, 300L)));
        // The coin balance is read before the exchange so the check below can expect exactly 300
        // more.
        long coins = server.backend.state.user(1).coin;

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.openCreditAssign(host, 1, 2, FamilyRole.MEMBER);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FamilyCreditAssignActivity activity = Robolectric.buildActivity(FamilyCreditAssignActivity.class, started).setup().visible().get();
        server.await(FamilyPointsRebateDetailHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", ((TextView) activity.findViewById(R.id.id_my_points_tv)).getText().toString());
        // Opened with the MEMBER role, the screen keeps its distribute section GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_distribute).getVisibility());

        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.id_exchange_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The exchange button shows a dialog fragment tagged "PointsExchange"; its confirm button
        // sends the exchange.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PointsExchange");
        dialog.requireView().findViewById(R.id.id_confirm_btn).performClick();
        server.await(FamilyPointsExchangeHandler.Result.class);
        // After the exchange reply the screen reloads its rebate detail, so both results are
        // awaited in that order before reading the new total.
        server.await(FamilyPointsRebateDetailHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((TextView) activity.findViewById(R.id.id_my_points_tv)).getText().toString());
        // All 300 points were exchanged: the points view drops to "0" and uid 1's coins rise by
        // 300.
        assertEquals(coins + 300, server.backend.state.user(1).coin);
    }

    /** A family that can't be created yet says the level it needs. */
    @Test
    public void createFailedStatesTheLevelLimit() {
        // FeedListFragmentTest.Host supplies a support fragment manager for the dialog to attach
        // to.
        FeedListFragmentTest.Host host = Robolectric.buildActivity(FeedListFragmentTest.Host.class).setup().get();
        FamilyCreateFailedDialog.show(host, 5);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("FamilyCreateFailed");
        // The level passed to show, 5, appears in the message as "Lv5".
        assertEquals("Your level must reach Lv5 to create a family", ((TextView) dialog.requireView().findViewById(R.id.id_content_txt_tv)).getText().toString());
    }

    /** The owner hands the family's points to himself (at most half) and a picked member: both get them. */
    @Test
    public void ownerHandsOutThePointsToAPickedMember() throws Exception {
        Family stars = server.backend.state.families.get(1);
        stars.ownerUid = 1;
        // uid 1 is made both ownerUid and MASTER, and uid 2 a plain member, before the distribute
        // screen loads.
        stars.members.put(1L, Family.MASTER);
        stars.members.put(2L, Family.MEMBER);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.startPointsDistribute(host, 1);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FamilyPointsDistributeActivity activity = Robolectric.buildActivity(FamilyPointsDistributeActivity.class, started).setup().visible().get();
        server.await(FamilyPointsDistributeDetailHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.id_recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        rows.getChildAt(3).performClick(); // owner's label, owner, members' label, add
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The add row starts the member picker for a result, and the picker is built from that
        // same intent.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        FamilyAddMemberActivity picker = Robolectric.buildActivity(FamilyAddMemberActivity.class, pick).setup().visible().get();
        server.await(FamilyPointsDistributeAddMemberHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The view pager's first page is a MultiStatusLayout whose Normal view is the list of
        // members that can be added.
        MultiStatusLayout page = (MultiStatusLayout) ((LibxViewPager) picker.findViewById(R.id.id_view_pager)).getPageView(0);
        RecyclerView members = (RecyclerView) page.getView(MultiStatusLayout.Status.Normal);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        for (int i = 0; i < members.getChildCount(); i++) {
            View row = members.getChildAt(i);
            // Rows are matched by the FamilyPointsDistributeMember in their tag, and only the row
            // for uid 3 is clicked to select it.
            if (row.getTag() instanceof FamilyPointsDistributeMember && ((FamilyPointsDistributeMember) row.getTag()).getUid() == 3) {
                row.performClick();
            }
        }
        picker.findViewById(R.id.tv_finish).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result intent is fed
        // back to the distribute screen, paired with the request intent.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The picked member adds a row, so the list is laid out again. Row 1 is then the owner and
        // row 3 is uid 3.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        EditText owner = rows.getChildAt(1).findViewById(R.id.id_edit_text);
        EditText member = rows.getChildAt(3).findViewById(R.id.id_edit_text);
        owner.setText("600");
        // The pool here is 1000: 600 typed for the owner is cut to 500, half of it. The member's
        // 500 takes the rest, so integration ends at 0.
        assertEquals("500", owner.getText().toString());
        member.setText("500");
        View complete = activity.findViewById(R.id.id_complete_btn);
        assertTrue(complete.isEnabled());
        complete.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, stars.integration);
        assertEquals(500L, (long) stars.points.get(1L).get(1));
        assertEquals(500L, (long) stars.points.get(3L).get(1));
    }

    /** A member shares the family with a user he finds by name: the user gets the family's card as a chat message. */
    @Test
    public void shareSendsTheFamilyCardToAFoundUser() throws Exception {
        // The socket is connected before sharing, so the card sent later lands in
        // socket.state.chatInbox.
        SocketBackend socket = SocketTestSupport.connect();
        // Touches uid 5 in the backend state so the search for "user5" has a match.
        server.backend.state.user(5);
        FamilyDetail detail = new FamilyDetail();
        detail.familyId = 1;
        detail.familyName = "Stars";
        detail.familyAvatar = "family_1";
        detail.ownerName = "user2";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyInviteRouter.openFamilyShare(host, detail);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        FamilyShareActivity activity = Robolectric.buildActivity(FamilyShareActivity.class, started).setup().get();

        EditText input = activity.findViewById(R.id.id_search_input_et);
        input.setText("user5");
        // The search runs from the keyboard's search action on the input, not from a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.await(UserFuzzySearchHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView users = activity.findViewById(R.id.id_recycler_view);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        users.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("FamilyShareTo");
        dialog.requireView().findViewById(R.id.id_confirm_btn).performClick();
        // The screen finishes right after confirm, while the message goes out over the socket, so
        // awaitMain waits for uid 5's inbox to fill.
        assertTrue(activity.isFinishing());
        SocketTestSupport.awaitMain(() -> socket.state.chatInbox.containsKey(5L));
        PbMessage.Msg msg = socket.state.chatInbox.get(5L).get(0);
        // The message content is a MsgFamilyShare built from the FamilyDetail passed to
        // openFamilyShare, carrying its id 1 and name "Stars".
        PbMessage.MsgFamilyShare card = PbMessage.MsgFamilyShare.parseFrom(msg.getContent());
        assertEquals(1, card.getFamilyId());
        assertEquals("Stars", card.getFamilyName());
    }

    /**
     * Whom the user follows are the contacts the family share lists (AppConfig.loadUserList; the
     * Kitty package, this app, shows no such list), till he unfollows them.
     */
    @Test
    public void theShareContactsAreWhomTheUserFollows() throws Exception {
        ApiRelationService.followUser("page", 5, FollowSourceType.UNKNOWN);
        server.await(RelationModifyHandler.Result.class);
        // awaitTrue retries the check on loadUserList rather than reading it once right after the
        // follow reply.
        TestBackend.awaitTrue(() -> AppConfig.loadUserList().stream().anyMatch(user -> user.getUid() == 5));
        ApiRelationService.modifyRelation("page", 5, RelationOp.FOLLOW_REMOVE);
        server.await(RelationModifyHandler.Result.class);
        // After FOLLOW_REMOVE the same list is polled until uid 5 is gone from it.
        TestBackend.awaitTrue(() -> AppConfig.loadUserList().stream().noneMatch(user -> user.getUid() == 5));
    }
}
