/*
 * Robolectric tests of the ranking boards. Each board opens the way the app opens it, through
 * MedalRouter from a bare activity, and is then built from the intent Robolectric recorded. setUp
 * starts the HTTP TestBackend, saves a current user with the backend's default uid and adds two
 * gifts for the boards to rank; tearDown clears that user and stops the backend. The tests cover
 * the platform board's presenter and sender tabs with a follow from a sender's row, a uid beyond
 * 32 bits, a presenter's monthly and total fans, and a room's board, which also needs a room in
 * the socket state. texts lays out the whole window before each read, so rows that arrive later
 * get bound.
 */
package com.live.common.old.rankingboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.router.MedalRouter;
import com.live.common.old.rankingboard.contribution.ContributionRankingBoardActivity;
import com.live.common.old.rankingboard.platform.PlatformRankingBoardActivity;
import com.live.common.old.rankingboard.room.RoomRankingBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState;
import backend.socket.SocketState;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.micosocket.SocketTestSupport;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import lib.basement.R;

/** The ranking boards: the platform's presenters and senders, a presenter's top fans, and a room's board. */
@RunWith(RobolectricTestRunner.class)
public class RankingBoardsTest {

    /**
     * An empty host activity whose only job is to start the boards.
     */
    public static class Screen extends BaseActivity {
    }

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
        me.setUid(HttpBackend.DEFAULT_UID);
        // The signed-in user has the backend's default uid, so follows and the user's own rank are
        // recorded under it.
        CurrentUserProvider.save(me);
        long now = System.currentTimeMillis();
        // The assertions read a gift's first field as the sender and its second as the presenter:
        // user2 sends 300 to presenter 5 and user3 sends 500 to presenter 6, both dated now.
        http.backend.state.gifts.add(new BackendState.Gift(2, 5, 300, now));
        http.backend.state.gifts.add(new BackendState.Gift(3, 6, 500, now));
    }

    @After
    public void tearDown() {
        // Clears the saved user so it does not carry over into later tests.
        CurrentUserProvider.save(null);
        http.stop();
    }

    /**
     * Collects shown text depth-first in tree order, which is why indexOf reflects the rank order.
     */
    private static void texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> texts(View root) {
        // Measures and lays out at 1080 by 1920 on every call, so the RecyclerView binds any rows
        // added since the last read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    /**
     * Returns the first shown TextView whose text equals the string, or null; the tests reach a
     * row from it through its parents.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBoardsRankPresentersAndSendersAndASenderIsFollowed() throws Exception {
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        // Robolectric records the board's intent instead of starting it, and the next lines build
        // the activity from it.
        MedalRouter.startBoard(from, new int[]{0, 1});
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        PlatformRankingBoardActivity board = Robolectric.buildActivity(PlatformRankingBoardActivity.class, opened).setup().get();
        View root = board.getWindow().getDecorView();
        // the diamonds of the day: the presenters, the second behind the first by 200
        TestBackend.awaitTrue(() -> texts(root).contains("user6"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("Rankings", "user5", "200", "Behind by")));
        // user6 with 500 ranks above user5 with 300, and 500 minus 300 gives the 200 gap shown.
        assertTrue(shown.indexOf("user6") < shown.indexOf("user5"));

        // the coins board: the senders
        root.findViewById(R.id.id_platform_rb_tab_coins).performClick();
        // Runs the tab switch's queued work before waiting for the senders.
        ShadowLooper.idleMainLooper();
        TestBackend.awaitTrue(() -> texts(root).contains("user3"));
        assertTrue(texts(root).contains("user2"));

        // a sender's follow button follows him; his row then offers it no more
        View row = (View) findText(root, "user3").getParent().getParent();
        // The row is the name's grandparent, and the follow button is looked up inside it.
        View follow = row.findViewById(R.id.id_follow_msiv);
        follow.performClick();
        // The row stops offering the button once the follow has gone through, and only then does
        // the check below read the backend.
        TestBackend.awaitTrue(() -> !follow.isShown());
        // The backend records the follow under uid 3 in the default user's following map.
        assertTrue(http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(3L));
    }

    @Test
    public void aSenderWhoseUidPassesThirtyTwoBitsIsFollowedByHisOwnUid() throws Exception {
        // 5,000,000,003 is above both 2,147,483,647 and 4,294,967,296, so it fits neither an int
        // nor 32 unsigned bits; cut to 32 bits it would read 705,032,707.
        long uid = 5_000_000_003L;
        // This sender gives 100 to presenter 6, so he appears on the coins board.
        http.backend.state.gifts.add(new BackendState.Gift(uid, 6, 100, System.currentTimeMillis()));
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        MedalRouter.startBoard(from, new int[]{0, 1});
        PlatformRankingBoardActivity board = Robolectric.buildActivity(PlatformRankingBoardActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        View root = board.getWindow().getDecorView();
        root.findViewById(R.id.id_platform_rb_tab_coins).performClick();
        ShadowLooper.idleMainLooper();
        TestBackend.awaitTrue(() -> texts(root).contains("user" + uid));
        View follow = ((View) findText(root, "user" + uid).getParent().getParent()).findViewById(R.id.id_follow_msiv);
        follow.performClick();
        TestBackend.awaitTrue(() -> !follow.isShown());
        // The follow must be stored under the full long uid, not a shortened one.
        assertTrue(http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(uid));
    }

    @Test
    public void aPresentersTopFansOfTheMonthAndOfAllTime() throws Exception {
        // user4 gave 900 to presenter 5 forty days ago (40 × 86,400,000 ms), which the test
        // expects outside the month's board but inside the total.
        http.backend.state.gifts.add(new BackendState.Gift(4, 5, 900, System.currentTimeMillis() - 40 * 86_400_000L));
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        MedalRouter.openTopFans(from, 5, 1);
        ContributionRankingBoardActivity board = Robolectric.buildActivity(ContributionRankingBoardActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        View root = board.getWindow().getDecorView();
        TestBackend.awaitTrue(() -> texts(root).contains("user2"));
        // The month's board lists user2's recent gift but not user4's old one.
        assertTrue(texts(root).toString(), !texts(root).contains("user4"));

        root.findViewById(R.id.id_rb_tab_total).performClick();
        ShadowLooper.idleMainLooper();
        TestBackend.awaitTrue(() -> texts(root).contains("user4"));
        List<String> shown = texts(root);
        // On the total board user4's 900 ranks above user2's 300, so user4 comes first in tree
        // order.
        assertTrue(shown.toString(), shown.indexOf("user4") < shown.lastIndexOf("user2") && shown.contains("900"));
    }

    @Test
    public void aRoomsBoardRanksTheGiversOfThisLiveAndOfTheMonthWithTheUsersOwnPlace() throws Exception {
        // Room 9 with presenter uid 5, matching the RoomIdentityEntity the router is given below.
        SocketState.Room room = new SocketState.Room(9, 5);
        SocketState state = SocketTestSupport.connect().state;
        // The room goes into the socket state that every other test shares, hence the finally
        // below.
        state.rooms.put(9L, room);
        try {
            // giftsFrom maps a giver's uid to what that giver gave in this live: 601 gave 70 and
            // the signed-in user gave 40.
            room.giftsFrom.put(601L, 70L);
            room.giftsFrom.put(HttpBackend.DEFAULT_UID, 40L);
            Screen from = Robolectric.buildActivity(Screen.class).setup().get();
            // as the room's message list opens it: this live's diamonds
            MedalRouter.open(from, new RoomIdentityEntity(9, 5), new int[]{0, 0});
            RoomRankingBoardActivity board = Robolectric.buildActivity(RoomRankingBoardActivity.class,
                    Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
            View root = board.getWindow().getDecorView();
            TestBackend.awaitTrue(() -> texts(root).contains("user601"));
            // the user is second, 30 behind the first
            List<String> shown = texts(root);
            assertTrue(shown.toString(), shown.containsAll(List.of("Room rankings", "70", "40")));
            // The user's 40 is below 601's 70, so the user's own rank reads 2.
            assertEquals("2", ((TextView) root.findViewById(R.id.id_myrank_num_tv)).getText().toString());
            // 70 minus 40 gives the 30 the user still needs to reach the place above.
            assertEquals("30", ((TextView) root.findViewById(R.id.id_myrank_next_num_tv)).getText().toString());

            // the month's givers of the presenter (uid 5): user2's gift
            root.findViewById(R.id.id_room_rb_tab_monthly).performClick();
            ShadowLooper.idleMainLooper();
            TestBackend.awaitTrue(() -> texts(root).contains("user2"));
            // 300 is user2's gift to presenter 5 from setUp, dated now, so it counts for the
            // month.
            assertTrue(texts(root).toString(), texts(root).contains("300"));
        } finally {
            // the other tests list the stand-in's rooms
            state.rooms.remove(9L);
        }
    }
}
