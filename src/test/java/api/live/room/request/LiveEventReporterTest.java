/*
 * Works on the connected socket backend's room 3. It flags that room's hour board as closed and
 * sets panel options, then enters it and checks status, viewer count and switches in the reply,
 * and that LiveLinkState now holds a living room and its house info. Entering an unknown room then
 * fails and leaves the state reconnecting. Reporting the exit finally clears the room's viewers,
 * and clearAll drops the house info.
 */
package api.live.room.request;

import static ixdevik.micosocket.SocketTestSupport.awaitMain;
import static ixdevik.micosocket.SocketTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.net.minisock.handler.LiveEnterRoomHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomStatus;
import com.live.service.LiveLinkState;
import ixdevik.micosocket.SocketTestSupport;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import support.net.minisock.parser.MinisockAvParser;

/** Entering and leaving a live room over the app's socket, the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventReporterTest {

    @Test
    public void enteringARoomTellsItsStatusAndHouseThenLeavingIt() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        // Rooms are keyed by a Long, hence 3L; the house's uin is reused below so the identity
        // matches the backend's room.
        SocketState.Room house = backend.state.rooms.get(3L);
        house.hourBoardClosed = true;
        house.panelOptions = "{\"gift\":true}";
        RoomIdentityEntity identity = new RoomIdentityEntity(3, house.uin);
        LiveRoomEntity entity = new LiveRoomEntity();
        entity.identity = identity;
        LiveLinkState.INSTANCE.setRoomEntity(entity);

        LiveEnterRoomHandler.Result entered = call("room", () -> LiveEventReporter.requestEnterRoom("room", identity, false, false, 0));
        assertTrue(entered.flag);
        assertEquals(LiveRoomStatus.Broadcasting, entered.enterRoomRsp.roomStatus);
        // This test's viewer is the only one in the room.
        assertEquals(1, entered.enterRoomRsp.viewerNum);
        assertTrue(entered.enterRoomRsp.switchEntity.closeHourBoard);
        assertEquals(2, entered.enterRoomRsp.liveMsgDirectFromServer.type);
        // isLiving reads the stored entity, so this checks that the enter reply updated
        // LiveLinkState.
        assertTrue(LiveRoomStatus.isLiving(LiveLinkState.INSTANCE.getRoomEntity()));
        assertEquals("Friday live house", LiveLinkState.INSTANCE.getLiveHouseInfo().roomName);
        assertFalse(LiveLinkState.INSTANCE.isReconnecting());

        // Room 99 does not exist in the backend.
        LiveEnterRoomHandler.Result noRoom = call("none", () -> LiveEventReporter.requestEnterRoomWithOptions("none",
                new RoomIdentityEntity(99, 1), false, false, true, false, 0));
        assertFalse(noRoom.flag);
        assertEquals(SocketState.CODE_NO_SUCH_ROOM, noRoom.errorCode);
        assertTrue(LiveLinkState.INSTANCE.isReconnecting());

        AtomicReference<RoomIdentityEntity> left = new AtomicReference<>();
        LiveEventReporter.reportExitRoom(identity, new OnSendMessageListener() {
            @Override
            public void onSuccess(byte[] data) {
                // Parses the room identity out of the exit reply so its room id can be checked.
                left.set(MinisockAvParser.parseRoomInfo(data));
            }

            @Override
            protected void onError(int errorCode) {
            }
        });
        // Waits on the main thread until the exit reply has been parsed.
        awaitMain(() -> left.get() != null);
        assertEquals(3, left.get().roomId);
        assertTrue(house.viewers.isEmpty());

        LiveLinkState.INSTANCE.clearAll();
        assertNull(LiveLinkState.INSTANCE.getLiveHouseInfo());
    }
}
