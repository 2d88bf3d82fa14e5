/*
 * Drives the room message pipeline with turnplate messages under Robolectric. One test decodes a
 * result directly through the converter. The other opens an audience room over the test socket,
 * pushes an opening and then a result, and reads the list's rows through its adapter. The pushed
 * packets name room 1 and uin 20001, the identity the room is opened with.
 */
package com.live.common.ui.adapter.holder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.socket.SocketBackend;
import base.net.minisock.convert.LuckyDrawConverter;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.luckydraw.TurnplateNty;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.packet.SyncboxDelegateImpl;
import ixdevik.micosocket.SocketTestSupport;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;
import com.live.common.ui.BaseRoomActivity;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.msg.widget.LiveMessageListView;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.zalmerio.android.R;

/**
 * A turnplate round's result, pushed into the room, reaches the room's message list as its lucky
 * wheel row: the winner and his prize, with the play button; the round's opening shows no row.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelMsgTest {

    /**
     * Set only by the test that opens a room, so teardown checks it for null.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
    }

    /** The server's push of a turnplate message (type 35) into room 1. */
    private static byte[] turnplate(int type, String winner, int coins) {
        // The winner is always uin 30001 with prize type 9; only the message type, the nickname
        // and the amount vary, so the two pushes differ by name and coins.
        PbLiveMsg.TurnplateNty content = PbLiveMsg.TurnplateNty.newBuilder().setType(type)
                .setWinner(PbCommon.UserInfo.newBuilder().setUin(30001L).setNickname(winner))
                .setPrizeType(9).setAmount(coins).build();
        // The outer request carries the identity of room 1 with uin 20001 and names the turnplate
        // content type, whose bytes are the encoded notification above.
        return PbLiveMsg.LiveRoomMsgReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(1L).setUin(20001L))
                .setMsg(PbMessage.Msg.newBuilder().setFromUin(30001L)
                        .setContentType(LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG.code).setContent(content.toByteString()))
                .build().toByteArray();
    }

    /**
     * Returns the first visible lucky wheel row as its content text, a bar and the play
     * container's visibility, for example text ending in "|0" when the play button shows
     * (View.VISIBLE is 0); returns null while no such row exists, which the wait below polls for.
     */
    private static String wheelRow(LiveMessageListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // A holder that exists but is not visible does not count as a shown row.
            if (row instanceof LuckyWheelHolderView && row.getVisibility() == View.VISIBLE) {
                return ((android.widget.TextView) row.findViewById(R.id.id_lucky_wheel_content_tv)).getText().toString()
                        + "|" + row.findViewById(R.id.id_lucky_wheel_play_container_fl).getVisibility();
            }
        }
        return null;
    }

    @Test
    public void aTurnplateWinnerIsReadWithHisUid() {
        PbLiveMsg.TurnplateNty won = PbLiveMsg.TurnplateNty.newBuilder().setType(TurnplateNty.TYPE_RESULT)
                .setWinner(PbCommon.UserInfo.newBuilder().setUin(30001L).setUid(70001L).setNickname("Winner")).build();
        // The uid is read from the winner's profile in the parsed result and is a separate value
        // from the uin 30001.
        assertEquals(70001L, LuckyDrawConverter.parseLuckyDrawMsg(won.toByteString()).result.profile.getUid());
    }

    @Test
    public void aTurnplateResultShowsAsTheWinnersRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is set up at most once per process, and its native library directory is set to
        // the cache path before initialization.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketBackend socket = SocketTestSupport.connect();
        LiveRoomEntity entered = new LiveRoomEntity();
        entered.identity = new RoomIdentityEntity(1L, 20001L);
        Intent open = new Intent().putExtra(BaseRoomActivity.EXTRA_ROOM, entered);
        ActivityController<LiveRoomAudienceActivity> room =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, open).setup();
        LiveRoomAudienceActivity screen = room.get();
        // Waits on the main thread until the live link is active and the message list has been
        // inflated.
        SocketTestSupport.awaitMain(() -> LiveLinkState.INSTANCE.isLiveActive()
                && screen.findViewById(R.id.chatting_messages_listview) != null);
        LiveMessageListView list = screen.findViewById(R.id.chatting_messages_listview);
        // The rows are read from the adapter; the list's smooth scroll to its end would run frame by
        // frame on Robolectric's clock for minutes.
        list.setAutoScrollBottom(false);

        socket.push(SyncboxDelegateImpl.CMD_LIVE_ROOM_MSG, turnplate(TurnplateNty.TYPE_OPEN, "Opener", 5));
        socket.push(SyncboxDelegateImpl.CMD_LIVE_ROOM_MSG, turnplate(TurnplateNty.TYPE_RESULT, "Winner", 100));
        // The two pushes are handled asynchronously; the wait ends once the result has produced a
        // visible row.
        SocketTestSupport.awaitMain(() -> wheelRow(list) != null);
        String row = wheelRow(list);
        assertTrue(row, row.contains("Winner") && row.contains("100"));
        assertFalse(row, row.contains("Opener"));
        // A viewer may play the wheel from the row.
        assertTrue(row, row.endsWith("|" + View.VISIBLE));

        room.pause().stop().destroy();
        // Waits for the room service to shut down after destroy, so it is not still initialized
        // when another test runs.
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }
}
