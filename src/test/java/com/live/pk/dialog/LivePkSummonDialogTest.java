/*
 * A presenter in a PK opens the summon dialog, which loads the fans who follow their room from the
 * local socket backend and lists them all as chosen. A tap on invite sends the summons and closes
 * the dialog. The test learns the current user's uin by asking to link to room 2, then builds a
 * room of its own in a PK with room 2. It restores the shared state in finally.
 */
package com.live.pk.dialog;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static ixdevik.micosocket.SocketTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.service.LiveLinkState;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.TreeSet;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.net.minisock.handler.LiveSytaToAudienceApplyHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.widget.activity.BaseActivity;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import core.net.link.api.MedalLinkApi;
import ixdevik.micosocket.SocketTestSupport;

/** A presenter in a PK summons fans: the dialog lists those who follow them, all chosen, and sends the summons. */
@RunWith(RobolectricTestRunner.class)
public class LivePkSummonDialogTest {

    public static class Screen extends BaseActivity {
    }

    @Test
    public void thePresenterSummonsAllTheirFans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // A link request to room 2 puts the current user's uin among its applicants, which is read
        // here to know "me" and then cleared.
        SocketBackend backend = SocketTestSupport.connect();
        SocketState state = backend.state;
        SocketState.Room room2 = state.rooms.get(2L);
        LiveSytaToAudienceApplyHandler.Result asked = call("who", () -> MedalLinkApi.sendLinkRequest("who", new RoomIdentityEntity(2, room2.uin)));
        assertTrue(asked.flag);
        long me = room2.linkApplicants.iterator().next();
        room2.linkApplicants.clear();
        // Room 9 belongs to "me" and is in a PK with room 2, the case in which fans can be
        // summoned.
        SocketState.Room mine = new SocketState.Room(9, me);
        mine.pkWith = 2;
        state.rooms.put(9L, mine);
        // Users 601 and 602 both follow "me", and 602 has also sent the room 30 in gifts, so the
        // list is expected to hold exactly two fans.
        state.user(601).follows.add(me);
        state.user(602).follows.add(me);
        mine.giftsFrom.put(602L, 30L);
        LiveRoomEntity entity = new LiveRoomEntity();
        entity.identity = new RoomIdentityEntity(9, me);
        // The dialog takes the presenter's room from LiveLinkState, so the entity must be set
        // before it is shown.
        LiveLinkState.INSTANCE.setRoomEntity(entity);
        try {
            Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
            LivePkSummonDialog.Companion.createInstance().show(activity, "LivePkSummonDialog");
            // Idles the main looper so the dialog's transaction is committed before it is looked
            // up by tag.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            LivePkSummonDialog dialog = (LivePkSummonDialog) activity.getSupportFragmentManager().findFragmentByTag("LivePkSummonDialog");
            PullRefreshLayout list = dialog.getView().findViewById(R.id.id_pull_refresh_layout);
            awaitMain(() -> list.getRecyclerView().getAdapterCount() == 2);
            TextView invite = dialog.getView().findViewById(R.id.tv_summon_invite);
            // Both fans start chosen, so the button's count is 2.
            assertEquals("Invite fans(2)", invite.getText().toString());

            invite.performClick();
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("LivePkSummonDialog") == null);
            // The backend records the summoned fans by room; for room 9 that is 601 and 602.
            assertEquals(new TreeSet<>(Arrays.asList(601L, 602L)), state.pk.summoned.get(9L));
        } finally {
            LiveLinkState.INSTANCE.setRoomEntity(null);
            state.rooms.remove(9L);
            state.user(601).follows.remove(me);
            state.user(602).follows.remove(me);
        }
    }
}
