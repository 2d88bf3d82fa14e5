/*
 * Connects the test socket, marks room (1, 20001) as the current room and sends one text message
 * with command 1793. It waits until the send succeeds, then asks for the room's latest messages.
 * It checks that the newest entry is that text, of plain-text type, and that its sequence number
 * equals the cursor the response returns. The order matters: the history request only runs after
 * the send is confirmed.
 */
package api.live.msg.request;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static ixdevik.micosocket.SocketTestSupport.call;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import api.live.room.proto.LiveMsgProto;
import base.net.minisock.handler.LiveRoomLastMsgHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.room.LiveRoomEntity;
import com.live.msg.LiveMsgFactory;
import com.live.service.LiveLinkState;
import ixdevik.micosocket.SocketTestSupport;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;

/** A viewer entering a room gets the room's latest messages, as the stand-in server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class LastMsgRequesterTest {

    @Test
    public void enteringTheRoomBringsItsLatestMessages() throws Exception {
        // The socket must be connected before requestSock is called.
        SocketTestSupport.connect();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1, 20001);
        LiveLinkState.INSTANCE.setRoomEntity(room);

        AtomicBoolean sent = new AtomicBoolean();
        MiniSockService.requestSock(1793, LiveMsgProto.toProto(LiveMsgFactory.get().createTextMsg(1, "hello room", false))
                .toByteArray(), new OnSendMessageListener() {
            @Override
            public void onSuccess(byte[] data) {
                sent.set(true);
            }

            @Override
            protected void onError(int errorCode) {
            }
        });
        // Blocks until onSuccess sets the flag, so the message is stored before the history
        // request is made.
        awaitMain(sent::get);

        LiveRoomLastMsgHandler.Result result = call("history", () -> LastMsgRequester.request("history", 1));
        // The sent message is expected at the end of the list; with a single message, size 1 gives
        // index 0.
        int last = result.lastMsgRsp.msgs.size() - 1;
        assertEquals("hello room", result.lastMsgRsp.msgs.get(last).content);
        assertEquals(LiveMsgType.LIVE_PLAIN_TEXT, result.lastMsgRsp.msgs.get(last).msgType);
        // The cursor in the response equals the seq of the newest message.
        assertEquals(result.lastMsgRsp.cursor, result.lastMsgRsp.msgs.get(last).status.seq);
        // Clears the shared singleton's room so later tests start without it.
        LiveLinkState.INSTANCE.clearAll();
    }
}
