/*
 * Seeds the socket backend's state with room 9 and two givers, opens the contribution board dialog
 * on a minimal activity, and checks that the first row shows the larger giver with their diamonds.
 * The seeded room is removed in a finally block, so it does not stay in the backend state whatever
 * the assertions do.
 */
package com.live.common.ui.dialog;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.syncbox.model.live.RoomIdentityEntity;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** A PK side's contribution board: who gave its room gifts, the most first. */
@RunWith(RobolectricTestRunner.class)
public class LiveContributionBoardDialogTest {

    /**
     * An empty BaseActivity subclass gives the dialog a host with the base activity's support
     * fragment manager.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void theBoardListsTheGiversMostFirst() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        SocketState state = backend.state;
        SocketState.Room room = new SocketState.Room(9, 900);
        state.rooms.put(9L, room);
        // The two givers have 10 and 30. Sorted most first, 602 (30) must lead and 601 (10) comes
        // second.
        room.giftsFrom.put(601L, 10L);
        room.giftsFrom.put(602L, 30L);
        try {
            Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
            LiveContributionBoardDialog.show(activity, 2, 900, new RoomIdentityEntity(9, 900));
            // Runs the posted fragment transaction so the dialog is attached before it is looked
            // up by its tag.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            LiveContributionBoardDialog dialog = (LiveContributionBoardDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag("LiveContributionBoardDialog");
            PullRefreshLayout list = dialog.getView().findViewById(R.id.id_pull_refresh_layout);
            // The rows arrive asynchronously, so this waits on the main thread until the adapter
            // holds exactly the two givers.
            awaitMain(() -> list.getRecyclerView().getAdapterCount() == 2);
            // Measuring and laying out the list at 1080x1920 makes it create its row views;
            // getChildAt(0) relies on that.
            list.getRecyclerView().measure(0, 0);
            list.getRecyclerView().layout(0, 0, 1080, 1920);
            TextView first = list.getRecyclerView().getChildAt(0).findViewById(R.id.txt_username);
            TextView firstDiamonds = list.getRecyclerView().getChildAt(0).findViewById(R.id.txt_tip);
            assertEquals("user602", first.getText().toString());
            assertEquals("30", firstDiamonds.getText().toString());
        } finally {
            state.rooms.remove(9L);
        }
    }
}
